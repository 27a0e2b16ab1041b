/*
 * Enumerates six ad load slots, covering banners and one interstitial.
 */
package unnamed;

public enum BannerAdSlot {

    LOAD_BANNER_APURACAO,
    LOAD_BANNER_ABERTURA,
    LOAD_BANNER_AGENDAMENTO,
    LOAD_BANNER_FECHAMENTO,
    LOAD_BANNER_RODAPE,
    LOAD_BANNER_INTERSTITIAL
}
