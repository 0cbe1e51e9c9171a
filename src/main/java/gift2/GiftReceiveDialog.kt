/*
 * Shows a full-screen, transparent dialog about the first entry of the question's justOpenedGifts.
 * It first shows the gifter's photo and name. Once the gift image or the receive button is tapped,
 * it plays the coin product animation and leaves only the close button. The question is read
 * lazily from the arguments under EXTRA_QUESTION_OBJECT and falls back to a default QuestionEntity
 * when none was put there. The binding set in onCreateView is read by onViewCreated and by
 * showGiftAnimation, so neither may run before the view exists.
 */
package gift2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.LottieAnimationBinding
import app.gift.CoinProductId
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import androidx.databinding.DataBindingUtil
import com.squareup.picasso.Picasso
import executors.hide
import executors.show

class GiftReceiveDialog : DialogFragment() {

    lateinit var binding: LottieAnimationBinding
    /**
     * Read once, on first use in onViewCreated, and reused by showGiftAnimation.
     */
    private val question: QuestionEntity by lazy {
        arguments?.getParcelable(EXTRA_QUESTION_OBJECT) ?: QuestionEntity()
    }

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
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_gift_receive, container, false, null) as LottieAnimationBinding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = question.justOpenedGifts.firstOrNull()?.gifter?.imageUrl
        // There are three cases. A real URL loads into userIcon, fitted to its size, with the
        // default avatar as placeholder and no fade-in. The literal "missing_thumb.png" loads the
        // default avatar drawable instead. A null or empty URL leaves userIcon as the layout sets
        // it.
        if (url != null && url.isNotEmpty() && url != "missing_thumb.png") {
            val request = Picasso.get().load(url)
            request.fit()
            request.placeholder(R.drawable.default_user_small)
            request.noFade()
            request.into(binding.userIcon, null)
        } else if (url != null && url.isNotEmpty() && url == "missing_thumb.png") {
            Picasso.get().load(R.drawable.default_user_small).into(
                binding.userIcon, null
            )
        }

        val giftUserName = question.justOpenedGifts.firstOrNull()?.gifter?.name
        // A missing gifter gives a null name, which is still passed as the format argument; if the
        // fragment has no context, the text is set to null.
        binding.descriptionView.text = context?.getString(R.string.received_first_gift_from, giftUserName)

        binding.imgGift.setOnClickListener {
            showGiftAnimation()
        }

        binding.receiveButton.setOnClickListener {
            showGiftAnimation()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both the gift image and the receive button call this, and both are hidden here, so after the
     * first tap only the close button is left to act on.
     */
    fun showGiftAnimation() {
        binding.imgGift.hide()
        val animationId = question.justOpenedGifts.firstOrNull()?.coinProductId.let { id ->
            CoinProductId.findCoinProductById(id)
        }
        // When no coin product matches, the animation view keeps its layout's animation but is
        // still shown and played.
        animationId?.let {
            binding.animationView.setAnimation(it.animationRes)
        }
        binding.animationView.show()
        binding.animationView.playAnimation()
        binding.userIcon.hide()
        binding.receiveButton.hide()
        binding.closeButton.show()
    }

    companion object {
        /** The question whose gift is shown; its opener puts it under this key. */
        const val EXTRA_QUESTION_OBJECT = "question"
    }
}

// The receive dialog's views under the names that this dialog reads them by.
private val LottieAnimationBinding.animationView get() = titleImageView
private val LottieAnimationBinding.closeButton get() = neutralButton
private val LottieAnimationBinding.imgGift get() = imageView
private val LottieAnimationBinding.receiveButton get() = negativeButton
private val LottieAnimationBinding.userIcon get() = photo
private val LottieAnimationBinding.descriptionView get() = subTitleTextView
