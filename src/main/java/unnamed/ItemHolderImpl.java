package unnamed;

import android.view.View;
import android.view.ViewOverlay;

/**
 * The overlay of a view, as the platform gives it.
 */
class ItemHolderImpl implements ItemHolder {

    final ViewOverlay overlay;

    ItemHolderImpl(View view) {
        overlay = view.getOverlay();
    }
}
