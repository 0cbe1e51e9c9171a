/*
 * Shows a full-screen dialog with a transparent background, confirming a gift sent to the user
 * passed in its arguments, with their picture and name. Its close button dismisses it, as does a
 * tap outside. Any dismissal sets RESULT_OK on the hosting activity and finishes it.
 */
package gift

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity

import databinding.DialogGiftSentBinding
import com.squareup.picasso.Picasso

class GiftSentDialog : DialogFragment() {

  lateinit var binding: DialogGiftSentBinding

  val user by lazy {
    // Lazy, so arguments are read on first use; missing arguments or a missing parcel fall back to
    // a blank UserEntity.
    arguments?.getParcelable<UserEntity>(ARG_GIFTEE) ?: UserEntity()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCanceledOnTouchOutside(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DialogGiftSentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    activity?.run {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.run {
      // Set in onStart, once the dialog window exists, so the window fills the screen.
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (user.imageUrl ?: "").let {
      // Null or empty URL loads nothing; "missing_thumb.png" loads the placeholder directly; any
      // other value is fetched and falls back to the placeholder on error.
      if (it.isNotEmpty()) {
        if (it != "missing_thumb.png") {
          Picasso.get().load(it).apply {
            fit()
            error(R.drawable.user_image_placeholder)
            noFade()
          }.into(binding.gifteeImage, null)
        } else if (it == "missing_thumb.png") {
          Picasso.get().load(R.drawable.user_image_placeholder).into(binding.gifteeImage, null)
        }
      }
    }
    binding.messageText.text = resources.getString(R.string.complete_send_gift, user.name)
    // Type 0 just dismisses this dialog, which then runs onDismiss and finishes the activity.
    binding.closeButton.setOnClickListener(ComposeTypeClickListener(this, 0))
  }

  companion object {
    const val ARG_GIFTEE = "arg_giftee"
  }
}
