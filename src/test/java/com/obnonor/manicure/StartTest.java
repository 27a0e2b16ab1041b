/*
 * Checks the path from sign-in into the main host, then the host's own duties: drawer navigation,
 * interstitial pacing, the daily earnings recalculation, and the return to sign-in when no user is
 * present. launchSignIn is the shared entry. It clears any user, opens sign-in, clicks the button
 * and feeds the picker result back, leaving the activity sign-in starts next for the caller to
 * read. Tests that need no sign-in steps open the host through AppDriver.openMain instead.
 */
package com.obnonor.manicure;

import static com.obnonor.manicure.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AtendimentosFragment;
import unnamed.BannerAdSlot;
import unnamed.CalendarFragment;
import unnamed.ClientListFragment;
import unnamed.EarningsFragment;
import unnamed.HelpTipKey;
import unnamed.PaymentTabsFragment;
import unnamed.PriceSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity launchSignIn(int resultCode) {
        // Signing out first makes every run start from the button, whatever an earlier test left
        // signed in.
        FirebaseAuth.getInstance().signOut();
        idle();
        Activity signIn = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        idle();
        signIn.findViewById(R.id.sign_in_button).performClick();
        Intent pick = shadowOf(signIn).getNextStartedActivity();
        // Only an accepted pick carries data; a cancel sends null.
        shadowOf(signIn).receiveResult(pick, resultCode, resultCode == Activity.RESULT_OK ? pick : null);
        idle();
        return signIn;
    }

    @Test
    public void signingInOpensTheHomeTabsWithTheUserInTheDrawerHeader() {
        Activity signIn = launchSignIn(Activity.RESULT_OK);
        // launchSignIn already took the picker intent, so the next started activity is the host.
        Intent started = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), started.getComponent().getClassName());

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, started).setup().get();
        idle();
        assertTrue(AppDriver.screen(main) instanceof PaymentTabsFragment);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Próximos", tabs.getTabAt(0).getText().toString());
        assertEquals("Devedores", tabs.getTabAt(1).getText().toString());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        idle();
        // Once the drawer is open and the looper has idled, the header must show the signed-in
        // user's name and email.
        assertEquals("Manicure Local", ((TextView) main.findViewById(R.id.txt_display_name)).getText().toString());
        assertEquals("local@manicure.device", ((TextView) main.findViewById(R.id.txt_email)).getText().toString());

        drawer.closeDrawer(Gravity.START, false);
        // Back with the drawer closed finishes the host; passing its result code back to sign-in
        // must then finish sign-in too, so the user leaves instead of landing on the button again.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        shadowOf(signIn).receiveResult(started, shadowOf(main).getResultCode(), null);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void aCancelledSignInShowsTheButtonAgain() {
        Activity signIn = launchSignIn(Activity.RESULT_CANCELED);
        // A cancelled pick starts nothing, keeps the button visible and leaves no user signed in.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.sign_in_button).getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainActivity_ main = AppDriver.openMain().get();
        // Each pair holds a drawer item id and the fragment it must show; home comes last, so the
        // loop ends back on the start screen.
        Object[][] screens = {
                {R.id.nav_agendar, CalendarFragment.class}, {R.id.nav_apurar, AtendimentosFragment.class},
                {R.id.nav_clientes, ClientListFragment.class}, {R.id.nav_ganhos, EarningsFragment.class},
                {R.id.nav_precos, PriceSettingsFragment.class}, {R.id.nav_home, PaymentTabsFragment.class}};
        for (Object[] screen : screens) {
            AppDriver.navigate(main, (Integer) screen[0]);
            assertTrue(screen[1] + "", ((Class<?>) screen[1]).isInstance(AppDriver.screen(main)));
        }

        AppDriver.navigate(main, R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent is an ACTION_SEND carrying the share text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Manicure"));

        AppDriver.navigate(main, R.id.nav_subscription);
        // Subscription opens no screen and only shows a toast with the subscription_unavailable
        // string.
        assertEquals(main.getString(R.string.subscription_unavailable), ShadowToast.getTextOfLatestToast());

        AppDriver.navigate(main, R.id.menu_privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppDriver.navigate(main, R.id.menu_terms);
        assertEquals(TermsAndConditionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInterstitialShowsOnEveryNthCallOfASlot() {
        MainActivity_ main = AppDriver.openMain().get();
        // The slot's interval n is read from the app config under the slot's name; with n = 3,
        // calls 1 and 2 show nothing and call 3 shows the interstitial, and a second round repeats
        // that pattern.
        long n = ((com.obnonor.manicure.app.ManicureApp) main.getApplication()).getConfig()
                .getLong(BannerAdSlot.LOAD_BANNER_AGENDAMENTO.name());
        for (int round = 0; round < 2; round++) {
            for (int call = 1; call < n; call++) {
                // Clearing the shown dialogs before each call makes getLatestDialog report only
                // what that call opened.
                ShadowDialog.reset();
                main.showInterstitialIfDue(BannerAdSlot.LOAD_BANNER_AGENDAMENTO);
                assertNull(ShadowDialog.getLatestDialog());
            }
            main.showInterstitialIfDue(BannerAdSlot.LOAD_BANNER_AGENDAMENTO);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // After the second round the stored counter for the slot reads 0 rather than the -1
        // default, so the key was written and the count restarts on each show.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(main).getLong(BannerAdSlot.LOAD_BANNER_AGENDAMENTO.name(), -1));
    }

    @Test
    public void openingTheHostRecalculatesEarningsOnceADay() {
        MainActivity_ main = AppDriver.openMain().get();
        // Opening the host stores the time of the last earnings recalculation in ManicureAppPrefs
        // under the HelpTipKey name, so the value must be positive.
        long first = main.getSharedPreferences("ManicureAppPrefs", 0).getLong(HelpTipKey.DATA_ULTIMA_APURACAO_GANHOS.name(), 0);
        assertTrue(first > 0);
        // A second host opened on the same day must leave that stored time unchanged.
        Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        assertEquals(first, main.getSharedPreferences("ManicureAppPrefs", 0).getLong(HelpTipKey.DATA_ULTIMA_APURACAO_GANHOS.name(), 0));
    }

    @Test
    public void withoutAUserTheHostAsksToGoBackToSignIn() {
        FirebaseAuth.getInstance().signOut();
        idle();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle();
        // With no user, the host asks by dialog; confirming finishes it with the result code
        // asserted below.
        AppDriver.answer(com.afollestad.materialdialogs.DialogAction.POSITIVE);
        assertTrue(main.isFinishing());
        assertEquals(9002, shadowOf(main).getResultCode());
    }
}
