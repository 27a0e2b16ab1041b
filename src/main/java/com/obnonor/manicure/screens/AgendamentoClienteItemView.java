/*
 * One row of the client picker: it puts a client's name on a radio button, checks it when the
 * callback's selected client has the same id, and reports clicks back to the callback.
 */
package com.obnonor.manicure.screens;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import unnamed.Client;
import unnamed.SelectionCallback;

/**
 * A client in the scheduling list: her name, checked while she is the one chosen.
 */
public class AgendamentoClienteItemView extends LinearLayout {

    /**
     * Assigned by the AgendamentoClienteItemView_ subclass after inflation and null until then, so
     * bind must come after create.
     */
    RadioButton selecionado;

    public AgendamentoClienteItemView(Context context) {
        super(context);
    }

    public void bind(final Client client, final SelectionCallback callback) {
        Client selected = callback.getSelectedClient();
        selecionado.setText(client.nome);
        // Compares ids rather than objects, so another copy of the selected client still shows as
        // checked.
        selecionado.setChecked(selected != null && client.id.equals(selected.id));
        selecionado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.selectClient(client);
            }
        });
    }
}
