/*
 * When an earlier animation ends, this listener starts the stored animation on the detail
 * container, switches the app resources to the given locale and swaps in a new
 * QuestionDetailFragment. The fragment gets the question, the locale that was default before the
 * switch, and a flag to show the template showcase.
 */
package app.answer2

import android.os.Bundle
import android.view.animation.Animation
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import java.util.Locale

class QuestionDetailTransitionListener(
  val activity: QuestionDetailActivity,
  val animation: Animation,
  val locale: Locale,
  val question: QuestionEntity,
) : Animation.AnimationListener {
  override fun onAnimationRepeat(animation: Animation?) {
    // nothing
  }

  override fun onAnimationStart(animation: Animation?) {
    // nothing
  }

  override fun onAnimationEnd(animation: Animation) {
    val resources = activity.resources
    val configuration = resources.configuration
    activity.binding.activityQadetail.startAnimation(this.animation)
    // This is read before the configuration changes, so the fragment receives the locale that was
    // default before the switch.
    val current = Locale.getDefault()
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, null)
    val transaction = activity.supportFragmentManager.beginTransaction()
    val fragment = QuestionDetailFragment()
    fragment.arguments = Bundle().apply {
      putParcelable("question", question)
      putSerializable("defaultLocale", current)
      putBoolean("shouldShowTemplateShowCase", true)
    }
    transaction.replace(
        R.id.activity_qadetail,
        fragment,
        "QuestionDetailFragment",
    )
    // Allowing state loss lets the swap go ahead even if the activity has already saved its state
    // when the animation ends.
    transaction.commitAllowingStateLoss()
  }
}
