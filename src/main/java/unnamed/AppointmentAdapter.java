/*
 * Binds each Appointment in a list to a row of R.layout.fragment_appointment. Each row shows the
 * client name, the start and end times, an optional status line and a TipoUnha view set from the
 * mao and pe flags. The list is held by reference, so its owner changes it in place and then calls
 * notifyDataSetChanged. Row clicks go to an optional OnAppointmentActionListener together with the
 * clicked view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnonor.manicure.components.TipoUnha;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {

    /**
     * This is the caller's own list object, assigned without a copy, so getItemCount and binding
     * reflect whatever the caller has put in it.
     */
    private final List<Appointment> appointments;
    /**
     * May be null; row clicks are then ignored.
     */
    private final AppointmentDayFragment.OnAppointmentActionListener listener;

    public class AppointmentViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView startText;
        public final TextView endText;
        public final TipoUnha nailTypeView;
        /**
         * Set on every bind and read at click time, so a recycled holder reports the appointment
         * it now shows rather than one from an earlier position.
         */
        public Appointment appointment;

        public AppointmentViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            this.statusText = (TextView) itemView.findViewById(R.id.info);
            this.nameText = (TextView) itemView.findViewById(R.id.nome);
            this.startText = (TextView) itemView.findViewById(R.id.hora);
            this.endText = (TextView) itemView.findViewById(R.id.hora_fim);
            this.nailTypeView = (TipoUnha) itemView.findViewById(R.id.tipo);
        }
    }

    public AppointmentAdapter(List<Appointment> appointments,
                              AppointmentDayFragment.OnAppointmentActionListener listener) {
        this.appointments = appointments;
        this.listener = listener;
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built for it.
        View view = inflater.inflate(R.layout.fragment_appointment, parent, false);
        return new AppointmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AppointmentViewHolder holder, int position) {
        Appointment appointment = appointments.get(position);
        holder.appointment = appointment;
        holder.nameText.setText(appointments.get(position).cliente.nome);
        // Holders are reused, so the status line starts hidden on every bind and only the cases
        // below show it; otherwise a previous row's status text would stay visible.
        holder.statusText.setVisibility(View.GONE);
        // Any status other than Pendente strikes through the times. Desmarcou and Compareceu also
        // get a status line, whose string depends on whether agendamentoFixoId is set. Any other
        // non-pending status leaves the line hidden.
        if (!"Pendente".equals(appointment.status)) {
            holder.startText.setPaintFlags(holder.nameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.endText.setPaintFlags(holder.nameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if ("Desmarcou".equals(appointment.status)) {
                if(appointment.agendamentoFixoId != null)
                    holder.statusText.setText(R.string.agendamento_cancelado_fixo);
                else
                    holder.statusText.setText(R.string.agendamento_cancelado);
                holder.statusText.setVisibility(View.VISIBLE);
            } else if ("Compareceu".equals(appointment.status)) {
                if(appointment.agendamentoFixoId != null)
                    holder.statusText.setText(R.string.agendamento_realizado_fixo);
                else
                    holder.statusText.setText(R.string.agendamento_realizado);
                holder.statusText.setVisibility(View.VISIBLE);
            }
        } else {
            // A pending appointment shows a status line only when it belongs to a fixed series.
            // All three texts have the strike-through flag cleared, which undoes what a previous
            // bind of this holder may have set.
            if(appointment.agendamentoFixoId != null) {
                holder.statusText.setText(R.string.agendamento_fixo);
                holder.statusText.setVisibility(View.VISIBLE);
            }
            holder.nameText.setPaintFlags(holder.nameText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.startText.setPaintFlags(holder.startText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.endText.setPaintFlags(holder.endText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // dataHoraInicio and dataHoraTermino are numeric strings; Long.valueOf throws
        // NumberFormatException for anything else.
        holder.startText.setText(DateUtils.formatarHoraMillis(Long.valueOf(appointments.get(position).dataHoraInicio)));
        holder.endText.setText(DateUtils.formatarHoraMillis(Long.valueOf(appointments.get(position).dataHoraTermino)));
        holder.nailTypeView.setTipoUnha(appointment.mao, appointment.pe);
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onAppointmentAction(holder.appointment, v);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }
}
