/*
 * Builds the row view for the client list. create constructs the view, gives it RecyclerView
 * layout params, inflates item_agendamento_cliente into it, and then fires the view's own notifier
 * so that onViewChanged assigns selecionado. The constructor registers the view as a listener on
 * its private notifier. The order in create matters: notifying before inflating would search an
 * empty view and leave selecionado null.
 */
package com.obnonor.manicure.screens;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.obnonor.manicure.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates item_agendamento_cliente into AgendamentoClienteItemView and binds its view.
 */
public final class AgendamentoClienteItemView_ extends AgendamentoClienteItemView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private AgendamentoClienteItemView_(Context context) {
        super(context);
        // Swapping the private notifier in, registering, and then restoring the previous one
        // leaves the shared current notifier as it was, so only this instance's notifier holds the
        // listener.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    public static AgendamentoClienteItemView create(Context context) {
        AgendamentoClienteItemView_ view = new AgendamentoClienteItemView_(context);
        // The row lives in a RecyclerView, so it needs RecyclerView params: full parent width,
        // with height from the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.item_agendamento_cliente, view);
        view.onViewChangedNotifier.notifyViewChanged(view);
        return view;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller uses the result.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        selecionado = (RadioButton) hasViews.internalFindViewById(R.id.cliente_selecionado);
    }
}
