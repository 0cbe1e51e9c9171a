/*
 * Holds one profile option row: its action, label, icon and text color resource.
 */
package app.menu

data class MenuOption(
    val action: ProfileOptionAction,
    val title: String,
    val icon: Int,
    val textColor: Int
) {
    override fun toString(): String {
        return "Option(action=$action, title=$title, icon=$icon, textColor=$textColor)"
    }
}
