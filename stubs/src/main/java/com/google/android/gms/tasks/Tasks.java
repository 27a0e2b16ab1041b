package com.google.android.gms.tasks;

/**
 * Stand-in for the Google Play services Tasks: tasks that have already finished.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }
}
