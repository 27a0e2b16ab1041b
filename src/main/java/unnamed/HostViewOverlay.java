package unnamed;

import android.view.View;

/**
 * The overlay of a view, kept by its host view.
 */
class HostViewOverlay implements ItemHolder {

    final View host;

    private HostViewOverlay(View host) {
        this.host = host;
    }

    static HostViewOverlay create(View view) {
        return new HostViewOverlay(view);
    }
}
