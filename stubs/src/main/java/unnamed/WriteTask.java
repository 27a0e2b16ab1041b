package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Firebase Task that a database write returns: the listeners hear, on the main
 * thread, whether the local database stored the value.
 */
public class WriteTask {

    private final List<OnSuccessListener<Void>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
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

    public WriteTask addOnSuccessListener(OnSuccessListener<Void> listener) {
        successListeners.add(listener);
        notifyListeners();
        return this;
    }

    public WriteTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        notifyListeners();
        return this;
    }

    private void notifyListeners() {
        if (!done) {
            return;
        }
        if (failure == null) {
            for (OnSuccessListener<Void> listener : successListeners) listener.onSuccess(null);
        } else {
            for (OnFailureListener listener : failureListeners) listener.onFailure(failure);
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
