/*
 * Binds the inherited repository to ClientPayment with "pagamento" and "pagamentos". Its two
 * lookups on clienteId differ only in whether a QueryCallback receives the results or the
 * callback-free Default variant is used.
 */
package unnamed;

import android.content.Context;

public class DataRepository extends FirebaseRepository<ClientPayment> {

    public DataRepository(Context context) {
        super(context,ClientPayment.class, "pagamento","pagamentos");
    }

    public DataRepository(Context context,String... databases){
        super(context,ClientPayment.class, "pagamento","pagamentos",databases);
    }

    public void queryByClientId(Object id, QueryCallback<ClientPayment> queryCallback) {
        getByChildValue("clienteId",id,NodeType.ListNode,queryCallback);
    }

    public void queryByClientIdWithoutCallback(Object id) {
        getByChildValueDefault("clienteId",id,NodeType.ListNode);
    }
}
