package callback

import android.os.Handler
import android.os.Message
import app.purchase.QuestionCreateFragment
import executors.ViewUtils

/**
 * Handles the message that the composer's keyboard watcher posts once the soft keyboard is
 * closed (obj false): the recorder area shows and the watcher is cleared, which ends its loop. The
 * message counts as not handled, so the Handler's own handleMessage still runs.
 */
class KeyboardCallback(val fragment: QuestionCreateFragment, val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.obj != null && !(msg.obj as Boolean)) {
            ViewUtils.visible(fragment.binding.attachmentBar.recorderPanel.audioRecordingArea)
            fragment.keyboardWatcher = null
        }
        return false
    }
}
