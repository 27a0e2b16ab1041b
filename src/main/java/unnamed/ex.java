package unnamed;

import android.os.IBinder;

/**
 * A window, known by its token.
 */
class ex implements DetailHolder {

    final IBinder token;

    ex(IBinder token) {
        this.token = token;
    }
}
