/*
 * Binds the inherited repository to PriceSettings with the single string "preco_base" and no extra
 * databases.
 */
package unnamed;

import android.content.Context;

public class PriceSettingsRepository extends FirebaseRepository<PriceSettings> {

    public PriceSettingsRepository(Context context){
        super(context,PriceSettings.class, "preco_base");
    }

}
