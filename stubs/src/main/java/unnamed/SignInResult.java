package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for the Google Sign-In result: the account, when one was chosen.
 */
public class SignInResult {

    private final GoogleSignInAccount account;

    SignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }
}
