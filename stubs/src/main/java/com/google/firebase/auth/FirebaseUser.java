package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for the Firebase Auth user: a() the uid, g() the name, h() the photo, i() the e-mail.
 */
public class FirebaseUser {

    private final String uid;
    private final String name;
    private final String email;
    private final Uri photo;

    FirebaseUser(String uid, String name, String email, Uri photo) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.photo = photo;
    }

    public String a() {
        return uid;
    }

    public String g() {
        return name;
    }

    public Uri h() {
        return photo;
    }

    public String i() {
        return email;
    }
}
