package unnamed;

import java.util.List;

/**
 * Stand-in for the Firebase Realtime Database Query: a location, optionally ordered by a child
 * with equal / range / limit-to-last filters. a(listener) listens live, b(listener) reads once and
 * c(listener) stops a live listener.
 */
public class egy {

    final FirebaseDatabase database;
    final List<String> path;
    String orderBy;
    Object start;
    Object end;
    boolean hasStart;
    boolean hasEnd;
    int limit;

    egy(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private egy copy() {
        egy q = new egy(database, path);
        q.orderBy = orderBy;
        q.start = start;
        q.end = end;
        q.hasStart = hasStart;
        q.hasEnd = hasEnd;
        q.limit = limit;
        return q;
    }

    public egy orderByChild(String child) {
        egy q = copy();
        q.orderBy = child;
        return q;
    }

    public egy startAt(Object value) {
        egy q = copy();
        q.start = value;
        q.hasStart = true;
        return q;
    }

    public egy endAt(Object value) {
        egy q = copy();
        q.end = value;
        q.hasEnd = true;
        return q;
    }

    public egy equalTo(Object value) {
        return startAt(value).endAt(value);
    }

    public egy limitToLast(int count) {
        egy q = copy();
        q.limit = count;
        return q;
    }

    public void a(ehb listener) {
        database.listen(this, listener);
    }

    public void b(ehb listener) {
        database.readOnce(this, listener);
    }

    public void c(ehb listener) {
        database.stopListening(listener);
    }
}
