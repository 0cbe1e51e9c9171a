/*
 * Handles activity results for HomeActivity by mode, and the modes coordinate through the
 * activity's pendingLanguageId and pendingCountryId. The compose mode and the default mode read a
 * QuestionEntity from a successful result, store which feed it belongs to, and pass a
 * QuestionDetailActivity intent to languageSelectLauncher. The language-select mode later uses up
 * the stored ID on the questionFeed fragment and clears it. A successful result without data
 * passes the common error message to b_2.P.
 */
package app.feed3

import android.app.Activity
import android.content.Intent
import android.support.v4.media.session.b_2
import android.view.View
import androidx.activity.result.ActivityResult
import app.ui.ViewUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import i.a_2
import id.d_2
import rb.g0_2

class HomeResultHandler(
  private val activity: HomeActivity,
  private val mode: Int
) : a_2<ActivityResult>, d_2<ActivityResult> {

  override fun a(result: ActivityResult) {
    when (mode) {
      RESULT_FOR_COMPOSE -> {
        if (result.resultCode == Activity.RESULT_OK) {
          val data = result.data
          if (data == null) {
            b_2.P(activity, activity.getString(R.string.error_common_message))
          } else {
            if (data.hasExtra("question")) {
              val question = g0_2.r(data, "question", QuestionEntity::class.java)!!

              // Exactly one pending ID is set. A question with languageId 7 stores 7 and clears
              // the country. One with a null languageId and countryId 3 stores 3 and clears the
              // language, which makes isCountryQuestion true.
              if (question.languageId == null) {
                activity.pendingCountryId = question.countryId
                activity.pendingLanguageId = null
              } else {
                activity.pendingLanguageId = question.languageId
                activity.pendingCountryId = null
              }

              val startCountryQuestion = activity.pendingCountryId != null
              val intent = Intent(activity, QuestionDetailActivity::class.java)
              intent.putExtra("question", question)
              intent.putExtra("isCountryQuestion", startCountryQuestion)
              intent.action = "action_post"
              activity.languageSelectLauncher.b(intent, null)

              activity.binding.bottomNavigation.selectedItemId = R.id.nav_home

              activity.l()?.A()

              ViewUtils.updateView(activity.binding.toolbarHomeActivity)
              activity.setToolbarScrollEnabled(false)
              // The selection was set just above, so this reads it back. The hard cast throws
              // ClassCastException if the questionFeed tag holds anything other than a
              // HomeFragment.
              if (activity.binding.bottomNavigation.selectedItemId == R.id.nav_home && activity.supportFragmentManager.findFragmentByTag("questionFeed") != null) {
                (activity.supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).resetScrollPosition()
              }
              activity.popBackStackIfNeeded()

              // filter yields a separate list, so removing fragments does not disturb the loop.
              // commitNow removes each one synchronously, so none remain when the container is
              // hidden.
              activity.supportFragmentManager.fragments.filter { it.isAdded }.forEach { fragment ->
                activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
              }

              activity.binding.frameContainer.visibility = View.INVISIBLE
            }
          }
        }
      }

      LANGUAGE_SELECT -> {
        // This runs whatever the result code. A pending language wins over a pending country, and
        // the ID is cleared even when no HomeFragment is found, so it is applied at most once.
        if (activity.pendingLanguageId != null) {
          (activity.supportFragmentManager.findFragmentByTag("questionFeed") as? HomeFragment)?.setCurrentFeed(activity.pendingLanguageId!!)
          activity.pendingLanguageId = null
        } else if (activity.pendingCountryId != null) {
          (activity.supportFragmentManager.findFragmentByTag("questionFeed") as? HomeFragment)?.setPendingFeed(
            activity.pendingCountryId!!
          )
          activity.pendingCountryId = null
        }
        activity.binding.bottomNavigation.selectedItemId = R.id.nav_home
      }

      else -> {
        // Modes other than 0 and 2 land here. OK stores the question's languageId, which may be
        // null, and sets showDialog. A cancelled result finishes HomeActivity, and other codes do
        // nothing.
        if (result.resultCode == Activity.RESULT_OK) {
          val data = result.data
          if (data == null) {
            b_2.P(activity, activity.getString(R.string.error_common_message))
          } else {
            if (data.hasExtra("question")) {
              val question = g0_2.r(data, "question", QuestionEntity::class.java)!!
              activity.pendingLanguageId = question.languageId
              val intent = Intent(activity, QuestionDetailActivity::class.java)
              intent.putExtra("question", question)
              intent.putExtra("showDialog", true)
              activity.languageSelectLauncher.b(intent, null)
              activity.binding.bottomNavigation.selectedItemId = R.id.nav_home
            }
          }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
          activity.finish()
        }
      }
    }
  }

  companion object {
    private const val RESULT_FOR_COMPOSE = 0
    private const val LANGUAGE_SELECT = 2
  }
}
