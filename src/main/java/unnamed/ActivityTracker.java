/*
 * Forwards the application's activity lifecycle events to subscriber objects. The constructor
 * takes the application from any context and creates a LifecycleRegistrar only from API 14.
 * Without a registrar, register returns false and unregisterAll does nothing. Each register call
 * wraps the given ActivityCallbacks in a platform callback object, registers it with the
 * application and remembers it, so unregisterAll can later detach every adapter it recorded.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers activity lifecycle callbacks on the application.
 */
public class ActivityTracker {
    private final Application application;
    /**
     * Stays null below API 14, and both public methods check it before use.
     */
    private LifecycleRegistrar registrar;

    public ActivityTracker(Context context) {
        // Casting the result of getApplicationContext() means any Context can be passed in, while
        // callbacks are always registered on the application itself.
        this.application = ((Application) context.getApplicationContext());
        if (Build.VERSION.SDK_INT >= 14) this.registrar = new LifecycleRegistrar(this.application);
    }

    /**
     * Register a {@link ActivityCallbacks} listener that catches activity lifecycle events.
     * On SDKs lower than api 14, this will have no effect.
     *
     * @param callbacks {@link ActivityCallbacks} subscriber.
     * @return True if the callbacks have been registered.
     */
    public boolean register(ActivityCallbacks callbacks) {
        // Short-circuits to false when there is no registrar, so older SDKs never reach the
        // lifecycle API.
        return registrar != null && registrar.registerCallbacks(callbacks);
    }

    public void unregisterAll() {
        if (registrar != null) {
            registrar.unregisterAll();
        }
    }

    /**
     * Every event has an empty default body, so a subscriber overrides only the events it needs
     * and the rest are ignored.
     */
    public static abstract class ActivityCallbacks {
        public void onActivityStarted(Activity activity) {

        }

        public void onActivityResumed(Activity activity) {

        }

        public void onActivityPaused(Activity activity) {

        }

        public void onActivityStopped(Activity activity) {

        }

        public void onActivityDestroyed(Activity activity) {

        }

        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }
    }

    static class LifecycleRegistrar {
        /**
         * Keeps each adapter handed to the application, because unregistering needs the exact
         * object that was registered.
         */
        private final Set<Application.ActivityLifecycleCallbacks> registeredCallbacks = new HashSet<>();
        private final Application application;

        LifecycleRegistrar(Application application) {
            this.application = application;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void unregisterAll() {
            // Detaches every adapter that registerCallbacks recorded from the application.
            for (Application.ActivityLifecycleCallbacks callbacks : registeredCallbacks) {
                application.unregisterActivityLifecycleCallbacks(callbacks);
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean registerCallbacks(final ActivityCallbacks callbacks) {
            if (application != null) {
                // A new adapter is built on each call, so registering the same ActivityCallbacks
                // twice adds two distinct set entries and delivers each event to it twice.
                Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        callbacks.onActivityCreated(activity, savedInstanceState);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        callbacks.onActivityStarted(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        callbacks.onActivityResumed(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        callbacks.onActivityPaused(activity);
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        callbacks.onActivityStopped(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        callbacks.onActivitySaveInstanceState(activity, outState);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        callbacks.onActivityDestroyed(activity);
                    }
                };

                // The adapter is added to the set only after registration with the application has
                // returned.
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
                registeredCallbacks.add(activityLifecycleCallbacks);
                return true;
            } else {
                // Reached only when the registrar was built with a null application.
                return false;
            }
        }
    }
}
