package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' ImageManager. It fetches nothing: the listener hears, on the
 * main thread, that no image was loaded for the URI, and loads it its own way.
 */
public class ImageManager {

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }

    public static ImageManager create(Context context) {
        return new ImageManager();
    }

    public void loadImage(final OnImageLoadedListener listener, final Uri uri) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onImageLoaded(uri, null, false);
            }
        });
    }
}
