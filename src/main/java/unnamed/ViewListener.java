/*
 * Callbacks for a view being attached and detached, each receiving that view.
 */
package unnamed;

import android.view.View;

public interface ViewListener {
    void onViewAttached(View view);
    void onViewDetached(View view);
}
