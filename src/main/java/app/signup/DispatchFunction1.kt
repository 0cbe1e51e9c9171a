/*
 * Runs one of several callback behaviours chosen by kind, casting target and the argument to the
 * types that branch needs, so a mismatched pair throws ClassCastException. Kind 7 shows a toast
 * once a work request succeeds, kind 8 swaps a question detail screen into the activity, and every
 * other kind tells an edit fragment its user preferences changed.
 */
package app.signup

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import app.pronounce.QuestionEditFragment

class DispatchFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            7 -> {
                val fragment = target as Fragment
                val response = p1 as WorkInfo?
                if (response?.state == WorkInfo.State.SUCCEEDED) {
                    val context = fragment.requireContext()
                    AbstractAppHelper.showToastResId(R.string.flash_messages_reported_user, context)
                }
                Unit
            }
            8 -> {
                val tutorialAnswerActivity: FragmentActivity = target as TutorialAnswerActivity
                val question = p1 as QuestionEntity
                val transaction = tutorialAnswerActivity.supportFragmentManager.beginTransaction()
                val fragment: Fragment = QuestionDetailFragment()
                val bundle = Bundle()
                bundle.putBoolean("shouldShowAnsweringShowCase", true)
                bundle.putParcelable("question", question)
                fragment.arguments = bundle
                transaction.replace(R.id.fragment_container, fragment, "QuestionDetailFragment")
                // Commits even after state saving, so the replacement can be lost if the activity
                // is later restored.
                transaction.commitAllowingStateLoss()
                Unit
            }
            // Kind 10; the other kinds (library internals, and kinds that no own file passes) stand in
            // DispatchFunction1LibraryParts.kt.
            else -> {
                (target as QuestionEditFragment).onUserPrefUpdated()
                Unit
            }
        }
    }
}
