package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Firebase Realtime Database DatabaseReference: a location in the local database.
 * setValue(value) sets it (null removes it), updateChildren(map, listener) updates some of its
 * children.
 */
public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /**
     * Names are not validated; the real child() throws on '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String childPath) {
        List<String> p = new ArrayList<>(path);
        p.addAll(Arrays.asList(childPath.split("/")));
        return new DatabaseReference(database, p);
    }

    public DatabaseReference push() {
        return child(database.pushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Writes before returning a finished task; the real task completes once the server confirms.
     */
    public Task<Void> setValue(Object value) {
        try {
            database.set(path, value);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> values, final CompletionListener listener) {
        DatabaseError error = null;
        try {
            database.update(path, values);
        } catch (RuntimeException e) {
            error = new DatabaseError(e.getMessage());
        }
        final DatabaseError result = error;
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result, DatabaseReference.this);
            }
        });
    }
}
