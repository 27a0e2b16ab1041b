package unnamed;

/**
 * Stand-in for the Firebase task OnSuccessListener.
 */
public interface dzn<T> {

    void a(T result);
}
