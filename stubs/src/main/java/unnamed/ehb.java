package unnamed;

/**
 * Stand-in for the Firebase Realtime Database ValueEventListener: a(snapshot) receives the data,
 * a(error) a failure.
 */
public interface ehb {

    void a(ego snapshot);

    void a(egp error);
}
