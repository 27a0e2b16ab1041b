/*
 * Firebase-mapped payment made by a client, with the amount paid and a creation timestamp.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ClientPayment {

    public String id;
    public String clienteId;
    public Double valorPago;
    public Long dataCriacao;

}
