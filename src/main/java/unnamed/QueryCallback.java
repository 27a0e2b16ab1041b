/*
 * Result hooks with empty default bodies, so subclasses override only what they need: one item, a
 * list, or a list with date, string or numeric bounds.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public abstract class QueryCallback<T> {

    public void onItem(T item){

    }

    public void onResult(List<T> items){

    }

    public void onDateRange(Date from, Date until, List<T> items) {

    }

    public void onStringRange(String from, String until, List<T> items) {

    }

    public void onNumericRange(Double from, Double until, List<T> items) {

    }
}
