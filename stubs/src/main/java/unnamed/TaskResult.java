package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Play services Task of a sign-in: already finished, it tells its
 * complete listener on the main thread.
 */
public class TaskResult<T> {

    private final T result;
    private final Exception exception;

    public TaskResult(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public TaskResult<T> addOnCompleteListener(Activity activity, final CompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(TaskResult.this);
            }
        });
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
