/*
 * Base for fragments hosted by an AbstractBaseDrawerActivity: onAttach rejects any other host,
 * which lets the navigation helpers cast getActivity() to it. replaceFragment names the
 * transaction after the fragment's simple class name. goBack runs the activity's back handling,
 * then posts a NavigationHelper callback. Both helpers do nothing when the activity is absent or
 * finishing.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.marcelosmith77.android.easydrawer.activity.AbstractBaseDrawerActivity;

public abstract class BaseFragment extends Fragment {

    protected void replaceFragment(Fragment fragment, boolean addToBackStack){
        String fragmentName = fragment.getClass().getSimpleName();
        // Two instances of the same fragment class therefore get the same name.
        replaceFragmentNamed(fragment,fragmentName,addToBackStack);
    }

    protected void replaceFragmentNamed(Fragment fragment, String fragmentName, boolean addToBackStack){
        FragmentActivity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            ((AbstractBaseDrawerActivity)activity).replaceFragment(fragment,fragmentName,addToBackStack,false);
        }
    }

    protected void goBack(){
        FragmentActivity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // getActivity() is read again when the runnable runs, after onBackPressed, instead of
                    // reusing the checked activity.
                    NavigationHelper.afterBack(getActivity());
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so the casts in replaceFragmentNamed cannot meet another activity
        // type.
        if (!(context instanceof AbstractBaseDrawerActivity)) {
            throw new RuntimeException(context.toString()
                    + " must extends AbstractBaseDrawerActivity");
        }
    }
}
