/*
 * Firebase-mapped price table with a dataVigencia timestamp. The prices are primitive doubles, so
 * any value missing from storage reads as 0.0.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PriceSettings {

    public Long dataVigencia;

    public double valorPe;

    public double valorMao;

    public double valorPeMao;

    public double valorTaxaDomicilio;

    public double valorAdesivo;

}
