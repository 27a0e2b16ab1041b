package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonor.manicure.components.DataHoraAgendamento;
import com.obnonor.manicure.components.TipoUnha;

import java.util.Date;
import java.util.List;

/**
 * Holds the fragment's client list by reference. Items added or removed by the fragment show up on
 * the next bind.
 */
public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {

    private final ClientListFragment.ClientActionListener listener;
    private final List<Client> clients;

    public ClientListAdapter(List<Client> clients, ClientListFragment.ClientActionListener listener) {
        this.clients = clients;
        this.listener = listener;
    }

    /**
     * Called when RecyclerView needs a new {@link android.support.v7.widget.RecyclerView.ViewHolder} of the given type to represent
     * an item.
     *
     * @param parent the ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType not used in this method.
     * @return a ClientViewHolder instance for the given viewType.
     */
    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cliente, parent, false);
        return new ClientViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ClientViewHolder which should be updated.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final ClientViewHolder holder, int position) {
        // Holders are reused, so holder.client is reassigned on every bind. The click handlers
        // read holder.client rather than a captured value, so they always act on the row currently
        // shown.
        final Client client = clients.get(position);

        holder.client = client;
        holder.nameView.setText(client.nome);

        boolean hasAppointment = false;

        // An appointment is shown only if it exists, belongs to this client, has status "Pendente"
        // and starts after now.
        if (client.proximoAgendamento != null &&
                client.proximoAgendamento.cliente != null &&
                client.proximoAgendamento.cliente.id.equals(client.id) &&
                "Pendente".equals(client.proximoAgendamento.status) &&
                DateUtils.parseDataMillis(client.proximoAgendamento.dataHoraInicio).after(new Date())) {

            hasAppointment = true;
        }

        // Appointment
        if (hasAppointment) {
            // dataHoraInicio must parse as a long here, the same millisecond string parsed in the
            // check above.
            holder.dateTime.setTime(Long.valueOf(client.proximoAgendamento.dataHoraInicio));
            holder.nailType.setTipoUnha(client.proximoAgendamento.mao, client.proximoAgendamento.pe);
        }

        // Both visibilities are set on every bind so a reused holder does not keep the previous
        // row's state.
        holder.appointmentLayout.setVisibility(hasAppointment ? View.VISIBLE : View.GONE);
        holder.noAppointmentView.setVisibility(hasAppointment ? View.GONE : View.VISIBLE);

        // Balance
        holder.balanceView.setPadding(0, 0, 15, 0);
        // Padding 15 and the text are reset on every bind because the zero case below changes them
        // to 55 and "-".
        holder.balanceView.setText((client.saldo != null) ? MoneyFormatter.format(client.saldo.doubleValue(), true) : "");

        // A null or negative balance is red (null with empty text). A positive balance is blue.
        // Zero is black, shown as "-".
        if (client.saldo == null || client.saldo < 0) {
            holder.balanceView.setTextColor(Color.RED);
        } else if (client.saldo > 0){
            holder.balanceView.setTextColor(Color.BLUE);
        } else {
            holder.balanceView.setTextColor(Color.BLACK);
            holder.balanceView.setText("-");
            holder.balanceView.setPadding(0, 0, 55, 0);
        }

        holder.excluirView.setVisibility(View.GONE);
        // A long press only reveals the delete icon. While the icon is visible, a tap hides it
        // instead of opening the menu.
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                holder.excluirView.setVisibility(View.VISIBLE);
                return true;
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (holder.excluirView.isShown()) {
                    holder.excluirView.setVisibility(View.GONE);
                } else if (listener != null) {
                    listener.onAction(holder.client, view, false);
                }
            }
        });

        holder.excluirView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The icon is hidden before the callback so the row is back in its normal state
                // whatever the listener does.
                holder.excluirView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAction(holder.client, view, true);
                }
            }
        });

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView noAppointmentView;
        public final TextView nameView;
        public final TextView balanceView;
        public final DataHoraAgendamento dateTime;
        public final TipoUnha nailType;
        public final LinearLayout appointmentLayout;
        public final ImageView excluirView;
        public Client client;

        public ClientViewHolder(View view) {
            super(view);
            rootView = view;
            noAppointmentView = (TextView) view.findViewById(R.id.no_appointment_message);
            nameView = (TextView) view.findViewById(R.id.client_name);
            balanceView = (TextView) view.findViewById(R.id.payment_balance);
            appointmentLayout = (LinearLayout) view.findViewById(R.id.appointment_info);
            dateTime = (DataHoraAgendamento) view.findViewById(R.id.data_hora_layout);
            nailType = (TipoUnha) view.findViewById(R.id.tipounha);
            excluirView = (ImageView) view.findViewById(R.id.excluirComandoView);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }

    }
}
