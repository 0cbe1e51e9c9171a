package menuclick

import android.graphics.drawable.InsetDrawable
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.overflow.OverflowLinearLayout
import q.j_2
import q.s_2

/**
 * The case of MenuClickListener that only library code reaches (R8 merged it into the app's click
 * listener): kind 0, Material's OverflowLinearLayout rebuilding its overflow menu from the hidden
 * child views. No own file passes kind 0. Moved here as it stood; this file stays out of the build.
 */
class MenuClickListenerLibraryParts(val anchor: Any, val payload: Any, val inset: Int, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val p = this.payload
        when (this.kind) {
            0 -> {
                val t = this.anchor as OverflowLinearLayout
                val menuItemListener = p as sg.r_2
                val menu = OverflowLinearLayout.q
                val e = menuItemListener.e as j_2
                // The menu is cleared first so each click rebuilds it from the current children
                // and no entries pile up.
                e.clear()
                val popup = menuItemListener.q as s_2
                popup.h = true
                val callback = popup.j
                callback?.q(true)
                val iterator = t.p.iterator()
                while (iterator.hasNext()) {
                    val childView = iterator.next()
                    val layoutParams = childView.layoutParams as ge.c_2
                    val item = e.a(0, 0, 0, a.b_2.x(childView, layoutParams.b))
                    val drawablePadding = layoutParams.a
                    if (drawablePadding != null) {
                        // The icon is inset by the same amount on left and right; with an inset of
                        // 8 it gets 8px padding on each side.
                        item.icon = InsetDrawable(drawablePadding, inset, 0, inset, 0)
                    }
                    if (childView is MaterialButton) {
                        item.isCheckable = childView.k()
                        item.isChecked = childView.I
                    }
                    item.isEnabled = childView.isEnabled
                    item.C = ge.b_2(childView, item, 0)
                }
                // The popup is shown only when it is not already showing, and showing it with no
                // anchor throws.
                if (!popup.b()) {
                    if (popup.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    popup.d(0, 0, false, false)
                }
            }
        }
    }
}
