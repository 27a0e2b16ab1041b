package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth on this device: signInWithCredential signs in the account that a
 * Google ID token of the local sign-in stand-in names ("uid|name|email|photo"), signOut signs out,
 * and the auth-state listeners hear each change (and the state when they are added) on the main
 * thread.
 * The signed-in user lasts while the app runs.
 */
public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        tell(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] claims = credential.idToken == null ? new String[0] : credential.idToken.split("\\|", -1);
        if (claims.length != 4 || claims[0].isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Invalid Google ID token"));
        }
        currentUser = new FirebaseUser(claims[0], claims[1], claims[2],
                claims[3].isEmpty() ? null : Uri.parse(claims[3]));
        changed();
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
        changed();
    }

    private void changed() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            tell(listener);
        }
    }

    private void tell(final AuthStateListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }
}
