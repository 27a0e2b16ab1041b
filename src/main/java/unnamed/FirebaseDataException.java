package unnamed;

import com.google.firebase.database.DatabaseError;

/**
 * Exception that wraps an error reported by a query or reference listener.
 */
public class FirebaseDataException extends Exception {
    /**
     * This is the listener's own error. No message is passed to Exception, so getMessage() returns
     * null.
     */
    protected DatabaseError error;

    public FirebaseDataException(DatabaseError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // The output has the form RxFirebaseDataException{error=<error>}, independent of the
        // actual class name.
        return "RxFirebaseDataException{" +
                "error=" + error +
                '}';
    }
}
