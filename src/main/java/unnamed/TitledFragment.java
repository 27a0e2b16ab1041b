package unnamed;

/**
 * A screen whose state BaseMenuFragment saves in its arguments and restores with the view.
 */
public interface TitledFragment {
}
