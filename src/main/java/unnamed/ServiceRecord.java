package unnamed;

@Entity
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
     * Only saldo is marked Excluded in this entity.
     */
    @Excluded
    public Double saldo;
}
