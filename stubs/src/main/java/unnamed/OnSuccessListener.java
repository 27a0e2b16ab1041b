package unnamed;

/**
 * Stand-in for the Firebase task OnSuccessListener.
 */
public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
