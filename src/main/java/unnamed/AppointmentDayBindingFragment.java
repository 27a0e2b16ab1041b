/*
 * Wires AppointmentDayFragment to the AndroidAnnotations view-binding API. It creates the fragment
 * through a builder, reads dataAgendamento from the arguments and loads four animations. Once the
 * view exists, it looks up the view fields, attaches click listeners and calls afterViews.
 * onCreate registers the fragment with its own notifier, onCreateView keeps the root view for
 * lookups, and onViewCreated fires that notifier, which runs onViewChanged. onDestroyView clears
 * the root and the view fields, so no field outlives the destroyed hierarchy.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppointmentDayBindingFragment extends AppointmentDayFragment implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  /**
   * Root used by internalFindViewById. It is null before onCreateView and after onDestroyView, and
   * every lookup then returns null.
   */
  private View rootView;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Makes this fragment's injector current while it is created, then puts the previous one back
    final OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewBinder);
    onPreCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(injector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    final View view = rootView;
    if (view == null) return null;
    return (T) view.findViewById(id);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // Inflates R.layout.fragment_aagendamento_dia only when the superclass supplies no view of its
    // own.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_aagendamento_dia, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must follow super.onViewCreated; it ends in afterViews, which needs every view
    // field set.
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these references after super.onDestroyView stops the fragment from holding the old
    // views while it lives on without a view. onViewChanged assigns them again when the next view
    // is created.
    rootView = null;
    dateHourPicker = null;
    fabAddBoth = null;
    fabAddNew = null;
    fabAddExisting = null;
    overlayLayout = null;
    appointmentList = null;
  }

  /**
   * Runs while viewBinder is the current notifier, so registerOnViewChangedListener attaches this
   * fragment to viewBinder. The animations and dataAgendamento are therefore ready before
   * super.onCreate runs and before any view exists.
   */
  private void onPreCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_open);
    hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_close);
    fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
    readArguments();
  }

  public static AppointmentDayBindingFragment.AppointmentDayFragmentBuilder builder() {
    return new AppointmentDayBindingFragment.AppointmentDayFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews view) {
    // Each lookup returns null when the layout lacks that id. Listeners are attached only to the
    // views that were found, and each one forwards to the fragment's onClick, which switches on
    // the view id.
    dateHourPicker = view.internalFindViewById(R.id.data_hora);
    fabAddBoth = view.internalFindViewById(R.id.fab_adicionar_ambos);
    fabAddNew = view.internalFindViewById(R.id.fab_adicionar_novo);
    fabAddExisting = view.internalFindViewById(R.id.fab_adicionar_existente);
    overlayLayout = view.internalFindViewById(R.id.layout_overlay);
    appointmentList = view.internalFindViewById(R.id.agendamento_dia);
    if (fabAddExisting != null) {
      fabAddExisting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          AppointmentDayBindingFragment.this.onClick(clicked);
        }
      });
    }
    if (fabAddNew != null) {
      fabAddNew.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          AppointmentDayBindingFragment.this.onClick(clicked);
        }
      });
    }
    if (fabAddBoth != null) {
      fabAddBoth.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          AppointmentDayBindingFragment.this.onClick(clicked);
        }
      });
    }
    if (overlayLayout != null) {
      overlayLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          AppointmentDayBindingFragment.this.onClick(clicked);
        }
      });
    }
    afterViews();
  }

  private void readArguments() {
    final Bundle bundle_ = getArguments();
    // With no arguments, or without the dataAgendamento key, the field stays null. afterViews
    // unboxes it, so the fragment needs the key set, as newInstance does.
    if (bundle_ == null) return;
    if(bundle_.containsKey("dataAgendamento")) {
      dataAgendamento = (java.lang.Long) bundle_.getSerializable("dataAgendamento");
    }
  }

  public static class AppointmentDayFragmentBuilder extends FragmentBuilder<AppointmentDayBindingFragment.AppointmentDayFragmentBuilder, AppointmentDayFragment> {
    @Override
    public AppointmentDayFragment build() {
      AppointmentDayBindingFragment fragment = new AppointmentDayBindingFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
