/*
 * Firebase-mapped appointment record holding start and end date-times as strings, service flags, a
 * client link and a status. Stored properties with no matching field are ignored on read.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Appointment {

    public String id;

    public String dataHoraInicio;
    public String dataHoraTermino;
    public boolean pe;
    public boolean mao;
    public boolean domicilar;
    public String clienteId;

    public Client cliente;

    public String idxClienteData;

    public String status;
    public String idxStatusData;

    public String idxAgendamentoFixoData;

    public String agendamentoFixoId;

}
