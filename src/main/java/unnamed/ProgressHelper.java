/*
 * Shows and hides one indeterminate, non-cancelable progress dialog for a context that must be an
 * Activity. The dialog is built lazily on the first showMessage and reused afterwards, so later
 * calls keep the first message. It is shown only while the activity is neither finishing nor
 * destroyed. Exceptions from show and from dismiss are swallowed.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

public class ProgressHelper {

    private Context context;
    private ProgressDialog progressDialog;
    private int dialogStyle;

    public ProgressHelper(Context ctx) {
        this(ctx, R.style.ProgressDialogStyle);
    }

    public ProgressHelper(Context ctx, int dialogStyle) {
        this.context = ctx;
        this.dialogStyle = dialogStyle;
    }

    public void show() {
        showMessage(R.string.processando);
    }

    public void showMessage(int messageId) {

        // With a null context, showing does nothing, while dismiss still works because it checks
        // only the dialog.
        if(context == null) return;

        if (progressDialog == null) {

            // A style of 0 or less falls back to the default theme. The one-argument constructor
            // passes R.style.ProgressDialogStyle.
            if (dialogStyle > 0) {

                progressDialog = new ProgressDialog(context, dialogStyle);

            } else {
                progressDialog = new ProgressDialog(context);
            }

            progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setMessage(context.getApplicationContext().getResources().getString(messageId));
            progressDialog.setIndeterminate(true);
            // Neither a touch outside nor the back key closes the dialog, so only dismiss() does.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        showSafely();
    }


    /**
     * Safely show the dialog.
     * The dialog will be displayed only if the current activity is not about to be finished or destroyed.
     */
    private void showSafely(){

        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check isFinishing
        // alone.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {

            // The Activity cast is outside the try, so the context must be an Activity.
            if( !( (Activity) context ).isFinishing() && !( (Activity) context ).isDestroyed() ) {

                try{
                    // show can throw when the window token is no longer valid; the exception is
                    // caught and the dialog stays hidden.
                    progressDialog.show();
                }catch (Exception e){
                    // won't show the dialog
                }
            }
        } else {

            if( !( (Activity) context ).isFinishing() ) {

                try{
                    progressDialog.show();
                }catch (Exception e){
                    // won't show the dialog
                }
            }
        }
    }

    /**
     * Delegates to DialogUtils.dismissSafely and ignores any exception. The dialog object is kept,
     * so a later show reuses it.
     */
    public void dismiss() {
        if(progressDialog != null) {
            try {
                DialogUtils.dismissSafely(progressDialog);
            } catch (Exception e) {
            }
        }
    }
}
