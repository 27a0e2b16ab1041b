package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Google Sign-In on this device. The sign-in intent offers one local account; the
 * screen that answers it (the host, here) returns the intent to choose the account, or no data to
 * cancel. The account's ID token carries its claims as "uid|name|email|photo".
 */
public class SignInApis {

    public static final Object GOOGLE_SIGN_IN_API = new Object();

    public static final Client GOOGLE_SIGN_IN_CLIENT = new Client();

    static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ID_TOKEN = "idToken";

    public static class Client {

        public Intent getSignInIntent(GoogleApiClient client) {
            String photo = "android.resource://" + client.context.getPackageName() + "/drawable/avatar";
            return new Intent(ACTION).putExtra(EXTRA_ID_TOKEN,
                    "local|Manicure Local|local@manicure.device|" + photo);
        }

        public SignInResult getResultFromIntent(Intent data) {
            if (data == null || !ACTION.equals(data.getAction()) || !data.hasExtra(EXTRA_ID_TOKEN)) {
                return null;
            }
            String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
            return new SignInResult(new GoogleSignInAccount(idToken.split("\\|")[0], idToken));
        }
    }
}
