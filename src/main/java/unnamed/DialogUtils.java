/*
 * Builds and shows MaterialDialog dialogs: a yes/no question with a question icon and attention
 * title, and a single-OK error dialog with an error icon. Each builder first calls
 * KeyboardUtils.hideKeyboard, so a non-null context must be an Activity. The string-message
 * question and alert helpers delegate to these with fixed buttons or title. dismissSafely checks
 * the host activity before dismissing, and dismissDialog drops any exception dismiss throws.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {

    public static void showQuestionDialog(Context context,@StringRes int message,MaterialDialog.SingleButtonCallback yesCallback,MaterialDialog.SingleButtonCallback noCallback){
        // hideKeyboard casts a non-null context to Activity, so any other context throws here
        // before a dialog is built.
        KeyboardUtils.hideKeyboard(context);
        new MaterialDialog.Builder(context)
                .iconRes(R.drawable.ic_alert_question)
                .title(R.string.attention)
                .content(message)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive(yesCallback)
                .onNegative(noCallback)
                .build().show();
    }

    /**
     * Like showQuestionDialog, but the message is text rather than a resource, and it reuses the
     * custom builder with yes and no buttons.
     */
    public static void showQuestionMessage(Context context,String message,MaterialDialog.SingleButtonCallback yesCallback,MaterialDialog.SingleButtonCallback noCallback){
        showQuestionDialogCustom(context,message,R.string.yes,R.string.no,yesCallback,noCallback);
    }

    public static void showQuestionDialogCustom(Context context, String message, @StringRes int positiveButton,
                                                @StringRes int negativeButton, MaterialDialog.SingleButtonCallback yesCallback, MaterialDialog.SingleButtonCallback noCallback){
        KeyboardUtils.hideKeyboard(context);
        new MaterialDialog.Builder(context)
                .iconRes(R.drawable.ic_alert_question)
                .title(R.string.attention)
                .content(message)
                .positiveText(positiveButton)
                .negativeText(negativeButton)
                .onPositive(yesCallback)
                .onNegative(noCallback)
                .build().show();
    }

    public static void showAlertDialog(Context context,@StringRes int message){
        // With a null listener, pressing OK runs no callback.
        showAlertDialogWithListener(context,message,null);
    }

    public static void showAlertDialogWithListener(Context context, @StringRes int message, MaterialDialog.SingleButtonCallback okListener){
        showErrorDialog(context, R.string.attention, message,okListener);
    }

    public static void showErrorDialog(Context context,@StringRes int title,@StringRes int message,MaterialDialog.SingleButtonCallback okListener){
        KeyboardUtils.hideKeyboard(context);
        new MaterialDialog.Builder(context)
                .iconRes(R.drawable.ic_alert_error)
                .title(title)
                .content(message)
                .positiveText(R.string.ok)
                .onPositive(okListener)
                .build()
                .show();
    }

    //------------------------------------------------------------
    // Safely utilities
    //------------------------------------------------------------

    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // The host activity is looked for one level down: the dialog's context is cast to
            // ContextWrapper and its base context checked.
            ContextWrapper contextWrapper = (ContextWrapper) dialog.getContext();
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                // isDestroyed exists only from API 17, so older versions check isFinishing alone.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                        dismissDialog(dialog);
                    }
                } else {
                    if (!((Activity) baseContext).isFinishing()) {
                        dismissDialog(dialog);
                    }
                }
            } else {
                // With no Activity underneath there is no lifecycle state to check, so it
                // dismisses directly.
                dismissDialog(dialog);
            }
        }
    }

    public static void dismissDialog(Dialog dialog) {
        // Any exception from dismiss is caught and dropped, so callers never see a failure here.
        try {
            dialog.dismiss();
        }
        catch (Exception ex) {
            //Silently fails
        }
    }

}
