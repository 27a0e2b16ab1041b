/*
 * Reads and writes one Realtime Database node under the signed-in user, mapping snapshots to T and
 * answering through the QueryCallback methods. Every read goes through read, which uses a live
 * observation when the callback is the repository itself and a one-shot read otherwise, and then
 * through deliver, which shapes the snapshot into an item, a list or a ranged list. Read
 * subscriptions build up in one CompositeDisposable until cancel, or any of its aliases, clears
 * them. Writes go through FirestoreRx and report to a CompletableObserver, either the caller's or
 * one from ErrorCallbacks. Many public methods only forward to another under a different name.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * One node of the signed-in user's data: node/uid/collection/ids... Reads with a callback are
 * answered once; reads without one observe the node and answer each change through this
 * repository's own hooks, until cancelled.
 */
public class FirebaseRepository<T> extends QueryCallback<T> {

    /**
     * Kept for subclasses; the constructor also passes it to FirebaseDatabase.getInstance.
     */
    protected final Context context;
    /**
     * The class snapshots are mapped to, and whose public fields isItem checks.
     */
    private final Class<T> type;
    /**
     * Fixed at construction as node/uid/path; every read and write is relative to it.
     */
    private final DatabaseReference reference;
    private final SnapshotMapper<T> mapper = new SnapshotMapper<>();
    /**
     * Holds every read subscription so cancel can end them all; writes are never added here.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public FirebaseRepository(Context context, Class<T> type, String node) {
        this(context, type, node, new String[0]);
    }

    public FirebaseRepository(Context context, Class<T> type, String node, String[] databases) {
        this.context = context;
        this.type = type;
        // Each user reads and writes only under her own id; without one there is nothing of hers.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        DatabaseReference ref = FirebaseDatabase.getInstance(context).getReference(node).child(user != null ? user.getUid() : "-");
        // Each extra segment goes one level deeper: node "n" with {"a","b"} gives n/uid/a/b.
        for (String child : databases) {
            ref = ref.child(child);
        }
        this.reference = ref;
    }

    public FirebaseRepository(Context context, Class<T> type, String node, String collection, String... databases) {
        this(context, type, node, join(collection, databases));
    }

    /**
     * Puts the collection first and then the rest, so the collection sits directly under the user
     * id.
     */
    private static String[] join(String first, String[] rest) {
        List<String> all = new ArrayList<>(Collections.singletonList(first));
        all.addAll(Arrays.asList(rest));
        return all.toArray(new String[0]);
    }

    // ---- how a result reaches a callback

    private enum Shape { ITEM, LIST, NODE }

    /**
     * Shapes one snapshot for a callback: onItem for an item, otherwise a list sent to the range
     * method that matches the runtime type of from, or to onResult when from is null.
     */
    private void deliver(DataSnapshot snapshot, QueryCallback<T> callback, Shape shape, Object from, Object to) {
        if (shape == Shape.NODE) {
            // NODE decides by content: a present snapshot whose children look like fields is an
            // item, and anything else is a list.
            shape = snapshot != null && isItem(snapshot) ? Shape.ITEM : Shape.LIST;
            if (snapshot == null) {
                callback.onItem(null);
            }
        }
        if (shape == Shape.ITEM) {
            callback.onItem(snapshot != null ? mapper.mapSnapshot(snapshot, type) : null);
            return;
        }
        // A missing snapshot becomes an empty list, so list callbacks still run.
        List<T> items = snapshot != null ? mapper.mapSnapshotList(snapshot, type) : new ArrayList<T>();
        // byChild passes bounds only for range reads, so equality and whole-node reads land in
        // onResult. Date bounds reach onDateRange as the same Date objects, not as their stored
        // text.
        if (from instanceof Date) {
            callback.onDateRange((Date) from, (Date) to, items);
        } else if (from instanceof String) {
            callback.onStringRange((String) from, (String) to, items);
        } else if (from instanceof Number) {
            // Bounds of any Number subclass are widened to double.
            callback.onNumericRange(((Number) from).doubleValue(), ((Number) to).doubleValue(), items);
        } else {
            callback.onResult(items);
        }
    }

    /**
     * A node holds one entity when any of its children is named like a field of the entity;
     * otherwise its children are entities, keyed by id.
     */
    private boolean isItem(DataSnapshot snapshot) {
        for (DataSnapshot child : snapshot.getChildren()) {
            try {
                // getField sees only public fields, declared or inherited, so a key that matches a
                // non-public field does not count.
                type.getField(child.getKey());
                return true;
            } catch (NoSuchFieldException e) {
                // a list key
            }
        }
        // A node with no children is read as a list, which comes out empty.
        return false;
    }

