package app.coin.gift

/**
 * The host of the gift list pages: the gift selection sheet whose pager shows them.
 */
interface GiftSelectionHost
