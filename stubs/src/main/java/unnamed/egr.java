package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database DatabaseReference: a location in the local database.
 * a(value) sets it (null removes it), a(map, listener) updates some of its children.
 */
public class egr extends egy {

    public interface a {
        void a(egp error, egr ref);
    }

    egr(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public egr child(String childPath) {
        List<String> p = new ArrayList<>(path);
        p.addAll(Arrays.asList(childPath.split("/")));
        return new egr(database, p);
    }

    public egr push() {
        return child(database.pushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public WriteTask a(Object value) {
        WriteTask task = new WriteTask(database);
        try {
            database.set(path, value);
        } catch (RuntimeException e) {
            task.fail(e);
        }
        return task;
    }

    public void a(Map<String, Object> values, final a listener) {
        egp error = null;
        try {
            database.update(path, values);
        } catch (RuntimeException e) {
            error = new egp(e.getMessage());
        }
        final egp result = error;
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result, egr.this);
            }
        });
    }
}
