package unnamed;

import android.os.IBinder;

/**
 * A window, known by its token.
 */
class WindowTokenId implements DetailHolder {

    final IBinder token;

    WindowTokenId(IBinder token) {
        this.token = token;
    }
}
