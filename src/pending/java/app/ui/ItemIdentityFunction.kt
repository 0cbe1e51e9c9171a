/*
 * A function object that returns each list item unchanged.
 */
package app.ui

import items.ListItem

object ItemIdentityFunction : (ListItem) -> ListItem {
    override fun invoke(it: ListItem): ListItem {
        return it
    }
}
