/*
 * Per-service tally of count and amount, both starting at zero. The no-argument form, which
 * mapping this class from the database requires, leaves the description null.
 */
package unnamed;

public class ServiceTotal {

    public String descricao;
    public Long qtde;
    public Double valor;

    public ServiceTotal(){
        this.descricao = null;
        this.qtde = 0L;
        this.valor = 0.0;
    }

    public ServiceTotal(String descricao){
        this.descricao = descricao;
        this.qtde = 0L;
        this.valor = 0.0;
    }
}
