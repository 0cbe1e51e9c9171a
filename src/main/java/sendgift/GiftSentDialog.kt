/*
 * Shows a full-screen confirmation, on a transparent window background, that a gift reached the
 * giftee passed under "arg_giftee", with their thumbnail and name. The binding is created in
 * onCreateView and used in onViewCreated, where the giftee is first read. Dismissing the dialog,
 * including by touching outside it, sets RESULT_OK on the host activity and finishes it.
 */
package sendgift

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.listeners.ClickDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import databinding.DialogGiftSentBinding
import com.squareup.picasso.Picasso

class GiftSentDialog : DialogFragment() {

  /**
   * Throws if there are no arguments or they hold no "arg_giftee". It is first evaluated in
   * onViewCreated.
   */
  private val user by lazy { arguments?.getParcelable<UserEntity>("arg_giftee")!! }

  lateinit var binding: DialogGiftSentBinding

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogGiftSentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    activity?.setResult(Activity.RESULT_OK)
    activity?.finish()
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      // This is done in onStart, after super.onStart has shown the dialog, so the size applies to
      // the window in use.
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A null URL becomes empty, and an empty value loads nothing. The "missing_thumb.png" marker
    // loads the default thumbnail drawable. Any other value is fetched and fitted, with that
    // drawable as placeholder and no fade.
    val thumb = user.imageUrl.orEmpty()
    if (thumb.isNotEmpty() && thumb != "missing_thumb.png") {
      val request = Picasso.get().load(thumb)
      request.fit()
      request.placeholder(R.drawable.user_thumbnail_normal)
      request.noFade()
      request.into(binding.userImage, null)
    } else if (thumb == "missing_thumb.png") {
      Picasso.get()
          .load(R.drawable.user_thumbnail_normal)
          .into(binding.userImage, null)
    }

    binding.messageText.text = resources.getString(R.string.complete_send_gift, user.name)
    binding.actionButton.setOnClickListener(ClickDispatcher(this, 14))
  }
}
