package unnamed;

import com.obnonor.manicure.app.ManicureApp;

/**
 * Each frequency holds a short label and a detail text, both resolved from resources on every
 * call.
 */
public enum RecurrenceFrequency implements Labeled {

    Semanal(2131558652, 2131558668),
    Quinzenal(2131558626, 2131558667),
    Mensal(2131558550, 2131558669);

    int labelRes;
    int detailRes;

    RecurrenceFrequency(int labelRes, int detailRes){
        this.labelRes = labelRes;
        this.detailRes = detailRes;
    }

    @Override
    public String toString(){
        // Gives the same text as getLabel.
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
