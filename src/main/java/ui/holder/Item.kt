package ui.holder

/**
 * What a row of the user bottom-sheet menu does when tapped (see DialogOption).
 */
enum class Item {
    REPORT,
    BLOCK,
}
