package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the Google Sign-In result: the account, when one was chosen.
 */
public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }
}
