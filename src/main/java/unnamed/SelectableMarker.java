package unnamed;

/**
 * A screen that turns the options menu on without adding items of its own.
 */
public interface SelectableMarker {
}
