package unnamed;

/**
 * Stand-in for the Google Play services OnCompleteListener.
 */
public interface CompleteListener<T> {

    void onComplete(TaskResult<T> task);
}
