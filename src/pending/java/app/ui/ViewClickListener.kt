package app.ui

import android.view.View

import app.questiondetail.StickerMenuAdapter
import app.profile2.ProfileMenuItem

/**
 * Click listener whose [type] picks the action; the kinds that no own file constructs stand in
 * ViewClickListenerLibraryParts.kt.
 */
class ViewClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            2 -> {
                val menuAdapter = first as StickerMenuAdapter
                val menuItem = second as ProfileMenuItem
                @Suppress("UNCHECKED_CAST")
                val onItemClick = menuAdapter.clickListener as Function1<Any?, Any?>
                onItemClick(menuItem.action)
            }
        }
    }
}
