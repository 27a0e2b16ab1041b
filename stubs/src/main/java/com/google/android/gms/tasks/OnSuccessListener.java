package com.google.android.gms.tasks;

/**
 * Stand-in for the Google Play services task OnSuccessListener.
 */
public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
