/*
 * Handles a View click by running one action picked by the integer type given at construction. The
 * untyped listener is cast to the host class that type expects, so a mismatched pairing throws
 * ClassCastException on click. With no else branch here, an unmatched type does nothing.
 */
package gift

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity

import zoom.FlingEndListener
import app.password.ChangeMailAddressFragment
import app.chooser.Tag
import app.dialog.CountryExplanationDialog
import app.dialog.CountrySettingComposeTypeDialog
import app.dialog.LevelDescriptionDialog
import app.dialog.ProfileEditDialog
import app.dialog.QuickPointDescriptionDialog
import app.feed3.PlusButtonFragment
import app.profile2.ProfileImageEditMenuDialog
import app.profile2.QualityPointAdapter


/**
 * Shared click listener; [listenerType] selects which action runs on [listener].
 */
class ComposeTypeClickListener(
  val listener: Any,
  val listenerType: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The other listenerTypes stand in ComposeTypeClickListenerLibraryParts.kt (12 too: only
    // app/ui/profileedit/ProfileEditFragment passes it, and the profile editor hosts app.core2's).
    when (listenerType) {
      0 -> {
        (listener as GiftSentDialog).dismiss()
      }
      1 -> {
        (listener as ProfileEditDialog).apply {
          // Inside apply, this.listener is the dialog's own field, not the outer listener, and it
          // is read before dismiss().
          val activity = this.listener
          dismiss()
          activity.presenter.view.showShowcase()
        }
      }
      2 -> {
        (listener as CountrySettingComposeTypeDialog).apply {
          // Sends OK with request code 40 and no data straight to the target fragment; if there is
          // no target, only the dismiss runs.
          targetFragment?.onActivityResult(40,
            Activity.RESULT_OK, null)
          // Allowing state loss keeps the dismiss from throwing when the fragment's state is
          // already saved.
          dismissAllowingStateLoss()
        }
      }
      4 -> {
        (listener as LevelDescriptionDialog).apply {
          // The safe call makes this a no-op when the fragment has no dialog.
          dialog?.dismiss()
        }
      }
      5 -> {
        (listener as QuickPointDescriptionDialog).apply {
          // Unlike type 4, this throws NullPointerException when the fragment has no dialog.
          dialog!!.dismiss()
        }
      }
      6 -> {
        (listener as CountryExplanationDialog).apply {
          // Fades the dialog's decor view from alpha 1 to 0 over 200 ms.
          val fadeOut = ObjectAnimator.ofPropertyValuesHolder((dialog as AlertDialog).window?.decorView,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)).apply {
            duration = 200
          }
          fadeOut.start()
          // The end listener is attached after start() and receives this dialog with type 1.
          fadeOut.addListener(FlingEndListener(this, 1))
        }
      }
      11 -> {
        (listener as PlusButtonFragment).apply {
          // Request code 130 routes the profile editor's result back to this fragment.
          startActivityForResult(Tag.createProfileEditIntent(requireContext(),
            "PlusButtonFragment",
            true),
            130)
        }
      }
      // Runs the adapter's stored item factory and discards what it returns.
      13 -> {
        (listener as QualityPointAdapter)
          .itemFactory.invoke()
      }
      17 -> {
        (listener as ChangeMailAddressFragment).apply {
          // strips spaces and control characters at both ends
          val mailAddress = binding.emailEditText.text.toString()
            .trim { it <= ' ' }
          binding.progressBar.visibility = View.VISIBLE
          viewModel.update(mailAddress)
        }
      }
    }
  }
}
