/*
 * Pairs a generic load, returning whichever TabsContract subtype the caller expects, with a
 * release call.
 */
package unnamed;

public interface Loader {
    public <T extends TabsContract> T load();

    public void release();
}
