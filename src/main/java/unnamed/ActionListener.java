/*
 * Parameterless callback that BaseMenuFragment invokes when its add menu item is selected.
 */
package unnamed;

public interface ActionListener {

    void onAction();
}
