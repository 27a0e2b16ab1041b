package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the Google Sign-In options. f is the default sign-in; the builder a asks for an ID
 * token (a), for the e-mail (b) and builds (d).
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions f = new GoogleSignInOptions(null, false);

    public final String serverClientId;
    public final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public static class a {

        private String serverClientId;
        private boolean email;

        public a(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        public a a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public a b() {
            email = true;
            return this;
        }

        public GoogleSignInOptions d() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
