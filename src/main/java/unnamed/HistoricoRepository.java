/*
 * Binds the inherited repository to ServiceRecord with "historico" and "clientes" plus any
 * databases given, and adds no lookups.
 */
package unnamed;

import android.content.Context;

public class HistoricoRepository extends FirebaseRepository<ServiceRecord> {

    public HistoricoRepository(Context context,String... databases){
        super(context,ServiceRecord.class, "historico","clientes",databases);
    }

}
