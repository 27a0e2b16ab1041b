package unnamed;

import java.util.Map;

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
    public static eyf<ego> observeQuery(
            final egy query,
            final exy backpressureMode) {
        // Each subscription creates and attaches its own listener.
        return eyf.a(new eyh<ego>() {
            @Override
            public void a(final eyg<ego> emitter) {
                final ehb listener = new ehb() {

                    @Override
                    public void a(ego snapshot) {
                        emitter.a(snapshot);
                    }

                    @Override
                    public void a(egp firestoreError) {
                        // An error is forwarded only while emitter.a() is false. Otherwise it is
                        // dropped.
                        if (!emitter.a()) {
                            emitter.a(new FirebaseDataException(firestoreError));
                        }
                    }
                };

                // Detaches the listener from the query when the stream is cancelled
                emitter.a(new ezj() {
                    @Override
                    public void a() {
                        query.c(listener);
                    }
                });

                // The detach action is set before the listener is added, so the listener is never
                // attached without a way to remove it.
                query.a(listener);
            }
        }, backpressureMode);
    }

    /**
     * Creates a stream that receives a single snapshot of the query.
     *
     * @param query A query that listens to snapshot updates.
     * @return A stream that can be subscribed to.
     */
    public static eyj<ego> observeSingleQuery(final egy query) {
        return eyj.a(new eym<ego>() {
            @Override
            public void a(final eyk<ego> emitter) {
                // Unlike observeQuery, no detach action is registered here.
                query.b(new ehb() {
                    @Override
                    public void a(ego snapshot) {
                        // When snapshot.a() is false, H_() is called instead of emitting the
                        // snapshot.
                        if (snapshot.a()) {
                            emitter.a(snapshot);
                        } else {
                            emitter.H_();
                        }
                    }

                    @Override
                    public void a(egp firestoreError) {
                        // An error is forwarded only while emitter.b() is false.
                        if (!emitter.b()) {
                            emitter.a(new FirebaseDataException(firestoreError));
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
    public static exz deleteDocument(final egr ref, final Object documentId) {
        return exz.a(new eyc() {
            @Override
            public void a(final eya emitter) {
                // The same emitter receives either F_() on success or the task's exception on
                // failure.
                ref.a(documentId)
                        .a(new dzn<Void>() {
                            @Override
                            public void a(Void aVoid) {
                                emitter.F_();
                            }
                        })
                        .a(new dzm() {
                            @Override
                            public void a(Exception e) {
                                if (!emitter.b()) {
                                    emitter.a(e);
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
    public static exz updateDocument(final egr ref, final Map<String, Object> newData) {
        return exz.a(new eyc() {
            @Override
            public void a(final eya emitter) {
                ref.a(newData, new egr.a() {
                    @Override
                    public void a(egp firestoreError, egr documentRef) {
                        // The error is wrapped in FirebaseDataException, so subscribers see one
                        // exception type for listener errors.
                        if (firestoreError != null && !emitter.b()) {
                            emitter.a(new FirebaseDataException(firestoreError));
                        } else {
                            emitter.F_();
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
    public static <T> eyj<T> observeMapped(final egy handle, final ezl<? super ego, ? extends T> mapper) {
        // The filter runs before the mapper, so the mapper only receives snapshots that passed
        // activeFilter.
        return observeSingleQuery(handle).a(ActiveSnapshotMapper.activeFilter).a(mapper);
    }

    /**
     * Observes a query using the {@code DROP} backpressure mode.
     *
     * @param handle A query.
     * @return A stream that can be subscribed to.
     */
    public static eyf<ego> observeDropping(final egy handle) {
        return observeQuery(handle, exy.DROP);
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
    public static <T> eyf<T> observeDroppingMapped(final egy handle,
            final ezl<? super ego, ? extends T> mapper) {
        // The mapper runs on each snapshot emitted after the DROP mode is applied.
        return observeQuery(handle, exy.DROP).a(mapper);
    }
}
