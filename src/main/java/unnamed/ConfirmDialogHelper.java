/*
 * Shows a tip dialog unless the user ticked its opt-out checkbox. That choice is stored as a
 * boolean under a caller-given key in a caller-named SharedPreferences file. When the dialog is
 * suppressed, the confirm listener is called directly, so callers get the same callback whether or
 * not the dialog appears.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

public class ConfirmDialogHelper {

    /**
     * Same dialog without any action on OK.
     */
    public static void mostrarDialogo(Context context, int title, int message, String prefsName, String paramPref) {
        mostrarDialogoConfirmacao(context, title, message, prefsName, paramPref, null);
    }

    public static void mostrarDialogoConfirmacao(final Context context, int title, int message, final String preferencias, final String chave, final DialogInterface.OnClickListener onConfirm) {
        if (context == null) {
            return;
        }
        SharedPreferences settings = context.getApplicationContext().getSharedPreferences(preferencias, Context.MODE_PRIVATE);
        // The default is false, so the dialog is shown until a key has been saved as true.
        boolean disableDialog = settings.getBoolean(chave, false);
        if (disableDialog == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.confirm_dialog, null);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.confirm_dialog_ck_disable);
            builder.setView(view);
            builder.setTitle(R.string.yes_button_text);
            builder.setIcon(R.drawable.ic_dica);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok_button_text, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(preferencias, Context.MODE_PRIVATE).edit();
                    // The checkbox state is written on every OK. An unticked box stores false, and
                    // the dialog keeps appearing.
                    editor.putBoolean(chave, checkBox.isChecked());
                    // commit writes synchronously, so the preference is saved before onConfirm
                    // runs.
                    editor.commit();
                    dialog.cancel();
                    if (onConfirm != null) {
                        onConfirm.onClick(dialog, whichButton);
                    }
                }
            });
            builder.show();
        } else if (onConfirm != null) {
            // The suppressed path passes a null dialog, so listeners must not use the dialog
            // argument.
            onConfirm.onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
