/*
 * Shows the confirmation tip twice on a plain AppCompat activity and checks two things. Ticking
 * its disable box must be remembered in the named preferences, and a later call must skip the
 * dialog and confirm at once. A one-element array counts the onConfirm calls made from the lambda.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogHelperTest {

    @Test
    public void theCheckboxTurnsTheTipOffAndLaterCallsConfirmAtOnce() {
        Activity activity = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class)
                .setup().get();
        final int[] confirmed = {0};
        DialogInterface.OnClickListener onConfirm = (dialog, which) -> confirmed[0]++;

        ConfirmDialogHelper.mostrarDialogoConfirmacao(activity, 0, R.string.dica_cliente, "prefs", "KEY", onConfirm);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(0, confirmed[0]);
        ((CheckBox) dialog.findViewById(R.id.confirm_dialog_ck_disable)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener runs through a posted message, so the looper must idle before the
        // count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, confirmed[0]);

        ShadowDialog.reset();
        ConfirmDialogHelper.mostrarDialogoConfirmacao(activity, 0, R.string.dica_cliente, "prefs", "KEY", onConfirm);
        // With the preference set, the helper opens no dialog and calls onConfirm directly,
        // bringing the count to 2.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, confirmed[0]);
        assertTrue(activity.getSharedPreferences("prefs", 0).getBoolean("KEY", false));
    }
}
