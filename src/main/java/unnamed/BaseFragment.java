package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.marcelosmith77.android.easydrawer.activity.AbstractBaseDrawerActivity;

public abstract class BaseFragment extends fh {

    protected void replaceFragment(fh fragment, boolean addToBackStack){
        // The simple class name becomes the name, so two fragments of the same class share it.
        String fragmentName = fragment.getClass().getSimpleName();
        replaceFragmentNamed(fragment,fragmentName,addToBackStack);
    }

    protected void replaceFragmentNamed(fh fragment, String fragmentName, boolean addToBackStack){
        FragmentActivity activity = m();
        // Nothing happens when there is no activity or it is finishing.
        if(activity != null && !activity.isFinishing()) {
            ((AbstractBaseDrawerActivity)activity).a(fragment,fragmentName,addToBackStack,false);
        }
    }

    protected void goBack(){
        FragmentActivity activity = m();
        if(activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // m() is read again when the runnable runs, after onBackPressed, instead of
                    // reusing the checked activity.
                    NavigationHelper.afterBack(m());
                }
            });
        }
    }

    /**
     * Rejects any host that is not an AbstractBaseDrawerActivity, so the cast in
     * replaceFragmentNamed holds.
     */
    @Override
    public void a(Context context) {
        super.a(context);
        if (!(context instanceof AbstractBaseDrawerActivity)) {
            throw new RuntimeException(context.toString()
                    + " must extends AbstractBaseDrawerActivity");
        }
    }
}
