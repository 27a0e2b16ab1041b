/*
 * Callback that receives the view of the selected menu item, which may be null.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {

    void onViewAction(View clickedItemView);
}
