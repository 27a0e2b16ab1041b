/*
 * Adds view lookup, click wiring and argument injection to AgendarClienteFragment. onCreate
 * registers the class with its own OnViewChangedNotifier and copies the arguments into fields.
 * onCreateView inflates fragment_agendar_cliente unless the base already returns a view.
 * onViewCreated then triggers onViewChanged, which finds the views, routes clicks on the time
 * labels and repeat button to onClick, and calls setupViews last. onDestroyView drops the root and
 * every view reference, and Builder creates this class with the collected arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obnonor.manicure.components.DataHoraAgendamento;
import com.obnonor.manicure.components.TipoUnha;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AgendarClienteFragmentInjected extends AgendarClienteFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier, which is restored after super.onCreate.
        // The registration in setupInjection therefore lands on this fragment's injector.
        OnViewChangedNotifier pendingInjector = OnViewChangedNotifier.replaceNotifier(injector);
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(pendingInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before the view exists and after onDestroyView().
        return rootView == null? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_agendar_cliente, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are cleared only after the base onDestroyView() has cancelled the client loader.
        rootView = null;
        // View fields become null here, so code that runs after the view is gone must check them.
        this.dateTimePicker = null;
        this.nailType = null;
        this.startTimeLabel = null;
        this.endTimeLabel = null;
        this.clientsRecycler = null;
        this.repeatLabel = null;
        this.repeatButton = null;
    }

    private void setupInjection(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before super.onCreate, so the fields are set before any view
        // callback can read them.
        this.injectFragmentArguments();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after onCreateView has stored rootView means every lookup in onViewChanged
        // searches the inflated layout.
        this.injector.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A view missing from the layout comes back null; only non-null views get a click
        // listener.
        this.dateTimePicker = (DataHoraAgendamento) finder.internalFindViewById(R.id.dateTimePicker);
        this.nailType = (TipoUnha) finder.internalFindViewById(R.id.nailType);
        this.startTimeLabel = (TextView) finder.internalFindViewById(R.id.startTimeLabel);
        this.endTimeLabel = (TextView) finder.internalFindViewById(R.id.endTimeLabel);
        this.clientsRecycler = (RecyclerView) finder.internalFindViewById(R.id.clientsRecycler);
        this.repeatLabel = (TextView) finder.internalFindViewById(R.id.repeatLabel);
        this.repeatButton = (Button) finder.internalFindViewById(R.id.repeatButton);
        if (this.startTimeLabel != null) {
            this.startTimeLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AgendarClienteFragmentInjected.this.onClick(view);
                }
            });
        }
        if (this.endTimeLabel != null) {
            this.endTimeLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AgendarClienteFragmentInjected.this.onClick(view);
                }
            });
        }
        if (this.repeatButton != null) {
            this.repeatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AgendarClienteFragmentInjected.this.onClick(view);
                }
            });
        }
        // Runs after all fields and click listeners are set, since setupViews uses clientsRecycler
        // and clicks startTimeLabel.
        this.setupViews();
    }

    private void injectFragmentArguments() {
        final Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("dataAgendamento")) {
                // Read as a Serializable and cast back to Long; a missing key leaves the field
                // null.
                this.dataAgendamento = (Long) args.getSerializable("dataAgendamento");
            }
            if (args.containsKey("pe")) {
                // A missing "pe" or "mao" key leaves the flag at its default of false.
                this.withFeet = args.getBoolean("pe");
            }
            if (args.containsKey("mao")) {
                this.withHands = args.getBoolean("mao");
            }
        }
    }

    public static class Builder extends FragmentBuilder<Builder, AgendarClienteFragment> {
        @Override
        public AgendarClienteFragment build() {
            final AgendarClienteFragmentInjected fragment_ = new AgendarClienteFragmentInjected();
            // this.args is the Bundle filled by the builder's arg calls.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
