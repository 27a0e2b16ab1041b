/*
 * Dialog fragment base that owns a ProgressHelper bound to the host activity. It dismisses that
 * helper and hides the keyboard when its view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

public class LoadingFragment extends DialogFragment {

    protected ProgressHelper progressHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The style is set before super.onCreate, ahead of the dialog being built.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
        super.onCreate(savedInstanceState);

        // The fragment is attached during onCreate, so getActivity() returns the activity that
        // ProgressHelper later casts to Activity.
        progressHelper = new ProgressHelper(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // progressHelper is set in onCreate, which comes before onDestroyView, so it is non-null
        // here.
        progressHelper.dismiss();
        KeyboardUtils.hideKeyboard(getActivity());

        KeyboardUtils.hideKeyboard(getActivity());
    }

}
