/*
 * Running total for one period: a sum starting at 0.0 and a map of per-service totals keyed by
 * string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PeriodTotal {

    public Double valor;
    public Map<String, ServiceTotal> servicos;

    public PeriodTotal(){
        valor = 0.0;
        servicos = new HashMap<>();
    }

    /**
     * A null argument fails with NullPointerException when it is unboxed.
     */
    public void add(Double valor) {
        this.valor += valor;
    }
}
