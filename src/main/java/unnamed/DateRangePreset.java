/*
 * Fixed date ranges, each carrying a display label and a comparison hint. Presets with no
 * comparison, such as HOJE or ANO, hold an empty hint. Both strings are fixed per constant and
 * only read through the getters.
 */
package unnamed;

public enum DateRangePreset {

    HOJE("Hoje, até agora", ""),
    ONTEM("Ontem", "x mesmo dia da semana passada"),
    ESTA_SEMANA("Esta semana", "x semana passada"),
    SEMANA_PASSADA("Semana passada", ""),
    ESTE_MES("Este mês, até agora", "x mesmo dia mês passado"),
    MES_PASSADO("Mês passado", ""),
    ANO("No ano", ""),
    TODO_O_PERIODO("Todo o período", "");

    private String label;
    private String hint;

    private DateRangePreset(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }
}