    /**
     * The identity of the callback picks the mode: the repository itself gets a live observation,
     * and any other callback gets a one-shot read.
     */
    private void read(Query query, final QueryCallback<T> callback, final Shape shape,
                      final Object from, final Object to) {
        if (callback == this) {
            subscriptions.add(FirestoreRx.observeDropping(query).subscribe(new Consumer<DataSnapshot>() {
                @Override
                public void accept(DataSnapshot snapshot) {
                    // A snapshot that does not exist is passed as null, so deliver reports a null
                    // item or an empty list.
                    deliver(snapshot.exists() ? snapshot : null, callback, shape, from, to);
                }
            }, logError()));
        } else {
            subscriptions.add(FirestoreRx.observeSingleQuery(query).subscribe(new Consumer<DataSnapshot>() {
                @Override
                public void accept(DataSnapshot snapshot) {
                    deliver(snapshot, callback, shape, from, to);
                }
            }, logError(), new Action() {
                @Override
                public void run() {
                    // The completion handler also calls deliver, with a null snapshot, which gives
                    // the callback a null item or an empty list.
                    deliver(null, callback, shape, from, to);
                }
            }));
        }
    }

    private static Consumer<Throwable> logError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                Logger.log("Consulta: " + e);
            }
        };
    }

    /**
     * Dates are stored as text of epoch milliseconds, so a Date bound is compared in that form.
     */
    private static Object stored(Object value) {
        return value instanceof Date ? DateUtils.formatarMillis((Date) value) : value;
    }

    private void byChild(String child, Object from, Object to, int limit, QueryCallback<T> callback, boolean range) {
        // startAt and endAt together make an inclusive range, so equal bounds select rows whose
        // child equals the value; Date bounds are first turned into stored text.
        Query query = reference.orderByChild(child).startAt(stored(from)).endAt(stored(to));
        if (limit > 0) {
            // Keeps the last limit rows in child order, which are the ones with the highest
            // values.
            query = query.limitToLast(limit);
        }
        // Bounds are forwarded only for range reads, and that is what selects the range callback
        // in deliver.
        read(query, callback, Shape.LIST, range ? from : null, range ? to : null);
    }

    // ---- reads

    public void load() {
        // A live read: each change reaches this repository's own QueryCallback methods until
        // cancel.
        read(reference, this, Shape.NODE, null, null);
    }

    public void load(QueryCallback<T> callback) {
        read(reference, callback, Shape.NODE, null, null);
    }

    /**
     * Always a list, even when the node holds one entity, whereas load decides by content.
     */
    public void loadAll(QueryCallback<T> callback) {
        read(reference, callback, Shape.LIST, null, null);
    }

    public void buscarTodos(QueryCallback<T> callback) {
        loadAll(callback);
    }

    public void getListOrdered(QueryCallback<T> callback) {
        loadAll(callback);
    }

    /**
     * Always one item, mapped from the whole node.
     */
    public void loadOne(QueryCallback<T> callback) {
        read(reference, callback, Shape.ITEM, null, null);
    }

    public void carregar(QueryCallback<T> callback) {
        loadOne(callback);
    }

    public void findById(String id, final QueryCallback<T> callback) {
        // Maps through observeMapped instead of read, answering onItem with the mapped value, and
        // with null when the stream completes.
        subscriptions.add(FirestoreRx.observeMapped(reference.child(id), new ActiveSnapshotMapper<DataSnapshot, T>() {
            @Override
            public T apply(DataSnapshot snapshot) {
                return mapper.mapSnapshot(snapshot, type);
            }
        }).subscribe(new Consumer<T>() {
            @Override
            public void accept(T item) {
                callback.onItem(item);
            }
        }, logError(), new Action() {
            @Override
            public void run() {
                callback.onItem(null);
            }
        }));
    }

    public void observeById(String id) {
        // A live view of one child, delivered to this repository's own onItem on every change.
        read(reference.child(id), this, Shape.ITEM, null, null);
    }

    public void loadById(String id) {
        observeById(id);
    }

    /**
     * An equality query with from and to equal; the result arrives as a plain list through
     * onResult.
     */
    protected void getByChildValue(String child, Object value, NodeType nodeType, QueryCallback<T> callback) {
        byChild(child, value, value, 0, callback, false);
    }

    protected void getByChildValueOrdered(String child, Object value, NodeType nodeType, QueryCallback<T> callback) {
        getByChildValue(child, value, nodeType, callback);
    }

    protected void getByChildValueDefault(String child, Object value, NodeType nodeType) {
        getByChildValue(child, value, nodeType, this);
    }

    /**
     * A live equality query kept to the last limitToLast rows in child order; 0 or less means no
     * limit.
     */
    protected void getByChildValueLimitedDefault(String child, Object value, NodeType nodeType, int limitToLast) {
        byChild(child, value, value, limitToLast, this, false);
    }

    /**
     * A range query whose result arrives through the range callback that matches the bounds' type.
     */
    protected void getByChildRange(String child, Object from, Object to, NodeType nodeType, QueryCallback<T> callback) {
        byChild(child, from, to, 0, callback, true);
    }

    protected void getByChildRangeOrdered(String child, Object from, Object to, NodeType nodeType, QueryCallback<T> callback) {
        getByChildRange(child, from, to, nodeType, callback);
    }

    protected void getByChildRangeDefault(String child, Object from, Object to, NodeType nodeType) {
        getByChildRange(child, from, to, nodeType, this);
    }

    protected void getByChildRangeLimitedDefault(String child, Object from, Object to, NodeType nodeType, int limitToLast) {
        byChild(child, from, to, limitToLast, this, true);
    }

    // ---- writes

    public String newId() {
        // push() only generates a key on the client; nothing is written until a save uses it.
        return reference.push().getKey();
    }

    public String gerarId() {
        return newId();
    }

    public String newKey() {
        return newId();
    }

    /**
     * Passes the item with the node's own reference to FirestoreRx.deleteDocument, which the
     * saves, the field update and the removals here all share; they differ only in reference and
     * value.
     */
    public void save(T item, CompletableObserver callback) {
        FirestoreRx.deleteDocument(reference, item).subscribe(callback);
    }

    public void salvar(T item, CompletableObserver callback) {
        save(item, callback);
    }

    /**
     * With no observer from the caller, failures go to an ErrorCallbacks observer labelled
     * "Atualizar: ".
     */
    public void update(T item) {
        save(item, ErrorCallbacks.criarCallbackDeErro("Atualizar: "));
    }

    public void atualizar(T item) {
        update(item);
    }

    /**
     * Like save(item, callback), but one level down at child id.
     */
    public void save(String id, T item, CompletableObserver callback) {
        FirestoreRx.deleteDocument(reference.child(id), item).subscribe(callback);
    }

    public void salvar(String id, T item, CompletableObserver callback) {
        save(id, item, callback);
    }

    public void saveWithId(String id, T item, CompletableObserver callback) {
        save(id, item, callback);
    }

    public void insert(String id, T item, CompletableObserver callback) {
        save(id, item, callback);
    }

    public void save(String id, T item) {
        save(id, item, ErrorCallbacks.criarCallbackDeErro("Salvar: "));
    }

    public void inserir(String id, T item) {
        save(id, item);
    }

    public void update(String id, T item) {
        save(id, item);
    }

    /**
     * Puts the value at the child named field, directly under the repository node.
     */
    public void atualizarCampo(String field, Object value, CompletableObserver callback) {
        FirestoreRx.deleteDocument(reference.child(field), value).subscribe(callback);
    }

    public void update(String id, Map<String, Object> values, CompletableObserver callback) {
        updatePath(new String[] {id}, values, callback);
    }

    public void updateChild(String id, Map<String, Object> values, CompletableObserver callback) {
        update(id, values, callback);
    }

    /**
     * Walks path under the repository node, then hands the map to updateDocument, which takes a
     * map of values where the saves take a single value.
     */
    public void updatePath(String[] path, Map<String, Object> values, CompletableObserver callback) {
        DatabaseReference ref = reference;
        for (String child : path) {
            ref = ref.child(child);
        }
        FirestoreRx.updateDocument(ref, values).subscribe(callback);
    }

    /**
     * The null value is the only argument that separates a removal from a save in the shared
     * deleteDocument call.
     */
    public void remove(CompletableObserver callback) {
        FirestoreRx.deleteDocument(reference, null).subscribe(callback);
    }

    public void remover(CompletableObserver callback) {
        remove(callback);
    }

    public void removerValor() {
        remove(ErrorCallbacks.criarCallbackDeErro("Remover: "));
    }

    public void removeById(String id, CompletableObserver callback) {
        FirestoreRx.deleteDocument(reference.child(id), null).subscribe(callback);
    }

    public void removerPorId(String id, CompletableObserver callback) {
        removeById(id, callback);
    }

    // ---- ending reads

    public void cancel() {
        // clear disposes every read subscription but leaves the composite usable, so later reads
        // still register; writes already sent are not affected.
        subscriptions.clear();
    }

    public void cancelSubscriptions() {
        cancel();
    }

    public void detach() {
        cancel();
    }

    public void liberar() {
        cancel();
    }

    public void stopListening() {
        cancel();
    }
}
