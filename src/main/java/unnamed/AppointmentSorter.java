package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Classe utilitária para ordenação de listas diversas.
 * Inclui métodos para ordenar agendamentos, pagamentos e clientes.
 */
public class AppointmentSorter {

    /**
     * Ordena a lista de agendamentos pela data/hora de início.
     * Remove itens nulos ou cujo agendamento é nulo.
     *
     * @param agendamentos Lista de AppointmentPayment a ser ordenada.
     */
    public static void sortAppointmentsByStart(List<AppointmentPayment> agendamentos) {
        // A null list is a no-op. Otherwise the caller's list is changed in place, so it must be
        // mutable.
        if (agendamentos == null) return;

        // Filtering into a copy and then refilling keeps the caller's list reference while
        // dropping null entries and entries without agendamento.
        List<AppointmentPayment> filtrados = new ArrayList<>();
        for (AppointmentPayment ap : agendamentos) {
            if (ap != null && ap.agendamento != null) {
                filtrados.add(ap);
            }
        }

        agendamentos.clear();
        agendamentos.addAll(filtrados);

        Collections.sort(agendamentos, new Comparator<AppointmentPayment>() {
            @Override
            public int compare(AppointmentPayment a1, AppointmentPayment a2) {
                // Start times are compared as Long values, so the earliest start comes first.
                Long inicio1 = (a1.agendamento != null) ? Long.valueOf(a1.agendamento.dataHoraInicio).longValue() : 0L;
                Long inicio2 = (a2.agendamento != null) ? Long.valueOf(a2.agendamento.dataHoraInicio).longValue() : 0L;
                return inicio1.compareTo(inicio2);
            }
        });
    }

    /**
     * Ordena a lista de pagamentos por data de criação.
     *
     * @param pagamentos Lista de ClientPayment.
     * @param ascendente Define se a ordenação será ascendente.
     */
    public static void sortPaymentsByDate(List<ClientPayment> pagamentos, final boolean ascendente) {
        Collections.sort(pagamentos, new Comparator<ClientPayment>() {
            @Override
            public int compare(ClientPayment o1, ClientPayment o2) {
                Long d1 = o1.dataCriacao;
                Long d2 = o2.dataCriacao;
                // Descending order swaps the operands instead of negating the result.
                return ascendente ? d1.compareTo(d2) : d2.compareTo(d1);
            }
        });
    }

    /**
     * Ordena os atendimentos pela data/hora de início ou, na falta dela, pela data de criação.
     *
     * @param atendimentos Lista de ServiceRecord.
     * @param ascendente Define se a ordenação será ascendente.
     */
    public static void sortSchedulesByDate(List<ServiceRecord> atendimentos, final boolean ascendente) {
        Collections.sort(atendimentos, new Comparator<ServiceRecord>() {
            @Override
            public int compare(ServiceRecord o1, ServiceRecord o2) {
                // When a record has no start time, its creation time is used, so both kinds share
                // one timeline.
                Long d1 = (o1.dataHoraInicio != null) ? Long.valueOf(o1.dataHoraInicio) : o1.dataCriacao;
                Long d2 = (o2.dataHoraInicio != null) ? Long.valueOf(o2.dataHoraInicio) : o2.dataCriacao;
                return ascendente ? d1.compareTo(d2) : d2.compareTo(d1);
            }
        });
    }

    /**
     * Ordena a lista de clientes pelo campo escolhido.
     *
     * @param lista Lista de Client.
     * @param tipo Campo usado para ordenação (Nome, Agenda, Saldo).
     */
    public static void sortClients(List<Client> lista, final ClientField tipo) {
        Collections.sort(lista, new Comparator<Client>() {
            @Override
            public int compare(Client o1, Client o2) {
                try {
                    // A null tipo throws inside the try. Every pair then compares as equal and a
                    // log line is written per comparison.
                    switch (tipo) {
                        case Nome: {
                            String n1 = (o1.nome != null) ? o1.nome : "";
                            String n2 = (o2.nome != null) ? o2.nome : "";
                            // Null names count as "", so they sort first. The comparison is
                            // case-sensitive.
                            return n1.equals(n2) ? 0 : n1.compareTo(n2);
                        }
                        case Agenda: {
                            Long t1 = (o1.proximoAgendamento != null) ? Long.valueOf(o1.proximoAgendamento.dataHoraInicio).longValue() : 0L;
                            Long t2 = (o2.proximoAgendamento != null) ? Long.valueOf(o2.proximoAgendamento.dataHoraInicio).longValue() : 0L;
                            // The operands are swapped, so the latest next appointment comes
                            // first. Clients without one count as 0 and go last.
                            return t1.equals(t2) ? 0 : t2.compareTo(t1);
                        }
                        case Saldo: {
                            // A null balance counts as 0.0, which puts it between negative and
                            // positive balances.
                            Double s1 = (o1.saldo != null) ? o1.saldo : 0.0;
                            Double s2 = (o2.saldo != null) ? o2.saldo : 0.0;
                            return s1.equals(s2) ? 0 : s1.compareTo(s2);
                        }
                        default:
                            return 0;
                    }
                } catch (Exception e) {
                    Logger.log("Falha ao ordenar clientes: " + e.getMessage());
                    return 0;
                }
            }
        });
    }
}
