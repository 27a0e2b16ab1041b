/*
 * Base fragment whose options menu is driven by the marker interfaces a subclass implements.
 * onCreate turns the menu on, onCreateOptionsMenu inflates one layout per matching interface, and
 * onOptionsItemSelected routes item ids back to that interface's callback. Subclasses that
 * implement TitledFragment also keep their state in the arguments bundle under "savedState".
 * saveState writes it on instance-state save and on stop, and restoreState hands it back once the
 * view is created. Subclasses fill and read that bundle through the onSaveState and onRestoreState
 * hooks.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class BaseMenuFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Menu callbacks only fire after setHasOptionsMenu(true), so fragments that implement none
        // of the checked interfaces get no options menu.
        if(hasActionMenu())
            setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring after the view exists lets onRestoreState overrides write straight into views.
        if(this instanceof TitledFragment)
            restoreState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        
        // The checks are independent, so a fragment implementing several interfaces gets every
        // matching layout merged into one menu, in this order.
        if(this instanceof ClientListActions)
            inflater.inflate(getMenuLayout(), menu);

        if(this instanceof ViewActionListener)
            inflater.inflate(getFilterMenuLayout(), menu);

        if(this instanceof ActionListener)
            inflater.inflate(getActionMenuLayout(), menu);

        if(this instanceof EarningsCallback)
            inflater.inflate(getSelectionMenuLayout(), menu);
    }

    /**
     * The layout getters are public so subclasses can override them to supply a different menu
     * resource.
     */
    public int getMenuLayout(){
        return R.menu.menu_adicionar;
    }

    public int getSelectionMenuLayout(){
        return R.menu.menu_ganhos;
    }

    public int getFilterMenuLayout() {
        return R.menu.menu_filtro;
    }

    public int getActionMenuLayout() { return R.menu.menu_salvar; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        View clickedItemView;

        // A known id returns true even when the fragment lacks the matching interface, which
        // consumes the event. Unknown ids return false, leaving them for the activity or other
        // fragments.
        switch(item.getItemId()) {

            case R.id.action_apurar:
                if(this instanceof EarningsCallback)
                    ((EarningsCallback) this).notifyListener();
                return true;

            case R.id.action_group:
                if (this instanceof ClientListActions)
                    ((ClientListActions) this).onAction();

                return true;

            case R.id.action_filter:
                if(this instanceof  ViewActionListener) {
                    // The view is looked up through getActivity(), so it can be null if the item is not on
                    // screen.
                    clickedItemView = getActivity().findViewById(R.id.action_filter);
                    ((ViewActionListener) this).onViewAction(clickedItemView);
                }

                return true;

            case R.id.action_add:
                if(this instanceof ActionListener)
                    ((ActionListener) this).onAction();

                return true;
        }

        return false;
    }

    /**
     * SelectableMarker enables the options menu here, but onCreateOptionsMenu inflates nothing for
     * it.
     */
    private boolean hasActionMenu(){
        return this instanceof ActionListener ||
            this instanceof ClientListActions ||
            this instanceof SelectableMarker ||
            this instanceof EarningsCallback ||
            this instanceof ViewActionListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved here and again in onStop, so the arguments also get fresh state when a
        // fragment stops without an instance-state save.
        if(this instanceof TitledFragment)
            saveState();
    }

    @Override
    public void onStop(){
        super.onStop();
        if(this instanceof TitledFragment)
            saveState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Save fragment state to be recreated later if we lose the context
    private void saveState() {
        Bundle state = new Bundle();

        // Without a view there is nothing to save, so the state saved earlier is kept.
        if(getView() == null)
            return;
        // Arguments are kept by the framework when a fragment is recreated, so a bundle stored
        // there outlives the view. Each save replaces the previous one.
        onSaveState(state);

        Bundle args = getArguments();

        // Without arguments, the collected state is dropped.
        if(args != null)
            args.putBundle("savedState", state);
    }

    /**
     * No-op by default; subclasses add their view state to the given bundle.
     */
    protected void onSaveState(Bundle state) {

    }

    protected void onRestoreState(Bundle state) {

    }

    /**
     * Does nothing when there are no arguments or nothing has been saved yet.
     */
    private void restoreState() {
        Bundle args = getArguments();
        if (args != null) {
            Bundle state = args.getBundle("savedState");
            if (state != null) {
                onRestoreState(state);
            }
        }
    }

    @Override
    protected void goBack() {
        // If getActivity() returns null, going back does nothing.
        FragmentActivity activity = getActivity();

        if(activity != null)
            activity.onBackPressed();
    }

}
