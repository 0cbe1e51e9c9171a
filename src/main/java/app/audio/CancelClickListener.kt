package app.audio

import android.content.DialogInterface
import events.AudioDeletedEvent
import events.ImageDeletedEvent
import org.greenrobot.eventbus.EventBus

/**
 * A dialog button that needs no screen: kind 3 confirms deleting the composed question's audio and
 * kind 4 its image, each posted as an event that the composer acts on. Every other kind (an OK,
 * "no" or "continue" button) only closes the dialog.
 */
class CancelClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            3 -> EventBus.getDefault().post(AudioDeletedEvent())
            4 -> EventBus.getDefault().post(ImageDeletedEvent())
            else -> dialog.dismiss()
        }
    }
}
