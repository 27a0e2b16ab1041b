package unnamed;

import android.view.View;

/**
 * The overlay of a view, kept by its host view.
 */
class em implements ItemHolder {

    final View host;

    private em(View host) {
        this.host = host;
    }

    static em d(View view) {
        return new em(view);
    }
}
