package app.ui

import android.view.View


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
            // Kind 2 (the sticker menu row) is passed only by app/questiondetail/StickerMenuAdapter,
            // the twin of the built app/profile/StickerMenuAdapter that no file constructs; it
            // stands in ViewClickListenerLibraryParts.kt.
        }
    }
}
