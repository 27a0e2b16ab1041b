package com.google.android.gms.tasks;

/**
 * Stand-in for the Google Play services task OnFailureListener.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
