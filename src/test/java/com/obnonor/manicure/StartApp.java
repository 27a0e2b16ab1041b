/*
 * Walks the app's first screens in order: sign-in, then home after an accepted account pick, then
 * home with the drawer open. Each screen goes to show, which lays the window out at a fixed size
 * and writes a text list and a PNG named after the step. The steps must stay in this order,
 * because each screen is reached from the intent the one before it started.
 */
package com.obnonor.manicure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric as the host: starts the app from its launcher, plays the part of the Google account
 * picker when the app asks for it, and writes what each screen shows (its texts and a picture)
 * under target/screens. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final File out = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The output directory has to exist before show opens its files, or the writers fail.
        out.mkdirs();
        Activity signIn = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        show("1-sign-in", signIn);

        signIn.findViewById(R.id.sign_in_button).performClick();
        Intent pick = shadowOf(signIn).getNextStartedActivityForResult().intent;
        // The picker request intent is handed back as its own result data with RESULT_OK, as if an
        // account had been chosen.
        shadowOf(signIn).receiveResult(pick, Activity.RESULT_OK, pick);
        // Running the queued main-thread work lets sign-in finish its result handling and start
        // the main activity before that intent is read.
        ShadowLooper.idleMainLooper();

        Intent main = shadowOf(signIn).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(MainActivity_.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        show("2-home", home);

        android.support.v4.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation means the next picture shows the drawer fully open.
        drawer.openDrawer(android.view.Gravity.START, false);
        ShadowLooper.idleMainLooper();
        show("3-drawer", home);
    }

    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 480 by 800 pixels gives every screen the same size
        // as the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            texts(root, texts);
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void texts(View view, PrintWriter texts) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden texts
        // never reach the list. The remaining views are walked depth-first in child order, writing
        // one line per non-empty TextView.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
