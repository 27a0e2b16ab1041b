/*
 * Factory override that wraps item and detail views in ItemHolderImpl and DetailHolderImpl
 * instances.
 */
package unnamed;

import android.view.View;

class ViewHolderFactory extends BaseViewHolderFactory {

    @Override
    public ItemHolder getOverlay(View itemView) {
        return new ItemHolderImpl(itemView);
    }

    @Override
    public DetailHolder getWindowId(View windowInfo){
        return new DetailHolderImpl(windowInfo);
    }
}
