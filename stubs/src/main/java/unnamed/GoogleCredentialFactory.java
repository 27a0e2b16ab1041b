package unnamed;

import com.google.firebase.auth.AuthCredential;

/**
 * Stand-in for Firebase's GoogleAuthProvider: a credential from a Google ID token.
 */
public class GoogleCredentialFactory {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
