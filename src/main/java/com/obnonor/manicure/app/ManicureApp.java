package com.obnonor.manicure.app;

import android.app.Application;

/**
 * The application. Code without a Context of its own reads resources through a().
 */
public class ManicureApp extends Application {

    private static ManicureApp instance;

    public static ManicureApp a() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
