// Library parts of the R8-merged app.campaign.ClickHandler, moved here as they stood in its onClick
// (this file stays out of the build): kind 17, Material's button group overflow button, which
// shows the group's overflow popup through MenuPopupHelper internals. No own file passes kind 17.
// The class is named ClickHandlerLibraryParts here so that it does not clash with the class it came from.
package app.campaign

import android.view.View
import com.google.android.material.button.MaterialButtonGroup
import p.t_2

class ClickHandlerLibraryParts(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            17 -> {
                val materialButtonGroup = target as MaterialButtonGroup
                materialButtonGroup.m()
                // Shows the overflow popup unless it is already showing
                val popupHelper = materialButtonGroup.A.q as t_2
                if (!popupHelper.b()) {
                    if (popupHelper.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    popupHelper.d(0, 0, false, false)
                }
            }
        }
    }
}
