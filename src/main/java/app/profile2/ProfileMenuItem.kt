/*
 * Holds one profile menu entry: an action plus icon, title and text color resource ids, with black
 * as the default color.
 */
package app.profile2

import com.bratetra.alrovio.R

/**
 * Java callers also get a three-argument constructor that uses the default color.
 */
data class ProfileMenuItem @JvmOverloads constructor(
    val action: ProfileMenuAction,
    val icon: Int,
    val title: Int,
    val textColor: Int = R.color.black
) {
    /**
     * Prints "Menu(" in place of the class name.
     */
    override fun toString(): String =
        "Menu(action=$action, icon=$icon, title=$title, textColor=$textColor)"
}
