package unnamed;

import com.google.firebase.database.DataSnapshot;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Base mapper that holds a shared filter for snapshots.
 */
public abstract class ActiveSnapshotMapper<T, U> implements Function<T, U> {

    /**
     * A snapshot passes only when its exists() returns true. observeMapped applies this before mapping.
     */
    static final Predicate<DataSnapshot> activeFilter = new Predicate<DataSnapshot>() {
        @Override
        public boolean test(DataSnapshot snapshot) {
            return snapshot.exists();
        }
    };
}
