/*
 * Describes one menu row: the action it triggers, its icon and text color resources, its label and
 * whether it can be tapped. equals and hashCode both read all five fields.
 */
package app.ui.dialog

import hashing.HashCombiner
import v4.HashCodeUtils

internal class MenuItem2(val action: MenuAction, val icon: Int, val title: String, val textColor: Int, val enabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is MenuItem2 && action == other.action && icon == other.icon && title == other.title && textColor == other.textColor && enabled == other.enabled
    }

    /**
     * Starts from the action's hash times 31 and folds in icon, title and textColor through the
     * combiner helpers. Then it adds enabled's hash.
     */
    override fun hashCode(): Int {
        return enabled.hashCode() + HashCombiner.combine(
            textColor,
            HashCodeUtils.b(HashCombiner.combine(
                icon,
                action.hashCode() * 31,
                31
            ), 31, title),
            31
        )
    }

    override fun toString(): String {
        return "Menu(action=$action, icon=$icon, title=$title, textColor=$textColor, enabled=$enabled)"
    }
}
