package unnamed;

/**
 * Stand-in for the Firebase Realtime Database DatabaseError.
 */
public class egp {

    private final String message;

    public egp(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
