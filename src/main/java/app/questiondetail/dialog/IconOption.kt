package app.questiondetail.dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of an icon menu (MenuAdapter mode 2): its icon, title and text colour as resources,
 * and the action that a click on the row passes to the menu's handler.
 */
class IconOption(
    val action: Any?,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @ColorRes val colorRes: Int,
)
