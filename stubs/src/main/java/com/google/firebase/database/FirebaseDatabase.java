package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database, kept on this device: one tree of values saved as
 * JSON in the app's files dir, push ids that sort by creation time, queries ordered by a child,
 * and listeners told on the main thread, live ones again after every write that changes what they
 * see.
 */
public class FirebaseDatabase {

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private final File file;
    private final Map<String, Object> root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Live> live = new ArrayList<>();
    private boolean dispatchPending;
    private final Random random = new Random();
    private final int[] lastRandom = new int[12];
    private long lastPushTime;

    private static class Live {
        final Query query;
        final ValueEventListener listener;
        Object seen = this;

        Live(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase(File file) {
        this.file = file;
        Map<String, Object> data = new TreeMap<>();
        if (file.exists()) {
            try {
                data = fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Unreadable database " + file, e);
            }
        }
        root = data;
    }

    /**
     * The database of this app's files dir; a new files dir (another app or test) gets its own.
     */
    public static synchronized FirebaseDatabase getInstance(Context context) {
        File file = new File(context.getFilesDir(), "database.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseDatabase(file);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new ArrayList<>(Arrays.asList(path.split("/"))));
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    // ---- ids

    /**
     * Eight characters of the time in milliseconds, then twelve random ones; within the same
     * millisecond the random part counts up, so later ids always sort after earlier ones.
     */
    synchronized String pushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }

    // ---- writes

    void set(List<String> path, Object value) {
        put(path, toTree(value));
        changed();
    }

    void update(List<String> path, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            List<String> p = new ArrayList<>(path);
            p.addAll(Arrays.asList(e.getKey().split("/")));
            put(p, toTree(e.getValue()));
        }
        changed();
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object tree) {
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof Map)) {
                if (tree == null) return;
                child = new TreeMap<String, Object>();
                node.put(path.get(i), child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (tree == null) {
            node.remove(last);
            // Empty parents disappear, as nothing is stored without a value.
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                node = parents.get(i);
                node.remove(path.get(i));
            }
        } else {
            node.put(last, tree);
        }
    }

    private void changed() {
        try {
            // Every write rewrites the whole JSON file on the caller's thread, and a disk error is
            // thrown to the writer; the real client does not throw disk errors from writes.
            Files.write(file.toPath(), new JSONObject(root).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Database not saved to " + file, e);
        }
        scheduleDispatch();
    }

    // ---- reads and listeners

    void listen(Query query, ValueEventListener listener) {
        live.add(new Live(query, listener));
        scheduleDispatch();
    }

    void stopListening(ValueEventListener listener) {
        for (Iterator<Live> it = live.iterator(); it.hasNext(); ) {
            if (it.next().listener == listener) it.remove();
        }
    }

    void readOnce(final Query query, final ValueEventListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot(query));
            }
        });
    }

    private void scheduleDispatch() {
        if (dispatchPending) return;
        dispatchPending = true;
        post(new Runnable() {
            @Override
            public void run() {
                dispatchPending = false;
                for (Live l : new ArrayList<>(live)) {
                    if (!live.contains(l)) continue;
                    DataSnapshot snapshot = snapshot(l.query);
                    Object value = snapshot.getValue();
                    if (value == null ? l.seen == null : value.equals(l.seen)) continue;
                    l.seen = value;
                    l.listener.onDataChange(snapshot);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot(Query query) {
        Object node = root;
        for (String key : query.path) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        node = copy(node);
        String key = query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
        if (query.orderBy == null || !(node instanceof Map)) {
            // Without orderBy, children keep the TreeMap's plain string key order, so "10" comes
            // before "9"; the real database puts integer keys first, in numeric order.
            return new DataSnapshot(key, node);
        }
        final String child = query.orderBy;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int c = compareValues(childValue(a.getValue(), child), childValue(b.getValue(), child));
                return c != 0 ? c : a.getKey().compareTo(b.getKey());
            }
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) {
            Object v = childValue(e.getValue(), child);
            if (query.hasStart && compareValues(v, query.start) < 0) continue;
            if (query.hasEnd && compareValues(v, query.end) > 0) continue;
            result.put(e.getKey(), e.getValue());
        }
        if (query.limit > 0) {
            Iterator<String> it = result.keySet().iterator();
            for (int extra = result.size() - query.limit; extra > 0; extra--) {
                it.next();
                it.remove();
            }
        }
        return new DataSnapshot(key, result.isEmpty() ? null : result);
    }

    private static Object childValue(Object node, String child) {
        return node instanceof Map ? ((Map<?, ?>) node).get(child) : null;
    }

    /**
     * Query order: no value, false, true, numbers, text, then objects.
     */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    // ---- mapping between objects and the tree

    @SuppressWarnings("unchecked")
    private static Object copy(Object tree) {
        if (!(tree instanceof Map)) return tree;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) tree).entrySet()) {
            copy.put(e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /**
     * Objects become maps of their public fields (those marked Exclude left out); nulls and empty
     * maps are not stored.
     */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toTree(e.getValue());
                if (v != null) map.put(String.valueOf(e.getKey()), v);
            }
        } else {
            // Only public fields are read, not getters, unlike the real mapper. A List has no
            // public fields, so it maps to null and is not stored, while the real database saves a
            // list as children keyed 0, 1, 2.
            for (Field f : value.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)) continue;
                try {
                    Object v = toTree(f.get(value));
                    if (v != null) map.put(f.getName(), v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    static Object fromTree(Object tree, Type type) {
        Class<?> c = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (tree == null) {
            if (c == double.class) return 0d;
            if (c == long.class) return 0L;
            if (c == int.class) return 0;
            if (c == boolean.class) return false;
            return null;
        }
        // Any stored value becomes text, so 5 gives "5"; the real mapper throws when a non-string
        // is read into a String.
        if (c == String.class) return String.valueOf(tree);
        if (c == Double.class || c == double.class) return ((Number) tree).doubleValue();
        if (c == Long.class || c == long.class) return ((Number) tree).longValue();
        if (c == Integer.class || c == int.class) return ((Number) tree).intValue();
        if (c == Boolean.class || c == boolean.class || c == Object.class) return tree;
        if (!(tree instanceof Map)) {
            throw new IllegalArgumentException("Cannot convert " + tree + " to " + c.getSimpleName());
        }
        Map<String, Object> map = (Map<String, Object>) tree;
        if (Map.class.isAssignableFrom(c)) {
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) result.put(e.getKey(), fromTree(e.getValue(), valueType));
            return result;
        }
        try {
            Object object = c.getConstructor().newInstance();
            for (Field f : c.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)
                        || !map.containsKey(f.getName())) continue;
                f.set(object, fromTree(map.get(f.getName()), f.getGenericType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + c.getSimpleName(), e);
        }
    }

    private static Map<String, Object> fromJson(JSONObject json) throws JSONException {
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object v = json.get(key);
            if (v instanceof JSONObject) v = fromJson((JSONObject) v);
            else if (v instanceof Integer) v = ((Integer) v).longValue();
            map.put(key, v);
        }
        return map;
    }
}
