package unnamed;

/**
 * Stand-in for the Firebase task OnFailureListener.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
