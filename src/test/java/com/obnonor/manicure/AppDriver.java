package com.obnonor.manicure;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HelpTipKey;

/**
 * Drives the app as a user does, for the job tests: a signed-in user opens the drawer host and
 * picks screens from the drawer, answers dialogs, and sees lists laid out on a phone-sized screen.
 */
public class AppDriver {

    public static void idle() {
        unnamed.Seed.idle();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void signIn() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("local|Ana|ana@test|", null));
        idle();
    }

    /**
     * The help tips, as a user who has turned each one off with its checkbox.
     */
    public static void tipsOff() {
        android.content.SharedPreferences.Editor editor = app().getSharedPreferences("ManicureAppPrefs", 0).edit();
        for (HelpTipKey key : HelpTipKey.values()) {
            if (key.name().startsWith("DICA_")) editor.putBoolean(key.name(), true);
        }
        editor.commit();
    }

    public static ActivityController<MainActivity_> openMain() {
        signIn();
        tipsOff();
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        return controller;
    }

    public static void navigate(MainActivity_ main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
        layout(main);
    }

    public static Fragment screen(MainActivity_ main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    public static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Presses a button of the question or alert on screen.
     */
    public static void answer(DialogAction action) {
        ((MaterialDialog) dialog()).getActionButton(action).performClick();
        idle();
    }
}
