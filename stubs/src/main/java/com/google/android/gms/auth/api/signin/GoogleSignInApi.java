package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Sign-In on this device. The sign-in intent offers one local account; the
 * screen that answers it (the host, here) returns the intent to choose the account, or no data to
 * cancel. The account's ID token carries its claims as "uid|name|email|photo".
 */
public class GoogleSignInApi {

    static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ID_TOKEN = "idToken";

    public Intent getSignInIntent(GoogleApiClient client) {
        String photo = "android.resource://" + client.getContext().getPackageName() + "/drawable/avatar";
        return new Intent(ACTION).putExtra(EXTRA_ID_TOKEN,
                "local|Manicure Local|local@manicure.device|" + photo);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !ACTION.equals(data.getAction()) || !data.hasExtra(EXTRA_ID_TOKEN)) {
            return null;
        }
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        return new GoogleSignInResult(new GoogleSignInAccount(idToken.split("\\|")[0], idToken));
    }
}
