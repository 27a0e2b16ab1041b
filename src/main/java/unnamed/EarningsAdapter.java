/*
 * Shows one card per EarningsItem: the period label and detail, the item's previousValue, a
 * colored difference against referenceValue with a percentage, and an expandable list of service
 * totals. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder. The
 * holder's item field links the two. bindHolder stores the bound item there, and the expand and
 * collapse listeners from createHolder write that item's expanded flag. Because the flag lives on
 * the item and not the holder, a recycled holder shows the correct open or closed state on its
 * next bind.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Keeps the caller's list by reference and reads it on every getItemCount and bindHolder call, so
 * the caller must call notifyDataSetChanged after changing its contents.
 */
public class EarningsAdapter extends RecyclerView.Adapter {
    private final List<EarningsFragment.EarningsItem> items;

    /**
     * Finds every child view once, at creation. item stays null until bindHolder runs, so the
     * click listeners rely on a bind having happened first.
     */
    public class EarningsViewHolder extends RecyclerView.ViewHolder {
        public EarningsFragment.EarningsItem item;
        public final View itemView;
        public final TextView periodLabel;
        public final TextView periodDetail;
        public final TextView valueText;
        public final TextView differenceText;
        public final TextView percentText;
        public final ImageView arrowIcon;
        public final LinearLayout differenceRow;
        public final ImageView expandButton;
        public final ImageView collapseButton;
        public final LinearLayout detailContainer;
        public EarningsViewHolder(View view) {
            super(view);
            itemView = view;
            periodLabel = (TextView)view.findViewById(R.id.period_label);
            periodDetail = (TextView)view.findViewById(R.id.period_detail);
            valueText = (TextView)view.findViewById(R.id.value_text);
            differenceText = (TextView)view.findViewById(R.id.difference_text);
            percentText = (TextView)view.findViewById(R.id.percent_text);
            arrowIcon = (ImageView)view.findViewById(R.id.arrow_icon);
            differenceRow = (LinearLayout)view.findViewById(R.id.difference_row);
            expandButton = (ImageView)view.findViewById(R.id.expand_button);
            collapseButton = (ImageView)view.findViewById(R.id.collapse_button);
            detailContainer = (LinearLayout)view.findViewById(R.id.detail_container);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast to EarningsViewHolder holds.
        bindHolder((EarningsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EarningsAdapter(List<EarningsFragment.EarningsItem> items){
        this.items = items;
    }
    public EarningsViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_totalgeral, parent, false);
        final EarningsViewHolder holder = new EarningsViewHolder(view);
        // Expanding hides the expand button, shows the collapse button and the details, and sets
        // expanded on the bound item.
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.expandButton.setVisibility(View.INVISIBLE);
                holder.collapseButton.setVisibility(View.VISIBLE);
                holder.detailContainer.setVisibility(View.VISIBLE);
                holder.item.expanded = true;
            }
        });
        // Collapsing reverses each step. The details become GONE so they take no space, while the
        // two buttons only swap between VISIBLE and INVISIBLE.
        holder.collapseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.expandButton.setVisibility(View.VISIBLE);
                holder.collapseButton.setVisibility(View.INVISIBLE);
                holder.detailContainer.setVisibility(View.GONE);
                holder.item.expanded = false;
            }
        });
        // Adds three service rows, but only if the inflated container starts empty. bindHolder
        // later fills these rows by index with the item's services.
        if(holder.detailContainer.getChildCount() == 0){
            for(int i = 0; i < 3; i++){
                holder.detailContainer.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_servicototal, parent, false));
            }
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(EarningsViewHolder holder, int position){
        EarningsFragment.EarningsItem item = items.get(position);
        // Stored so the click listeners from createHolder update the item that is currently shown.
        holder.item = item;
        holder.periodLabel.setText(item.period.getLabel());
        // Last week shows its start and end dates joined by " a " inside parentheses. Yesterday
        // shows its hint followed by one date. Every other preset shows only its hint.
        if(item.period == DateRangePreset.SEMANA_PASSADA){
            holder.periodDetail.setText("(" +
                    DateFormatter.format(DateUtils.inicioSemanaPassada()) +
                    " a " + DateFormatter.format(DateUtils.fimSemanaPassada()) + ")");
        }
        else if(item.period == DateRangePreset.ONTEM){
            holder.periodDetail.setText(item.period.getHint() +
                    " (" + DateFormatter.format(DateUtils.diaAnteriorSemanaPassada()) + ")");
        }
        else {
            holder.periodDetail.setText(item.period.getHint());
        }
        holder.valueText.setText(MoneyFormatter.format(item.previousValue));

        // A preset with an empty hint gets no difference row, whatever its values.
        if("".equals(item.period.getHint())){
            holder.differenceRow.setVisibility(View.GONE);
        }
        else {
            // Example: previousValue 250 and referenceValue 200 give a diff of 50 and a percent of
            // 25, shown in green with an up arrow as "( 25% )". A previousValue of 150 against 200
            // gives -50 and -25, shown in red with a down arrow.
            double diff = item.previousValue - item.referenceValue;
            if(diff != 0){
                // Without a positive reference value a gain counts as 100%
                double percent = 0.0;
                if(item.referenceValue > 0){
                    percent = (diff / item.referenceValue) * 100.0;
                }
                else if(diff > 0){
                    percent = 100.0;
                }
                // The sign of diff picks the arrow and both colors. Any positive diff is green.
                holder.arrowIcon.setImageResource(diff < 0 ? R.drawable.ic_arrow_down_red_24dp : R.drawable.ic_arrow_up_green_24dp);
                holder.differenceText.setText(MoneyFormatter.format(diff));
                holder.differenceText.setTextColor(diff < 0 ? Color.RED : Color.parseColor("#2aa600"));
                // intValue truncates toward zero, so 33.3 shows as 33 and -12.7 as -12. When
                // referenceValue is zero or below and diff is negative, percent stays 0.
                holder.percentText.setText("( " + Double.valueOf(percent).intValue() + "% )");
                holder.percentText.setTextColor(diff < 0 ? Color.RED : Color.parseColor("#2aa600"));
                holder.differenceRow.setVisibility(View.VISIBLE);
            }
            else {
                // A zero difference hides the row instead of showing 0.
                holder.differenceRow.setVisibility(View.GONE);
            }
        }

        // With no services the controls are GONE rather than INVISIBLE, so the card keeps no empty
        // space for them.
        if(item.services.isEmpty()){
            holder.expandButton.setVisibility(View.GONE);
            holder.collapseButton.setVisibility(View.GONE);
            holder.detailContainer.setVisibility(View.GONE);
        }
        else if(holder.detailContainer.getChildCount() > 0){
            // Detail row i shows the i-th service in the collection's iteration order.
            for(int i = 0; i < holder.detailContainer.getChildCount(); i++) {
                View view = holder.detailContainer.getChildAt(i);
                ServiceTotal serv = (ServiceTotal)item.services.toArray()[i];
                ((TextView)view.findViewById(R.id.descricao)).setText(serv.descricao);
                ((TextView)view.findViewById(R.id.qtde)).setText(serv.qtde.toString());
                ((TextView)view.findViewById(R.id.valor)).setText(MoneyFormatter.format(serv.valor));
            }
            // Visibility is taken from item.expanded, so a reused holder shows the state of the
            // item now bound, not of the item it held before.
            holder.expandButton.setVisibility(item.expanded ? View.INVISIBLE : View.VISIBLE);
            holder.collapseButton.setVisibility(item.expanded ? View.VISIBLE : View.INVISIBLE);
            holder.detailContainer.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
