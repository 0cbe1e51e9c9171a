/*
 * Holds one answer-sheet row: the action a tap reports, plus the icon, label and text color
 * resource ids that MenuAdapter binds.
 */
package app.ui.dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuItem3(
    val action: ActionEvent,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @ColorRes val textColorRes: Int,
) {
    override fun toString(): String =
        "Menu(action=$action, icon=$iconRes, title=$titleRes, textColor=$textColorRes)"
}
