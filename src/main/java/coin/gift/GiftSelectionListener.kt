package coin.gift

/**
 * The gift selection sheet as its gift list pages know it: GiftPagerAdapter hands each
 * GiftListFragment the sheet as its callback, and a tapped gift reaches the sheet through it.
 */
interface GiftSelectionListener
