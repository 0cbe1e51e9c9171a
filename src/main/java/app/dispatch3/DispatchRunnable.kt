package app.dispatch3

import app.tutorial.TutorialDialogFragment
import app.util.DialogHelper
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * Runs one of several deferred actions on [target] and [payload], selected by [kind].
 * The library parts that the shrinker merged into this class stand in DispatchRunnableLibraryParts.kt.
 */
class DispatchRunnable(
    val target: Any, val payload: Any, val kind: Int
) : Runnable {

    /**
     * Each kind casts target and payload to fixed types, so a mismatched pair throws
     * ClassCastException here.
     */
    override fun run() {
        when (kind) {
            14 -> {
                val f = target as QuestionDetailFragment
                val d = payload as TutorialDialogFragment
                // Shows the dialog only while the fragment is attached, since its child fragment
                // manager cannot be used otherwise.
                if (f.isAdded) {
                    DialogHelper.showDialog(d, f.childFragmentManager, "FinishTutorialDialog")
                }
            }
        }
    }
}
