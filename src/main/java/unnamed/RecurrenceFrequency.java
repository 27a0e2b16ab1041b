/*
 * Three recurrence frequencies, each holding a label and a detail string resource. Both are
 * resolved through the application singleton on every call, so the text follows the current
 * locale.
 */
package unnamed;

import com.obnonor.manicure.app.ManicureApp;

public enum RecurrenceFrequency implements Labeled {

    Semanal(R.string.semanal, R.string.semanal_detalhe),
    Quinzenal(R.string.quinzenal, R.string.quinzenal_detalhe),
    Mensal(R.string.mensal, R.string.mensal_detalhe);

    int labelRes;
    int detailRes;

    RecurrenceFrequency(int labelRes, int detailRes){
        this.labelRes = labelRes;
        this.detailRes = detailRes;
    }

    /**
     * toString returns the same text as getLabel, so components that display an object through
     * toString show the localized name.
     */
    @Override
    public String toString(){
        return ManicureApp.getInstance().getString(labelRes);
    }

    @Override
    public String getLabel(){
        return ManicureApp.getInstance().getResources().getString(labelRes);
    }

    public String getDetailLabel(){
        return ManicureApp.getInstance().getResources().getString(detailRes);
    }

}
