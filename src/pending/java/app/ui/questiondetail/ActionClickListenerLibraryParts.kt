package app.ui.questiondetail

import android.graphics.drawable.InsetDrawable
import android.view.View
import app.answer2.QuestionStatusLoader
import app.mapping.AnswerItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.overflow.OverflowLinearLayout
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import databinding.QuestionHolder
import kotlinx.coroutines.launch
import p.k_2
import p.t_2
import billing.h0_2
import tg.s_2

/**
 * Click listener whose behaviour depends on kind: 0 fills and opens the overflow popup menu, and
 * any other kind starts a question status load. The types of target and payload must match the
 * kind, or the casts throw ClassCastException.
 */
// Kind 0 of app.ui.questiondetail.ActionClickListener, which no own file constructs (the answer
// item passes kind 1). Moved here as it stands; this file stays out of the build.
class ActionClickListenerLibraryParts(
    val target: Any,
    val payload: Any,
    val inset: Int,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Sets up the menu options before opening menu.
                val overflowLayout = target as OverflowLinearLayout
                val popup = payload as s_2
                val menu = popup.e as k_2
                // The menu is rebuilt on every click, so items reflect each button's current state
                // and do not pile up.
                menu.clear()
                val menuPopup = popup.q as t_2
                // Forces the icons to be shown in the popup.
                menuPopup.h = true
                menuPopup.j?.q(true)
                for (button in overflowLayout.p) {
                    val lp = button.getLayoutParams() as he.c_2
                    val menuItem = menu.a(
                        0,
                        0, 0,
                        h0_2.w(button, lp.b)
                    )

                    // The icon is padded by inset on the left and right only.
                    val icon = lp.a
                    if (icon != null) {
                        menuItem.setIcon(
                            InsetDrawable(
                                icon,
                                inset, 0,
                                inset, 0
                            )
                        )
                    }

                    if (button is MaterialButton) {
                        val materialButton = button
                        menuItem.setCheckable(materialButton.k())
                        menuItem.setChecked(materialButton.I)
                    }

                    menuItem.setEnabled(button.isEnabled())
                    menuItem.C = he.b_2(button, menuItem, 0)
                }

                // The popup is opened only when b() is false. An anchor must be set first, or
                // opening throws IllegalStateException.
                if (!menuPopup.b()) {
                    if (menuPopup.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }

                    menuPopup.d(0, 0, false, false)
                }
            }
        }
    }
}
