/*
 * Binds pending appointment payments to item_atendimento rows in a RecyclerView. The list is held
 * by reference, so the owner fills or clears it and then notifies the adapter. Each bind computes
 * a relative status label from the appointment start, fills the name, time, nail type and value,
 * and routes row clicks to the listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnonor.manicure.components.DataHoraAgendamento;
import com.obnonor.manicure.components.TipoUnha;

import java.util.Date;
import java.util.List;

public class AtendimentoAdapter extends RecyclerView.Adapter<AtendimentoAdapter.ViewHolder> {
    /**
     * Shared with the owning fragment. The adapter only reads it and never copies or changes it.
     */
    private final List<AppointmentPayment> atendimentos;
    /**
     * Supplies the label text for weeks and days and receives row clicks.
     */
    private final AtendimentosFragment.OnAtendimentoInteractionListener listener;

    public AtendimentoAdapter(List<AppointmentPayment> atendimentos, AtendimentosFragment.OnAtendimentoInteractionListener listener) {
        this.atendimentos = atendimentos;
        this.listener = listener;
    }

    @Override
    public AtendimentoAdapter.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_atendimento, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppointmentPayment atendimento = atendimentos.get(position);
        Date data = DateUtils.parseDataMillis(atendimento.agendamento.dataHoraInicio);
        Date hoje = new Date();
        // Only dates before now get a relative label. Anything else shows agendamento_a_apurar.
        if (data.before(hoje)) {
            // For a start before now: semanas 1 gives semana_passada, and above 1 gives
            // getDaysLabel(semanas). Otherwise diasDesde decides: 0 or less gives hoje, 1 gives
            // ontem, and for example 3 gives getHoursLabel(3). Every branch makes status visible.
            int semanas = DateUtils.semanasDesde(data);
            if (semanas == 1) {
                holder.status.setText(R.string.semana_passada);
                holder.status.setVisibility(View.VISIBLE);
            } else if (semanas > 1) {
                String label = this.listener.getDaysLabel(semanas);
                holder.status.setText(label);
                holder.status.setVisibility(View.VISIBLE);
            } else {
                int dias = DateUtils.diasDesde(data);
                if (dias <= 0) {
                    holder.status.setText(R.string.hoje);
                    holder.status.setVisibility(View.VISIBLE);
                } else if (dias == 1) {
                    holder.status.setText(R.string.ontem);
                    holder.status.setVisibility(View.VISIBLE);
                } else {
                    String label = this.listener.getHoursLabel(dias);
                    holder.status.setText(label);
                    holder.status.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.status.setText(R.string.agendamento_a_apurar);
            holder.status.setVisibility(View.VISIBLE);
        }

        // Stored on the holder so the click handler reads the holder's current item at click time.
        holder.atendimento = atendimentos.get(position);
        holder.nomeCliente.setText(atendimento.agendamento.cliente.nome);
        holder.dataHora.setTime(atendimento.agendamento.dataHoraInicio);
        holder.tipoUnha.setTipoUnha(atendimento.agendamento.mao, atendimento.agendamento.pe);
        holder.valor.setPadding(0, 0, 15, 0);
        holder.valor.setText(MoneyFormatter.format(atendimento.valor));
        // The handler is replaced on every bind, so a recycled row never keeps a handler from an
        // earlier position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored when no listener was supplied.
                if (null != listener) {
                    listener.onItemClicked(view, holder.atendimento);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return atendimentos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View rootView;
        final DataHoraAgendamento dataHora;
        final TextView nomeCliente;
        final TextView valor;
        final TextView status;
        final TipoUnha tipoUnha;
        /**
         * Reassigned on every bind; it is the value passed to onItemClicked.
         */
        AppointmentPayment atendimento;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            dataHora = view.findViewById(R.id.datahora);
            nomeCliente = view.findViewById(R.id.cliente_nome);
            status = view.findViewById(R.id.status);
            valor = view.findViewById(R.id.valor_atendimento);
            tipoUnha = view.findViewById(R.id.valor_tipo_unha);
        }
    }
}
