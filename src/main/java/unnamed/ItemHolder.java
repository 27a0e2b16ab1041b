package unnamed;

/**
 * The overlay of a view, where a transition draws.
 */
interface ItemHolder {
}
