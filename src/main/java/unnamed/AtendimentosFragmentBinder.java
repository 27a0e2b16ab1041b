/*
 * Attaches AtendimentosFragment to fragment_atendimentos. onCreate registers this fragment with
 * its own notifier, onViewCreated fires it, and onViewChanged looks up the RecyclerView and the
 * empty view before calling afterViews. No fragment arguments are read. onDestroyView drops the
 * view references after the parent has cancelled its query.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtendimentosFragmentBinder extends AtendimentosFragment implements HasViews, OnViewChangedListener {
  private View rootView;

  /**
   * Per-instance notifier. It is fired in onViewCreated, which leads to onViewChanged.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle icicle) {
    // The previous notifier is saved so it can be put back once registration is done.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    inject(icicle);
    super.onCreate(icicle);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    // Returns null before the root view exists and after onDestroyView().
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Used only when the parent returns no view. attachToRoot is false because the fragment
      // manager attaches it.
      rootView = inflater.inflate(R.layout.fragment_atendimentos, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // super.onDestroyView() cancels carregador before the view references are dropped.
    super.onDestroyView();
    rootView = null;
    recyclerView = null;
    emptyView = null;
  }

  private void inject(Bundle icicle) {
    // Only registers for view changes. This fragment has no arguments to inject.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.notifyViewChanged(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    recyclerView = (android.support.v7.widget.RecyclerView) finder.internalFindViewById(R.id.recycler_view);
    emptyView = (android.widget.TextView) finder.internalFindViewById(R.id.empty);
    // afterViews dereferences recyclerView, so it must run after the lookup above.
    afterViews();
  }

  public static class Builder extends FragmentBuilder<Builder, AtendimentosFragment> {
    public AtendimentosFragment build() {
      // Instantiates the binder so the lookup and afterViews run when the view is created.
      AtendimentosFragmentBinder fragment = new AtendimentosFragmentBinder();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
