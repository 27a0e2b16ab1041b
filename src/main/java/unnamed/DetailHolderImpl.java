package unnamed;

import android.view.View;
import android.view.WindowId;

/**
 * A window, as the platform identifies it.
 */
class DetailHolderImpl implements DetailHolder {

    final WindowId windowId;

    DetailHolderImpl(View view) {
        windowId = view.getWindowId();
    }
}
