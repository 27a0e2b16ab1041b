/*
 * Shows a list of clients in a RecyclerView, one AgendamentoClienteItemView per client. The
 * inherited context builds each row, and binding hands the row its client and the same
 * SelectionCallback, so all rows share one selection held outside the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.obnonor.manicure.screens.AgendamentoClienteItemView;
import com.obnonor.manicure.screens.AgendamentoClienteItemView_;

import java.util.List;

public class AgendamentoClienteAdapter extends GenericAdapter<Client, AgendamentoClienteItemView>
{
    private final SelectionCallback listener;

    public AgendamentoClienteAdapter(Context context, List<Client> items, SelectionCallback listener)
    {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected AgendamentoClienteItemView createItemView(ViewGroup parent, int viewType)
    {
        return AgendamentoClienteItemView_.create(context);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder<AgendamentoClienteItemView> holder, int position)
    {
        holder.getView().bind(items.get(position), listener);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }
}
