package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Final subclass that binds the recycler view and reads the client id and name from the arguments.
 */
public final class ClientPaymentsArgsFragment extends ClientPaymentsFragment implements fcd, fce
{
	public static class ClientPaymentsArgsFragmentBuilder extends fcc<ClientPaymentsArgsFragmentBuilder, ClientPaymentsFragment>
	{
		@Override
		public ClientPaymentsFragment a()
		{
			ClientPaymentsArgsFragment fragment = new ClientPaymentsArgsFragment();
			fragment.g(a);
			return fragment;
		}
	}

	private View rootView;
	private final fcf binder = new fcf();

	@Override
	public void a(Bundle savedInstanceState)
	{
		// The two fcf.a calls bracket setupBinding and super.a. The value returned by the first
		// call is passed back in the second.
		final fcf previousNotifier = fcf.a(binder);
		setupBinding(savedInstanceState);
		super.a(savedInstanceState);
		fcf.a(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T d(int id)
	{
		// Returns null while no view is held.
		return (T) (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = super.a(inflater, container, savedInstanceState);
		if (rootView == null)
		{
			// Inflated only when super.a returned no view.
			rootView = inflater.inflate(2131361864, container, false);
		}
		return rootView;
	}

	@Override
	public void g()
	{
		super.g();
		rootView = null;
		// The view and recyclerView are cleared after super.g().
		this.recyclerView = null;
	}

	private void setupBinding(Bundle savedInstanceState)
	{
		fcf.a((fce) this);
		readArguments();
	}

	@Override
	public void a(View view, Bundle savedInstanceState)
	{
		super.a(view, savedInstanceState);
		binder.a((fcd) this);
	}

	public static ClientPaymentsArgsFragmentBuilder newBuilder()
	{
		return new ClientPaymentsArgsFragmentBuilder();
	}

	@Override
	public void a(fcd finder)
	{
		// setupAdapter dereferences recyclerView, so it must be assigned first.
		this.recyclerView = (RecyclerView) finder.d(2131230886);

		setupAdapter();
	}

	private void readArguments()
	{
		final Bundle args = i();
		// Each key is copied only when present. The id key is "cliente_id", as written by
		// newInstance.
		if (args != null)
		{
			if (args.containsKey("cliente_id"))
			{
				clientId = args.getString("cliente_id");
			}
			if (args.containsKey("clienteNome"))
			{
				clientName = args.getString("clienteNome");
			}
		}
	}
}
