package unnamed;

/**
 * The window a view is attached to.
 */
interface DetailHolder {
}
