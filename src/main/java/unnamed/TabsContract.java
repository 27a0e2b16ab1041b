package unnamed;

/**
 * The screen the drawer host shows first.
 */
public interface TabsContract {
}
