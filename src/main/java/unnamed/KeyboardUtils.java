/*
 * Hides or shows the soft keyboard through InputMethodManager. hideKeyboard needs an Activity to
 * find the focused view and returns early when nothing has focus. showKeyboard toggles the
 * keyboard forced on, then requests focus for the given field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(Context context){
        if(context == null) return;
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A non-null context that is not an Activity fails this cast.
        View currentFocusedView = ((Activity) context).getCurrentFocus();
        if(currentFocusedView == null) return;
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText,Context context){
        if(context == null || editText == null) return;
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        editText.requestFocusFromTouch();
    }

}
