package callback

import android.os.Handler
import android.os.Message
import app.pronounce.QuestionEditFragment
import app.purchase.QuestionCreateFragment
import executors.ViewUtils

/**
 * Handles the message that a keyboard watcher posts once the soft keyboard is closed (obj false):
 * the recorder area shows and the watcher is cleared, which ends its loop. Kind 2 is the question
 * composer, any other kind the question editor. The message counts as not handled, so the
 * Handler's own handleMessage still runs.
 */
class KeyboardCallback(val fragment: Any, val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.obj != null && !(msg.obj as Boolean)) {
            when (kind) {
                2 -> {
                    val composer = fragment as QuestionCreateFragment
                    ViewUtils.visible(composer.binding.attachmentBar.recorderPanel.audioRecordingArea)
                    composer.keyboardWatcher = null
                }
                else -> {
                    val editor = fragment as QuestionEditFragment
                    ViewUtils.visible(editor.binding.composeToolbar.audioRecorderLayout.root)
                    editor.keyboardThread = null
                }
            }
        }
        return false
    }
}
