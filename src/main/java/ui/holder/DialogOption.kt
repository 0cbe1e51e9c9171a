/*
 * Describes one sheet row: its action, title, icon and text color; toString prints it as
 * Option(...).
 */
package ui.holder

data class DialogOption(val action: Item, val title: String, val icon: Int, val textColor: Int) {
    override fun toString(): String =
        "Option(action=$action, title=$title, icon=$icon, textColor=$textColor)"
}
