package unnamed;

/**
 * Implementing this adds the menu of getMenuLayout; its group item calls onAction.
 */
public interface ClientListActions {

    void onAction();
}
