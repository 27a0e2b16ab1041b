package com.obnonor.manicure.app;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obnonor.manicure.R;

/**
 * The application. Code without a Context of its own reads resources through getInstance(); the remote
 * config starts from the defaults in res/xml.
 */
public class ManicureApp extends Application {

    private static ManicureApp instance;

    private FirebaseRemoteConfig config;

    public static ManicureApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        config = new FirebaseRemoteConfig();
        config.setDefaults(this, R.xml.remote_config_defaults);
    }

    public FirebaseRemoteConfig getConfig() {
        return config;
    }
}
