package unnamed;

import android.os.Bundle;
import android.view.View;

public class LoadingFragment extends BaseDialogFragment {

    protected ProgressHelper progressHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        a(1, 2131624113);
        super.onCreate(savedInstanceState);

        // Built in onCreate, so onDestroyView can call dismiss without a null check.
        progressHelper = new ProgressHelper(m());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        progressHelper.dismiss();
        KeyboardUtils.hideKeyboard(m());

        KeyboardUtils.hideKeyboard(m());
    }

}
