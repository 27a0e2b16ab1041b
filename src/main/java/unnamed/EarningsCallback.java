package unnamed;

/**
 * Implementing this adds the earnings menu; its "apurar" item calls notifyListener.
 */
public interface EarningsCallback {

    void notifyListener();
}
