/*
 * Describes one row of the question sheet: the Action returned on click, its drawable and colour
 * resources, title and enabled flag; toString prints all five.
 */
package app.questiondetail.dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class QuestionMenuItem(
    val action: QuestionDetailOptionDialog.Action,
    @DrawableRes
    val icon: Int,
    val title: String,
    @ColorRes
    val textColor: Int,
    val enabled: Boolean,
) {
    override fun toString(): String =
        "Menu(action=$action, icon=$icon, title=$title, textColor=$textColor, enabled=$enabled)"
}
