/*
 * Lets list rows read and change one selected client held by their owner.
 */
package unnamed;

public interface SelectionCallback
{
    void selectClient(Client client);
    Client getSelectedClient();
}
