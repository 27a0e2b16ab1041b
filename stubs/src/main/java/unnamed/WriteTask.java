package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Firebase Task that a database write returns: the listeners hear, on the main
 * thread, whether the local database stored the value.
 */
public class WriteTask {

    private final List<dzn<Void>> successListeners = new ArrayList<>();
    private final List<dzm> failureListeners = new ArrayList<>();
    private boolean done;
    private Exception failure;

    WriteTask(FirebaseDatabase database) {
        database.post(new Runnable() {
            @Override
            public void run() {
                done = true;
                notifyListeners();
            }
        });
    }

    void fail(Exception e) {
        failure = e;
    }

    public WriteTask a(dzn<Void> listener) {
        successListeners.add(listener);
        notifyListeners();
        return this;
    }

    public WriteTask a(dzm listener) {
        failureListeners.add(listener);
        notifyListeners();
        return this;
    }

    private void notifyListeners() {
        if (!done) {
            return;
        }
        if (failure == null) {
            for (dzn<Void> listener : successListeners) listener.a(null);
        } else {
            for (dzm listener : failureListeners) listener.a(failure);
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
