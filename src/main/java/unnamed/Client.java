/*
 * Firebase-mapped client record with per-service prices, a balance, create and update timestamps,
 * and the next appointment. toMap gives a field-name-to-value map of a subset of these fields.
 */
package unnamed;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class Client {

    public String id;

    public String nome;
    public Double valorPe;
    public Double valorMao;
    public Double valorPeMao;
    public Double valorTaxaDomicilio;
    public Double valorAdesivo;
    public Double saldo;
    public Long dataCadastro;
    public Long dataAtualizacao;
    public Appointment proximoAgendamento;

    @Exclude
    public Map<String, Object> toMap(){
        Map<String, Object> result = new HashMap<>();
        result.put("nome", nome);
        result.put("valorPe", valorPe);
        result.put("valorMao", valorMao);
        result.put("valorPeMao", valorPeMao);
        result.put("valorTaxaDomicilio", valorTaxaDomicilio);
        result.put("valorAdesivo", valorAdesivo);
        result.put("saldo", saldo);
        result.put("dataAtualizacao", dataAtualizacao);
        return result;
    }


}
