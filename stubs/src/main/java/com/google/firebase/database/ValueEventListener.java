package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database ValueEventListener: onDataChange receives the data,
 * onCancelled a failure.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
