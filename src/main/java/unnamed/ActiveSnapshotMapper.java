package unnamed;

/**
 * Base mapper that holds a shared filter for snapshots.
 */
public abstract class ActiveSnapshotMapper<T, U> implements ezl<T, U> {

    /**
     * A snapshot passes only when its a() returns true. observeMapped applies this before mapping.
     */
    static final ezn<ego> activeFilter = new ezn<ego>() {
        @Override
        public boolean a(ego snapshot) {
            return snapshot.a();
        }
    };
}
