package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

/**
 * Helpers that wrap queries and references into reactive streams.
 */
public class FirestoreRx {

    /**
     * Creates a stream of snapshots using the backpressure mode given.
     *
     * @param query A query that listens to snapshot updates.
     * @param backpressureMode What kind of backpressure mode should be used in this query.
     * @return A stream that can be subscribed to.
     */
    public static Flowable<DataSnapshot> observeQuery(
            final Query query,
            final BackpressureStrategy backpressureMode) {
        // Each subscription creates and attaches its own listener.
        return Flowable.create(new FlowableOnSubscribe<DataSnapshot>() {
            @Override
            public void subscribe(final FlowableEmitter<DataSnapshot> emitter) {
                final ValueEventListener listener = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        emitter.onNext(snapshot);
                    }

                    @Override
                    public void onCancelled(DatabaseError firestoreError) {
                        // An error is forwarded only while emitter.isCancelled() is false. Otherwise it is
                        // dropped.
                        if (!emitter.isCancelled()) {
                            emitter.onError(new FirebaseDataException(firestoreError));
                        }
                    }
                };

                // Detaches the listener from the query when the stream is cancelled
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        query.removeEventListener(listener);
                    }
                });

                // The detach action is set before the listener is added, so the listener is never
                // attached without a way to remove it.
                query.addValueEventListener(listener);
            }
        }, backpressureMode);
    }

    /**
     * Creates a stream that receives a single snapshot of the query.
     *
     * @param query A query that listens to snapshot updates.
     * @return A stream that can be subscribed to.
     */
    public static Maybe<DataSnapshot> observeSingleQuery(final Query query) {
        return Maybe.create(new MaybeOnSubscribe<DataSnapshot>() {
            @Override
            public void subscribe(final MaybeEmitter<DataSnapshot> emitter) {
                // Unlike observeQuery, no detach action is registered here.
                query.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // When snapshot.exists() is false, onComplete() is called instead of emitting the
                        // snapshot.
                        if (snapshot.exists()) {
                            emitter.onSuccess(snapshot);
                        } else {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError firestoreError) {
                        // An error is forwarded only while emitter.isDisposed() is false.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new FirebaseDataException(firestoreError));
                        }
                    }
                });
            }
        });
    }

    /**
     * Passes a value to the reference and completes when the resulting task succeeds.
     *
     * @param ref A reference to a particular document.
     * @param documentId The value passed to the reference.
     * @return A completable stream for the operation.
     */
    public static Completable deleteDocument(final DatabaseReference ref, final Object documentId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                // The same emitter receives either onComplete() on success or the task's exception on
                // failure.
                ref.setValue(documentId)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(e);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Passes the new data to the reference and completes when the listener reports back.
     *
     * @param ref A reference to a particular document.
     * @param newData The new data passed to the reference.
     * @return A completable stream for the operation.
     */
    public static Completable updateDocument(final DatabaseReference ref, final Map<String, Object> newData) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                ref.updateChildren(newData, new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError firestoreError, DatabaseReference documentRef) {
                        // The error is wrapped in FirebaseDataException, so subscribers see one
                        // exception type for listener errors.
                        if (firestoreError != null && !emitter.isDisposed()) {
                            emitter.onError(new FirebaseDataException(firestoreError));
                        } else {
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Observes a single snapshot of the query, keeps it only if it passes
     * {@link ActiveSnapshotMapper#activeFilter} and maps it with the given mapper.
     *
     * @param handle A query.
     * @param mapper A mapper that takes the snapshot and returns an object.
     * @param <T> The mapped type
     * @return A stream of the mapped object.
     */
    public static <T> Maybe<T> observeMapped(final Query handle, final Function<? super DataSnapshot, ? extends T> mapper) {
        // The filter runs before the mapper, so the mapper only receives snapshots that passed
        // activeFilter.
        return observeSingleQuery(handle).filter(ActiveSnapshotMapper.activeFilter).map(mapper);
    }

    /**
     * Observes a query using the {@code DROP} backpressure mode.
     *
     * @param handle A query.
     * @return A stream that can be subscribed to.
     */
    public static Flowable<DataSnapshot> observeDropping(final Query handle) {
        return observeQuery(handle, BackpressureStrategy.DROP);
    }

    /**
     * Observes a query using the {@code DROP} backpressure mode and maps each snapshot
     * with the given mapper.
     *
     * @param handle  The query.
     * @param mapper  A mapper that will transform the snapshot into the object
     * @param <T>     The type of entity to return
     * @return A stream of the mapped objects.
     */
    public static <T> Flowable<T> observeDroppingMapped(final Query handle,
            final Function<? super DataSnapshot, ? extends T> mapper) {
        // The mapper runs on each snapshot emitted after the DROP mode is applied.
        return observeQuery(handle, BackpressureStrategy.DROP).map(mapper);
    }
}
