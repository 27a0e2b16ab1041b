/*
 * Firebase-mapped service record with a type, service flags, charged and paid amounts, start and
 * end times, an atendimentoId link and a creation timestamp. Because of @Exclude, saldo is neither
 * read from nor written to the database.
 */
package unnamed;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ServiceRecord {

    public String id;
    public String tipo;
    public boolean pe;
    public boolean mao;
    public Double valor;

    public String atendimentoId;

    public String dataHoraInicio;
    public String dataHoraTermino;

    public Double valorPago;

    public Long dataCriacao;

    /**
     * Only saldo is marked @Exclude in this entity.
     */
    @Exclude
    public Double saldo;
}
