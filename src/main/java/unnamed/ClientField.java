/*
 * Names three client attributes: Nome, Agenda and Saldo.
 */
package unnamed;

public enum ClientField {

    Nome,
    Agenda,
    Saldo

}
