/*
 * Three recurrence units, each with a label resource and a count-formatted label resource. Both
 * are resolved through the application singleton on each call.
 */
package unnamed;

import com.obnonor.manicure.app.ManicureApp;

public enum RecurrenceUnit implements Labeled {

    Semanas(R.string.semanas, R.string.n_semanas),
    Quinzenas(R.string.quinzenas, R.string.n_quinzenas),
    Meses(R.string.meses, R.string.n_meses);

    int labelRes;
    int pluralLabelRes;

    RecurrenceUnit(int labelRes, int pluralLabelRes){
        this.labelRes = labelRes;
        this.pluralLabelRes = pluralLabelRes;
    }

    @Override
    public String toString(){
        return ManicureApp.getInstance().getString(labelRes);
    }

    @Override
    public String getLabel(){
        return ManicureApp.getInstance().getResources().getString(labelRes);
    }

    /**
     * pluralLabelRes is used as a format string, and getString substitutes count into its
     * placeholder. For example, count 3 puts 3 into the text; no plural-quantity rules are
     * applied.
     */
    public String getCountLabel(int count) {
        return ManicureApp.getInstance().getResources().getString(pluralLabelRes, count);
    }

}
