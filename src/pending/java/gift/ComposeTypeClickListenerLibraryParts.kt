/*
 * Routes one click to one of 22 numbered actions, picked by listenerType, each run against the
 * object held in listener. Every case first casts listener to the type that case needs, so a
 * listener paired with the wrong number fails with a ClassCastException only when the click
 * happens. Most cases close a dialog, open a screen or dialog, send analytics, or toggle a view's
 * own state. The two constructor values never change, so a given instance always does the same
 * thing. Any number outside 0 to 21 treats listener as a no-argument function and calls it.
 */
package gift

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import com.bratetra.alrovio.util.customView.AudioPlayerView
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView
import com.bratetra.alrovio.util.customView.LikeButton
import com.bratetra.alrovio.util.customView.TicketView

import analytics.PaymentIssueAction
import app.analytics.PaymentIssueLogs
import analytics.QuestionFabClickEvent
import app.zoom.FlingEndListener
import app.password.BlockUsersAdapter
import app.changepassword.BlockUsersFragment
import app.password.ChangeMailAddressFragment
import browser.BrowserLauncher
import app.chooser.Tag
import app.dialog.CountryExplanationDialog
import app.dialog.CountrySettingComposeTypeDialog
import app.dialog.DialogParams
import app.dialog.FreePlanDialogFragment
import app.dialog.LevelDescriptionDialog
import app.dialog.MessageDialogFragment
import app.dialog.ProfileEditDialog
import app.dialog.QuickPointDescriptionDialog
import app.dialog.RegistrationFinishDialog
import app.dialog.TemplateExplainDialogFragment
import app.feed3.HomeFragment
import app.feed3.PlusButtonFragment
import app.profile2.ProfileImageEditMenuDialog
import app.profile2.QualityPointAdapter
import app.profile2.ResponseRateDialog
import app.ui.profileedit.ProfileEditFragment
import shared.SharedCompanion
import ixbevo.EditIxbeVoFragment
import app.dialog2.AboutFreeTicketDialog
import tracking.Analytics

import kotlin.jvm.functions.Function0

/**
 * Shared click listener; [listenerType] selects which action runs on [listener].
 */
