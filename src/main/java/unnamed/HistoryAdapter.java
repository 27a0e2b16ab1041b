/*
 * Lists a client's records, each shown as either a payment row or a service row depending on the
 * record's tipo. getItemViewType and createHolder share the two type codes. bindHolder fills the
 * date, paid amount and balance on every row, and adds time, nail view and value for "Atendimento"
 * records. The balance text is colored by its sign.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonor.manicure.components.TipoUnha;

import java.util.List;

/**
 * Kept by reference, so changes made by the caller appear after notifyDataSetChanged.
 */
public class HistoryAdapter extends RecyclerView.Adapter {
    private final List<ServiceRecord> records;
    /**
     * These are the codes getItemViewType returns. createHolder treats any code other than
     * viewTypeService as a payment row.
     */
    private final int viewTypeService = 1;
    private final int viewTypePayment = 2;

    /**
     * Both layouts are searched for the same set of ids.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ServiceRecord record;
        public final View itemView;
        public final TextView valueText;
        public final TextView paidText;
        public final TextView dateText;
        public final TextView timeText;
        public final TipoUnha nailView;
        public final TextView balanceText;
        public final TextView statusLabel;
        public final LinearLayout balanceRow;
        public HistoryViewHolder(View view) {
            super(view);
            itemView = view;
            valueText = (TextView) itemView.findViewById(R.id.valor_att);
            paidText = (TextView) itemView.findViewById(R.id.valor_pagto);
            dateText = (TextView) itemView.findViewById(R.id.data_att);
            timeText = (TextView)itemView.findViewById(R.id.hora_att);
            nailView = (TipoUnha) itemView.findViewById(R.id.tipo_unha);
            balanceText = (TextView)itemView.findViewById(R.id.saldo);
            statusLabel = (TextView)itemView.findViewById(R.id.status_label);
            balanceRow = (LinearLayout)itemView.findViewById(R.id.layout_saldo);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HistoryViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HistoryAdapter(List<ServiceRecord> records){
        this.records = records;
    }

    public HistoryViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType == viewTypeService ? R.layout.item_list_atendimento : R.layout.item_list_pagamento, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a non-null record whose tipo is "Pagamento" gets the payment layout. A null record
        // falls back to the service layout.
        return records.get(position) != null && records.get(position).tipo.equals("Pagamento") ? viewTypePayment : viewTypeService;
    }

    public void bindHolder(HistoryViewHolder holder, int position) {
        ServiceRecord attAtd = records.get(position);
        // Service-only fields are filled just for "Atendimento". Any other tipo shows only a date,
        // taken from dataCriacao rather than dataHoraInicio.
        if("Atendimento".equals(attAtd.tipo)) {
            holder.record = records.get(position);
            // dataHoraInicio is converted with Long.valueOf and then formatted twice, once as a
            // short date and once as a time.
            holder.dateText.setText(DateUtils.formatarDataCurta(Long.valueOf(attAtd.dataHoraInicio)));
            holder.timeText.setText(DateUtils.formatarHoraMillis(Long.valueOf(attAtd.dataHoraInicio)));
            holder.nailView.setTipoUnha(attAtd.mao, attAtd.pe);
            holder.valueText.setPadding(0, 0, 15, 0);
            holder.valueText.setText(MoneyFormatter.format(attAtd.valor));
            holder.paidText.setPadding(0, 0, 15, 0);
        }
        else {
            holder.dateText.setText(DateUtils.formatarDataCurta(Long.valueOf(attAtd.dataCriacao)));
        }
        // A null, zero or negative paid value shows "-" instead of an amount.
        if(attAtd.valorPago != null && attAtd.valorPago > 0){
            holder.paidText.setText(MoneyFormatter.format(attAtd.valorPago));
        }
        else {
            holder.paidText.setText("-");
        }
        // Negative balances are red, positive ones blue and zero black. Every branch sets right
        // gravity on the balance row's layout params.
        holder.balanceText.setText(MoneyFormatter.format(attAtd.saldo));
        if (attAtd.saldo < 0) {
            ((LinearLayout.LayoutParams)holder.balanceRow.getLayoutParams()).gravity = Gravity.RIGHT;
            holder.balanceText.setTextColor(Color.RED);
        }
        else if (attAtd.saldo > 0) {
            ((LinearLayout.LayoutParams)holder.balanceRow.getLayoutParams()).gravity = Gravity.RIGHT;
            holder.balanceText.setTextColor(Color.BLUE);
        }
        else {
            ((LinearLayout.LayoutParams)holder.balanceRow.getLayoutParams()).gravity = Gravity.RIGHT;
            holder.balanceText.setTextColor(Color.BLACK);
            // A zero balance is rewritten as a formatted 0.
            holder.balanceText.setText(MoneyFormatter.format(0));
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
