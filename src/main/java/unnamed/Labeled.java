/*
 * Supplies the display text for a value, which EnumPicker uses for picker entries.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
