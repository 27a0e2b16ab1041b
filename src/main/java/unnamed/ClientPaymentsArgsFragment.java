/*
 * Builds the client payments screen from arguments and binds its list view. During onCreate it
 * registers itself for view-change notification and copies cliente_id and clienteNome into the
 * parent's fields. Once the view exists, onViewCreated fires the binder, whose callback looks up
 * the list in rootView and hands control to setupAdapter.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientPaymentsArgsFragment extends ClientPaymentsFragment implements HasViews, OnViewChangedListener
{
	/**
	 * build() returns this subclass, typed as the parent fragment, with the builder's arguments
	 * attached.
	 */
	public static class ClientPaymentsArgsFragmentBuilder extends FragmentBuilder<ClientPaymentsArgsFragmentBuilder, ClientPaymentsFragment>
	{
		@Override
		public ClientPaymentsFragment build()
		{
			ClientPaymentsArgsFragment fragment = new ClientPaymentsArgsFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}

	private View rootView;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The two replaceNotifier calls bracket setupBinding and super.onCreate. The value returned by the first
		// call is passed back in the second.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
		setupBinding(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		// Lookups run against rootView, so they return null before onCreateView or after
		// onDestroyView.
		return (T) (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null)
		{
			// Inflated only when super.onCreateView returned no view.
			rootView = inflater.inflate(R.layout.fragment_pagamentos, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		rootView = null;
		// The view and recyclerView are cleared after super.onDestroyView().
		this.recyclerView = null;
	}

	private void setupBinding(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged with this fragment as finder. rootView was already set by
		// onCreateView, so the lookups there can succeed.
		binder.notifyViewChanged(this);
	}

	public static ClientPaymentsArgsFragmentBuilder newBuilder()
	{
		return new ClientPaymentsArgsFragmentBuilder();
	}

	@Override
	public void onViewChanged(HasViews finder)
	{
		// setupAdapter dereferences recyclerView, so the layout must contain R.id.lista.
		this.recyclerView = (RecyclerView) finder.internalFindViewById(R.id.lista);

		setupAdapter();
	}

	/**
	 * A missing key leaves its field unchanged. The keys match those written by
	 * ClientPaymentsFragment.newInstance.
	 */
	private void readArguments()
	{
		final Bundle args = getArguments();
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
