/*
 * Holds either a fixed frequency or a unit plus a repeat count, depending on the constructor used.
 * The fields of the other form stay null or zero.
 */
package unnamed;

public class RecurrenceOption {

    private RecurrenceUnit period;
    private int count;
    private RecurrenceFrequency frequency;

    public RecurrenceOption(RecurrenceFrequency frequency){
        this.frequency = frequency;
    }

    /**
     * Options built this way return null from getFrequency, which tells the two forms apart.
     */
    public RecurrenceOption(RecurrenceUnit period, int count){
        this.period = period;
        this.count = count;
    }

    public RecurrenceFrequency getFrequency(){
        return frequency;
    }

    public RecurrenceUnit getPeriod(){
        return period;
    }

    public int getCount(){
        return count;
    }
}
