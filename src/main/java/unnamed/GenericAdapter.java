/*
 * RecyclerView adapter base over a list of items, where subclasses only build the item view. Every
 * holder wraps that view in a GenericViewHolder, so binding code gets it back typed as V. The list
 * passed in is kept by reference, so getItemCount follows later changes to it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class GenericAdapter<T, V extends View> extends RecyclerView.Adapter<GenericViewHolder<V>> {

    protected Context context;
    protected List<T> items;

    protected abstract V createItemView(ViewGroup parent, int viewType);

    @Override
    public GenericViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWrappedHolder(parent, viewType);
    }

    public GenericAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /**
     * Final, so every holder created by onCreateViewHolder comes from this wrapping step.
     */
    public final GenericViewHolder<V> createWrappedHolder(ViewGroup parent, int viewType){
        V itemView = createItemView(parent, viewType);
        return new GenericViewHolder<>(itemView);
    }
}
