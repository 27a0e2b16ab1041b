/*
 * Drives the signed-in main screen through the earnings, base price and document pages, seeding
 * records with Seed and reading them back through repositories and loaders. Each test builds its
 * own main activity with AppDriver and works the screens through menu actions and dialog answers.
 * The steps must follow the order the screens ask for: navigate, edit, trigger the action, then
 * answer each dialog as it opens.
 */
package com.obnonor.manicure;

import static com.obnonor.manicure.AgendaJobsTest.menuAction;
import static com.obnonor.manicure.AppDriver.answer;
import static com.obnonor.manicure.AppDriver.app;
import static com.obnonor.manicure.AppDriver.idle;
import static com.obnonor.manicure.ClientJobsTest.row;
import static com.obnonor.manicure.ClientJobsTest.rows;
import static com.obnonor.manicure.ClientJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Seed.all;
import static unnamed.Seed.client;
import static unnamed.Seed.hoursFromNow;
import static unnamed.Seed.one;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Client;
import unnamed.ClientLoader;
import unnamed.EarningsFragment;
import unnamed.PriceSettings;
import unnamed.PriceSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Test
    public void earningsShowEachPeriodAndTheApurarActionRecalculates() {
        AppDriver.signIn();
        Client ana = client(app(), "c1", 0);
        unnamed.Seed.attendance(app(), "a1", ana, hoursFromNow(0) + 60_000L, "Pago", 50, 50);
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_ganhos);
        // There is one row per DateRangePreset value, so adding a preset changes the expected
        // count; row 0 is today's period, and amounts use a comma as decimal separator.
        assertEquals(unnamed.DateRangePreset.values().length, rows(main, R.id.recycler_view));
        View today = row(main, R.id.recycler_view, 0);
        assertEquals("Hoje, até agora", text(today, R.id.period_label));
        assertEquals("50,00", text(today, R.id.value_text));
        // Expanding a card shows its detail container in place, inside the same row.
        today.findViewById(R.id.expand_button).performClick();
        assertEquals(View.VISIBLE, today.findViewById(R.id.detail_container).getVisibility());

        // The second attendance is seeded after the screen has loaded, so today's total reaches
        // 80,00 (50 + 30) only if the apurar action recalculates, and the screen must stay on
        // EarningsFragment while it does.
        unnamed.Seed.attendance(app(), "a2", ana, hoursFromNow(0) + 60_000L, "Pago", 30, 30);
        menuAction(main, R.id.action_apurar);
        assertTrue(AppDriver.screen(main) instanceof EarningsFragment);
        assertEquals("80,00", text(row(main, R.id.recycler_view, 0), R.id.value_text));
    }

    @Test
    public void basePricesAreSavedAndCanBeCopiedToEveryClient() {
        AppDriver.signIn();
        client(app(), "c1", 0);
        client(app(), "c2", 0);
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_precos);
        ((EditText) main.findViewById(R.id.valor_mao)).setText("4200");
        // The typed 4200 is read with two implied decimal places, so adding saves a base mão price
        // of 42,00.
        menuAction(main, R.id.action_add);
        // The first positive answer saves the base prices, but clients keep their own prices, 30
        // for mão here, until the second dialog is answered.
        answer(DialogAction.POSITIVE);
        PriceSettings saved = one(new PriceSettingsRepository(app()));
        assertEquals(42.0, saved.valorMao, 0.001);
        assertEquals(30.0, one(new ClientLoader(app(), "c1")).valorMao, 0.001);

        // Confirming the copy overwrites every client's prices with the base ones, including pé,
        // which was left at zero.
        answer(DialogAction.POSITIVE);
        for (Client c : all(new ClientLoader(app()))) {
            assertEquals(42.0, c.valorMao, 0.001);
            assertEquals(0.0, c.valorPe, 0.001);
        }
    }

    @Test
    public void keepingClientPricesLeavesThemAndClosesTheProgress() {
        MainActivity_ main = AppDriver.openMain().get();
        client(app(), "c1", 0);
        AppDriver.navigate(main, R.id.nav_precos);
        ((EditText) main.findViewById(R.id.valor_pe)).setText("3300");
        // The typed 3300 becomes a base pé price of 33,00 once the positive answer saves it; the
        // negative answer then declines the copy, so the client keeps 35.
        menuAction(main, R.id.action_add);
        answer(DialogAction.POSITIVE);
        answer(DialogAction.NEGATIVE);
        assertEquals(33.0, one(new PriceSettingsRepository(app())).valorPe, 0.001);
        assertEquals(35.0, one(new ClientLoader(app(), "c1")).valorPe, 0.001);
        // No progress dialog may be left showing once the copy has been declined.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.ProgressDialog) assertTrue(!d.isShowing());
        }
    }

    @Test
    public void thePolicyAndTermsPagesOpenTheirAddressAndClose() {
        Class<?>[] pages = {PrivacyPolicyActivity.class, TermsAndConditionsActivity.class};
        String[] addresses = {"https://app-docs.example/index.html", "https://app-docs.example/termos.html"};
        // The two arrays are paired by index: each page must load its own address into its WebView
        // during setup and finish when its close button is pressed.
        for (int i = 0; i < pages.length; i++) {
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) pages[i]).setup().get();
            assertEquals(addresses[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            page.findViewById(R.id.btn_fechar).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
