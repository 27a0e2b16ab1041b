package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database DatabaseError.
 */
public class DatabaseError {

    /**
     * Only a message here; Firebase's DatabaseError also carries a code.
     */
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
