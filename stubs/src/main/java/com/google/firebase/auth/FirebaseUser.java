package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for the Firebase Auth user: its uid, name, photo and e-mail.
 */
public class FirebaseUser {

    private final String uid;
    private final String name;
    private final String email;
    private final Uri photo;

    /**
     * Values are fixed at sign-in here, while Firebase's own FirebaseUser is abstract.
     */
    FirebaseUser(String uid, String name, String email, Uri photo) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.photo = photo;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return name;
    }

    public Uri getPhotoUrl() {
        return photo;
    }

    public String getEmail() {
        return email;
    }
}
