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

/**
 * The type that newInstance builds. It reads arguments before the base call, binds views after
 * view creation and routes clicks to AgendarClienteFragment.onClick.
 */
public final class AgendarClienteFragmentInjected extends AgendarClienteFragment implements ViewFinder, FragmentInjectable {
    private final FragmentInjector injector = new FragmentInjector();
    private View rootView;

    @Override
    public void a(Bundle savedInstanceState) {
        FragmentInjector pendingInjector = FragmentInjector.swap( injector);
        // Arguments are read before the base call, so dataAgendamento, withFeet and withHands are
        // set before anything after it.
        setupInjection(savedInstanceState);
        super.a(savedInstanceState);
        FragmentInjector.swap( pendingInjector);
    }

    @Override
    public <T extends View> T findViewById(final int id) {
        // Returns null before the view exists and after g().
        return rootView == null? null : (T) rootView.findViewById(id);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to this class's own layout when the base returns no view.
            rootView = inflater.inflate(2131361845, container, false);
        }
        return rootView;
    }

    @Override
    public void g() {
        super.g();
        // View fields are cleared only after the base g() has cancelled the client loader.
        rootView = null;
        this.dateTimePicker = null;
        this.nailType = null;
        this.startTimeLabel = null;
        this.endTimeLabel = null;
        this.clientsRecycler = null;
        this.repeatLabel = null;
        this.repeatButton = null;
    }

    private void setupInjection(final Bundle savedInstanceState) {
        FragmentInjector.register((FragmentInjectable) this);
        this.restoreState();
    }

    @Override
    public void a(final View view, final Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        this.injector.inject((ViewFinder) this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void bindViews(final ViewFinder finder) {
        this.dateTimePicker = (DataHoraAgendamento) finder.findViewById(R.id.dateTimePicker);
        this.nailType = (TipoUnha) finder.findViewById(R.id.nailType);
        this.startTimeLabel = (TextView) finder.findViewById(R.id.startTimeLabel);
        this.endTimeLabel = (TextView) finder.findViewById(R.id.endTimeLabel);
        this.clientsRecycler = (RecyclerView) finder.findViewById(R.id.clientsRecycler);
        this.repeatLabel = (TextView) finder.findViewById(R.id.repeatLabel);
        this.repeatButton = (Button) finder.findViewById(R.id.repeatButton);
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
        // setupViews uses these views without null checks, so the layout must contain every one of
        // them.
        this.setupViews();
    }

    /**
     * A field changes only when its key is present. Otherwise it keeps its default: null for
     * dataAgendamento, false for the flags. "pe" sets withFeet and "mao" sets withHands.
     */
    private void restoreState() {
        final Bundle args = this.i();
        if (args != null) {
            if (args.containsKey("dataAgendamento")) {
                this.dataAgendamento = (Long) args.getSerializable("dataAgendamento");
            }
            if (args.containsKey("pe")) {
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
            fragment_.g(this.args);
            return fragment_;
        }
    }
}
