/*
 * Holder that keeps its item view typed as V, so adapters can get it back through getView without
 * casting.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GenericViewHolder<V extends View> extends RecyclerView.ViewHolder {

    private V view;

    public GenericViewHolder(V view) {
        super(view);
        this.view = view;
    }

    public V getView(){
        return view;
    }

}
