package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for the Firebase Realtime Database Query: a location, optionally ordered by a child
 * with equal / range / limit-to-last filters. addValueEventListener listens live,
 * addListenerForSingleValueEvent reads once and removeEventListener stops a live listener.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    String orderBy;
    Object start;
    Object end;
    boolean hasStart;
    boolean hasEnd;
    int limit;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Every builder copies and overwrites, so a repeated orderByChild, startAt, endAt, equalTo or
     * limitToLast replaces the earlier value; Firebase throws on these, and on a limit below 1.
     */
    private Query copy() {
        Query q = new Query(database, path);
        q.orderBy = orderBy;
        q.start = start;
        q.end = end;
        q.hasStart = hasStart;
        q.hasEnd = hasEnd;
        q.limit = limit;
        return q;
    }

    public Query orderByChild(String child) {
        Query q = copy();
        q.orderBy = child;
        return q;
    }

    public Query startAt(Object value) {
        Query q = copy();
        q.start = value;
        q.hasStart = true;
        return q;
    }

    public Query endAt(Object value) {
        Query q = copy();
        q.end = value;
        q.hasEnd = true;
        return q;
    }

    public Query equalTo(Object value) {
        return startAt(value).endAt(value);
    }

    public Query limitToLast(int count) {
        Query q = copy();
        q.limit = count;
        return q;
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.readOnce(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(listener);
    }
}
