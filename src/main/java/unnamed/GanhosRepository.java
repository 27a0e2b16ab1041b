/*
 * Binds the inherited repository to EarningsSummary with the single string "ganhos" plus any
 * databases given.
 */
package unnamed;

import android.content.Context;

public class GanhosRepository extends FirebaseRepository<EarningsSummary> {

    public GanhosRepository(Context context,String... databases){
        super(context,EarningsSummary.class, "ganhos", databases);
    }

}
