/*
 * Runs an AlphaAnimation on a view between fully transparent and fully opaque, with both
 * directions sharing one helper.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades a view in or out over the given milliseconds; the listener hears the end.
 */
public class ViewAnimator {

    public static void fadeIn(View view, long duration, AnimationEndListener listener) {
        // The view is made visible first, since an animation on a hidden view would not be seen.
        view.setVisibility(View.VISIBLE);
        fade(view, 0f, 1f, duration, listener);
    }

    public static void fadeOut(View view, long duration, AnimationEndListener listener) {
        // Visibility is left as it is, and the view is drawn at full alpha again once the
        // animation ends unless the listener hides it.
        fade(view, 1f, 0f, duration, listener);
    }

    private static void fade(View view, float from, float to, long duration, AnimationEndListener listener) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
