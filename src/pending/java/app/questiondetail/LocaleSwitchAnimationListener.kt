/*
 * When one animation ends, this starts a follow-up animation and switches the activity's resources
 * to a new locale. It then hands a fresh QuestionDetailFragment for the same question to a
 * transaction on activity_qadetail, along with the default Locale read before the switch.
 */
package app.questiondetail

import android.os.Bundle
import android.view.animation.Animation
import androidx.fragment.app.BackStackRecord
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import java.util.Locale

class LocaleSwitchAnimationListener(val activity: QuestionDetailActivity, val animation: Animation, val locale: Locale, val question: QuestionEntity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        val resources = activity.resources
        val config = resources.configuration

        // this.animation is the follow-up passed to the constructor, not the animation that has
        // just ended.
        activity.binding.animationContainer.startAnimation(this.animation)
        // Read before the configuration changes and passed to the fragment as defaultLocale.
        val currentLocale = Locale.getDefault()
        config.setLocale(locale)
        resources.updateConfiguration(config, null)
        val transaction = BackStackRecord(activity.supportFragmentManager)
        transaction.e(R.id.activity_qadetail, QuestionDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("question", question)
                putSerializable("defaultLocale", currentLocale)
                putBoolean("shouldShowTemplateShowCase", true)
            }
        }, "QuestionDetailFragment")
        transaction.i(true, true)
    }
}
