/*
 * Stacks two text views vertically, the date above the time, and fills both from one
 * epoch-millisecond value using DateUtils formats; the time line can be hidden.
 */
package com.obnonor.manicure.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import unnamed.DateUtils;

/**
 * Shows the day of an appointment and, unless hidden, its time.
 */
public class DataHoraAgendamento extends LinearLayout {

    private final TextView data;
    private final TextView hora;

    public DataHoraAgendamento(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        data = new TextView(context);
        hora = new TextView(context);
        addView(data);
        addView(hora);
    }

    /**
     * Both lines come from the same Date, so they always describe one instant.
     */
    public void setTime(long millis) {
        Date date = new Date(millis);
        data.setText(DateUtils.formatarDiaSemanaMes(date));
        hora.setText(DateUtils.formatarHora(date));
    }

    /**
     * Takes the millisecond count as decimal text; text that is not a whole number makes
     * Long.parseLong throw NumberFormatException.
     */
    public void setTime(String millis) {
        setTime(Long.parseLong(millis));
    }

    public void setHoraVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden time takes no space.
        hora.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
