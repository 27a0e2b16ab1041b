package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Concrete subclass that binds recycler_view and empty. It reads no arguments.
 */
public final class AtendimentosFragmentBinder extends AtendimentosFragment implements fcd, fce {
  private View rootView;

  private final fcf injector = new fcf();

  @Override
  public void a(Bundle icicle) {
    fcf previous = fcf.a(injector);
    inject(icicle);
    super.a(icicle);
    fcf.a(previous);
  }

  @Override
  public <T extends View> T d(int viewId) {
    // Returns null before the root view exists and after g().
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.a(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_atendimentos, container, false);
    }
    return rootView;
  }

  @Override
  public void g() {
    // super.g() cancels carregador before the view references are dropped.
    super.g();
    rootView = null;
    recyclerView = null;
    emptyView = null;
  }

  private void inject(Bundle icicle) {
    fcf.a((fce) this);
  }

  @Override
  public void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);
    injector.a((fcd) this);
  }

  public static Builder restoreState() {
    return new Builder();
  }

  @Override
  public void a(fcd finder) {
    recyclerView = (android.support.v7.widget.RecyclerView) finder.d(R.id.recycler_view);
    emptyView = (android.widget.TextView) finder.d(R.id.empty);
    // saveState dereferences recyclerView, so it must run after the lookup above.
    saveState();
  }

  public static class Builder extends fcc<Builder, AtendimentosFragment> {
    public AtendimentosFragment a() {
      AtendimentosFragmentBinder fragment = new AtendimentosFragmentBinder();
      fragment.g(a);
      return fragment;
    }
  }
}
