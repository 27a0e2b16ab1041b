/*
 * Binds the inherited repository to Client with "usuario" and "clientes". It wraps two inherited
 * lookups: a callback-based match on nome and a callback-free range on saldo limited by
 * limitToLast.
 */
package unnamed;

import android.content.Context;

public class ClientLoader extends FirebaseRepository<Client> {

    public ClientLoader(Context context) {
        super(context,Client.class, "usuario","clientes");
    }

    public ClientLoader(Context context, String... databases) {
        super(context,Client.class, "usuario","clientes", databases);
    }

    public void queryByName(Object query, QueryCallback<Client> queryCallback) {
        getByChildValue("nome", query, NodeType.ListNode, queryCallback);
    }

    public void queryByBalanceRange(Object from,Object to,int limitToLast){
        getByChildRangeLimitedDefault("saldo",from,to,NodeType.ListNode,limitToLast);
    }

}