// The cases of ComposeTypeClickListener that no own file passes,
// moved here as they stood (R8 merged them into the app's class); this file stays out of the build.
class ComposeTypeClickListenerLibraryParts(
  val listener: Any,
  val listenerType: Int
) : View.OnClickListener {
  /**
   * The clicked view is never read; the action depends only on listener and listenerType.
   */
  override fun onClick(view: View?) {
    when (listenerType) {
      0 -> {
        (listener as GiftSentDialog).dismiss()
      }
      1 -> {
        (listener as ProfileEditDialog).apply {
          // Inside apply the receiver is the dialog, so this.listener is the dialog's own listener
          // property, not the outer one, and it must be a ProfileEditActivity.
          val activity = this.listener as ProfileEditActivity
          dismiss()
          // The activity is captured before dismiss, and the tutorial is then shown through its
          // presenter's view.
          activity.presenter.view.showTutorial()
        }
      }
      2 -> {
        (listener as CountrySettingComposeTypeDialog).apply {
          // Sends RESULT_OK with request code 40 to the target fragment before closing. With no
          // target fragment nothing is sent, but the dialog still closes.
          targetFragment?.onActivityResult(40,
            Activity.RESULT_OK, null)
          // dismissAllowingStateLoss lets the dismissal go through even after the host has saved
          // its state.
          dismissAllowingStateLoss()
        }
      }
      3 -> {
        (listener as RegistrationFinishDialog).dismissAllowingStateLoss()
      }
      4 -> {
        (listener as LevelDescriptionDialog).apply {
          // The safe call does nothing when no dialog exists. Cases 5 and 14 use !! instead.
          dialog?.dismiss()
        }
      }
      5 -> {
        (listener as QuickPointDescriptionDialog).apply {
          dialog!!.dismiss()
        }
      }
      6 -> {
        (listener as CountryExplanationDialog).apply {
          // Cases 6, 7 and 8 use the same fade: the alpha of the dialog window's decor view goes
          // from 1 to 0 over 200 ms. The dialog must be an AlertDialog, or the cast throws.
          val fadeOut = ObjectAnimator.ofPropertyValuesHolder((dialog as AlertDialog).window?.decorView,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)).apply {
            duration = 200
          }
          fadeOut.start()
          // The listener is added after start(), but the animation runs for 200 ms after this call
          // returns, so its end still reaches the listener. The three fade cases pass 1, 2 and 3
          // with the dialog.
          fadeOut.addListener(FlingEndListener(this, 1))
        }
      }
      7 -> {
        (listener as TemplateExplainDialogFragment).apply {
          val fadeOut = ObjectAnimator.ofPropertyValuesHolder((dialog as AlertDialog).window?.decorView,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)).apply {
            duration = 200
          }
          fadeOut.start()
          fadeOut.addListener(FlingEndListener(this, 2))
        }
      }
      8 -> {
        (listener as FreePlanDialogFragment).apply {
          val fadeOut = ObjectAnimator.ofPropertyValuesHolder((dialog as AlertDialog).window?.decorView,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)).apply {
            duration = 200
          }
          fadeOut.start()
          fadeOut.addListener(FlingEndListener(this, 3))
        }
      }
      9 -> {
        (listener as HomeActivity).apply {
          val bottomNavigation = binding.bottomNavigation
          // Turns the selected bottom tab into a name for the event. An unknown item id gives an
          // empty string, and the event is still sent.
          val bottomTabName = when (bottomNavigation.selectedItemId) {
            R.id.nav_home -> {
              "Home"
            }
            R.id.nav_notification -> {
              "Notification"
            }
            R.id.nav_search -> {
              "Search"
            }
            R.id.nav_profile -> {
              "Profile"
            }
            else -> ""
          }
          // The click event is sent before the question screen is launched, so it is logged even
          // if the launch fails.
          Analytics.send(QuestionFabClickEvent(QuestionFabClickEvent.Params(2, "click_question_fab", null, bottomTabName)))
          questionPostLauncher.launch(SharedCompanion.createQuestionIntent(6, this), null)
        }
      }
      10 -> {
        (listener as HomeFragment).apply {
          // Logs the banner click first. The impression is logged below, after show() is called.
          // The enum names are lowercased, so CLICK becomes "click".
          Analytics.send(PaymentIssueLogs(PaymentIssueLogs.Params("feed_banner", PaymentIssueAction.CLICK.name.lowercase())))
          val params = DialogParams(
            "PAYMENT_ISSUE",
            getString(R.string.payment_method_fix_request_alert_title),
            getString(R.string.payment_method_fix_request_alert_message),
            getString(R.string.payment_method_fix_request_alert_positive_button),
            getString(R.string.payment_method_fix_request_alert_negative_button)
          )
          // The dialog text travels in the arguments bundle as a Serializable under "params". The
          // class's simple name is the tag.
          MessageDialogFragment().apply {
            arguments = Bundle().apply {
              putSerializable("params", params)
            }
          }.show(parentFragmentManager, MessageDialogFragment::class.java.simpleName)
          Analytics.send(PaymentIssueLogs(PaymentIssueLogs.Params("pop_up", PaymentIssueAction.IMP.name.lowercase())))
        }
      }
      11 -> {
        (listener as PlusButtonFragment).apply {
          // Request code 130 brings the edit result back to this fragment's onActivityResult.
          startActivityForResult(Tag.createProfileEditIntent(requireContext(),
            "PlusButtonFragment",
            true),
            130)
        }
      }
      12 -> {
        (listener as ProfileEditFragment)
          .apply {
            // The image menu opens only while the presenter reports no updated profile image. Once
            // it is updated, this click does nothing.
            if (!presenter.profileImageUpdated) {
              ProfileImageEditMenuDialog().show(presenter.view.childFragmentManager,
                "ProfileImageEditMenuDialog")
            }
          }
      }
      // Delegates entirely to the adapter's itemFactory function; its return value is dropped.
      13 -> {
        (listener as QualityPointAdapter)
          .itemFactory.invoke()
      }
      14 -> {
        (listener as ResponseRateDialog).apply {
          dialog!!.dismiss()
        }
      }
      15 -> {
        (listener as EditIxbeVoFragment).apply {
          // Opens the language selector with the ids from the repository, null, and request code
          // 6006 for the result.
          presenter.view
            .launchLanguageSelector(presenter.repository.getIxbeVoIds(),
              null,
              6006)
        }
      }
      16 -> {
        ((listener as BlockUsersAdapter).listener.fragment as BlockUsersFragment).apply {
          // Opens the URL held in a string resource. requireActivity throws if the fragment is not
          // attached.
          BrowserLauncher.openUrl(requireActivity(), getString(R.string.url_notion_block_detail))
        }
      }
      17 -> {
        (listener as ChangeMailAddressFragment).apply {
          // strips spaces and control characters at both ends
          val mailAddress = binding.inputField.text.toString()
            .trim { it <= ' ' }
          // The progress bar is shown before update starts, and nothing here hides it again.
          binding.progressBar.visibility = View.VISIBLE
          viewModel.update(mailAddress)
        }
      }
      18 -> {
        (listener as AudioPlayerView).apply {
          // The listener gets the state from before the toggle. If playing was false, it receives
          // false and playing then becomes true.
          onPlayerClickListener.setCurrentState(playing)
          playing = playing.not()
        }
      }
      19 -> {
        (listener as FloatingProvideAnswerView).apply {
          // The floating view is stopped and hidden first, so only the comment field stays in
          // view.
          clearAnimation()
          visibility = View.GONE
          // Without a provideAnswerListener only the hide happens. When present, the listener must
          // be a QuestionDetailFragment.
          provideAnswerListener?.let {
            val fragment = it as QuestionDetailFragment
            val commentEditText = fragment.binding.commentEditText
            // The field is made focusable in touch mode so requestFocus can take effect. The
            // keyboard is then requested only if the fragment has an activity and the service is
            // an InputMethodManager.
            commentEditText.isFocusableInTouchMode = true
            commentEditText.requestFocus(View.FOCUS_UP)
            (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
              ?.showSoftInput(commentEditText, 0)
            (fragment.presenter as QuestionDetailPresenter).handleAnswerAction(true,
              fragment.displayState.isShown,
              SharedCompanion.questionTypeOf(fragment.question.type),
              fragment.question)
          }
        }
      }
      20 -> {
        (listener as LikeButton).also {
          // Flips the flag first and then notifies from the new value. false becomes true and
          // calls liked(); true becomes false and calls unliked().
          it.isLiked = (!(it.isLiked))
          if (it.isLiked) {
            it.onLikeListener?.liked(it)
          } else {
            it.onLikeListener?.unliked(it)
          }
        }
      }
      // The dialog is shown only when the view's context is itself a FragmentActivity. A wrapped
      // context fails the safe cast, and nothing happens.
      21 -> {
        (listener as TicketView).also {
          (it.context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
            AboutFreeTicketDialog().show(fragmentManager,
              AboutFreeTicketDialog::class.java.simpleName)
          }
        }
      }
      else -> {
        (listener as Function0<*>).invoke()
      }
    }
  }
}
