/*
 * Binds clients to rows showing a name and a formatted balance, with no click handling.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class DebtorsAdapter extends RecyclerView.Adapter<DebtorsAdapter.DebtorViewHolder> {

    /**
     * Shared with the fragment that fills it; the adapter only reads it, and getItemCount follows
     * its current size.
     */
    private final List<Client> clients;

    public DebtorsAdapter(List<Client> clients) {
        this.clients = clients;
    }

    @Override
    public DebtorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_devedor, parent, false);
        return new DebtorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DebtorViewHolder holder, int position) {
        final Client client = clients.get(position);
        holder.nameView.setText(client.nome);
        // saldo is unboxed with no null check; DebtorsFragment only adds clients whose saldo is
        // non-null and below zero.
        holder.balanceView.setText(MoneyFormatter.format(client.saldo.doubleValue()));
        holder.client = client;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public class DebtorViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView balanceView;
        public Client client;

        public DebtorViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.client_name);
            balanceView = (TextView) view.findViewById(R.id.client_debt);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }

    }
}
