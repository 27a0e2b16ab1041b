/*
 * Signs the user in with Google, hands the account to Firebase, and then opens the main screen. A
 * tap on the sign-in button starts the Google sign-in intent, and onActivityResult turns a
 * successful account's ID token into a Firebase credential. Firebase then fires the auth state
 * listener, which starts MainActivity_ for a result the first time it sees a signed-in user. The
 * listener is attached only between onStart and onStop, and Firebase calls it with the current
 * state right after it is registered. When MainActivity_ finishes with ADMOB_ACTIVITY_REQUEST as
 * its result code, this screen finishes too.
 */
package com.obnonor.manicure;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import unnamed.ProgressHelper;

/**
 * Signs in to Firebase Authentication with a Google ID token.
 */
public class GoogleSignInActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener {

    private static final String TAG = "GoogleActivity";
    /**
     * Request code that tells onActivityResult the returned intent carries a Google sign-in
     * result.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Also used as a result code: MainActivity sets it before finishing, and this screen then
     * finishes too.
     */
    static final int ADMOB_ACTIVITY_REQUEST = 9002;

    private FirebaseAuth firebaseAuth;

    private FirebaseAuth.AuthStateListener authListener;

    private GoogleApiClient googleApiClient;

    /**
     * Set the first time the listener sees a signed-in user, so MainActivity_ is started at most
     * once per instance of this screen; later signed-in callbacks only update the button.
     */
    private boolean mainLaunched = false;
    /**
     * Spinner shown while Firebase checks the credential; dismissed when that check completes and
     * in updateUi.
     */
    private ProgressHelper progressHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_googlein);

        progressHelper = new ProgressHelper(this);
        TextView msgTexView = (TextView) findViewById(R.id.txt_msg);
        msgTexView.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Carrington.ttf"));

        // Button listeners
        findViewById(R.id.sign_in_button).setOnClickListener(this);

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        firebaseAuth = FirebaseAuth.getInstance();

        // Runs on every sign-in or sign-out, and once after registration in onStart with the
        // current state, so a user already signed in reaches MainActivity_ without tapping the
        // button.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    // User is signed in
                    Log.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
                    // The early return skips updateUi, so the button keeps its state until a later
                    // callback arrives.
                    if (!mainLaunched) {
                        mainLaunched = true;
                        Intent intent = new Intent(GoogleSignInActivity.this, MainActivity_.class);
                        startActivityForResult(intent, ADMOB_ACTIVITY_REQUEST);
                        return;
                    }
                } else {
                    // User is signed out
                    Log.d(TAG, "onAuthStateChanged:signed_out");
                }
                // Reached for signed-out users and for signed-in callbacks after MainActivity_ was
                // started; the button is hidden only when a user exists.
                updateUi(user);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        firebaseAuth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            firebaseAuth.removeAuthStateListener(authListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two request codes arrive here: the Google sign-in intent, and MainActivity_ started by
        // the auth listener.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null or unsuccessful result, which includes a cancelled account picker, leaves the
            // button visible.
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount account = result.getAccount();
                firebaseAuthWithGoogle(account);
            } else {
                // Google Sign In failed, update UI appropriately
                updateUi(null);
            }
        } else if (requestCode == ADMOB_ACTIVITY_REQUEST && resultCode == ADMOB_ACTIVITY_REQUEST) {
            // Any other result code from MainActivity_ returns the user here; mainLaunched stays
            // true, so the listener will not start it again, and a signed-in user sees this screen
            // with the button hidden.
            finish();
        }
    }

    /**
     * Exchanges the account's ID token for a Firebase credential. Success is not handled here:
     * Firebase signs the user in and the auth listener opens the main screen, so this callback
     * only reports failure and dismisses the spinner.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(TAG, "firebaseAuthWithGooogle:" + acct.getId());
        progressHelper.show();

        // The ID token is present because the sign-in options request it with the web client id;
        // the access token argument is not needed for Google credentials.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        Log.d(TAG, "signInWithCredential:onComplete:" + task.isSuccessful());

                        // If sign in fails, display a message to the user.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "signInWithCredential", task.getException());
                            Toast.makeText(GoogleSignInActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }

                        progressHelper.dismiss();
                    }
                });
    }

    private void signIn() {
        // The result comes back through onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void updateUi(FirebaseUser user) {
        // Dismissing here also clears a spinner left over from firebaseAuthWithGoogle.
        progressHelper.dismiss();
        if (user != null) {
            findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through enableAutoManage when the Google client cannot connect; the user only sees a
     * toast and can tap sign-in again.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Google Play Services could not be reached.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
        Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sign_in_button) {
            signIn();
        }
    }
}
