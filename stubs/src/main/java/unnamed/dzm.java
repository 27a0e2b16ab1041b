package unnamed;

/**
 * Stand-in for the Firebase task OnFailureListener.
 */
public interface dzm {

    void a(Exception e);
}
