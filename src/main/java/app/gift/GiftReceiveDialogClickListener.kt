package app.gift

import android.view.View

/**
 * The gift receive dialog's one click listener type, told apart by the action given at
 * construction: 0 the gift image and 1 the receive button play the gift's animation, 2 the close
 * button dismisses the dialog.
 */
class GiftReceiveDialogClickListener(private val dialog: GiftReceiveDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0, 1 -> dialog.playGiftAnimation()
            else -> dialog.dismiss()
        }
    }
}
