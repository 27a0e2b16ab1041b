/*
 * Labels an appointment's nail services with one string resource chosen from two flags.
 */
package com.obnonor.manicure.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obnonor.manicure.R;

/**
 * Shows the services of an appointment: hand, foot, or both.
 */
public class TipoUnha extends TextView {

    public TipoUnha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both flags together take precedence over either alone, so mao=true, pe=false gives
     * somente_mao; with neither set, the text is emptied.
     */
    public void setTipoUnha(boolean mao, boolean pe) {
        if (mao && pe) {
            setText(R.string.pe_e_mao);
        } else if (mao) {
            setText(R.string.somente_mao);
        } else if (pe) {
            setText(R.string.somente_pe);
        } else {
            setText("");
        }
    }
}
