/*
 * Shows who sent the first just-opened gift on the question passed as the "question" argument, and
 * lets the user open that gift. onViewCreated fills in the sender's avatar and name and gives
 * three views to GiftReceiveDialogClickListener with codes 0, 1 and 2. playGiftAnimation then
 * swaps the closed gift for the animation of the gift's coin product. Every read of the question
 * goes through questionLazy, so the argument is unparcelled once.
 */
package app.gift

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import app.binding.LottieAnimationBinding
import executors.gone
import executors.visible
import app.coin.CoinProductType
import com.squareup.picasso.Picasso

class GiftReceiveDialog : DialogFragment() {
    lateinit var binding: LottieAnimationBinding

    /**
     * Read on first use only. The casts below throw if the argument is missing, so the dialog must
     * be created with a "question" parcelable.
     */
    val questionLazy = lazy { BundleCompat.getParcelable(requireArguments(), "question", QuestionEntity::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<LottieAnimationBinding>(
            inflater, R.layout.dialog_gift_receive, container, false, null
        ) as LottieAnimationBinding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (questionLazy.value as QuestionEntity).justOpenedGifts.firstOrNull()?.gifter?.imageUrl?.
            let { imageUrl ->
                if (imageUrl.isNotEmpty() && imageUrl != "missing_thumb.png") {
                    // A real URL loads with the default icon as placeholder and is fitted to the
                    // icon's measured size. The "missing_thumb.png" value loads the default icon
                    // directly. An empty URL, or a missing gift or gifter, leaves the icon as the
                    // layout has it.
                    Picasso.get()
                        .load(imageUrl)
                        .apply {
                            noFade()
                            placeholder(R.drawable.gifter_default_icon)
                            fit()
                            into(binding.userIcon, null)
                        }
                } else if (imageUrl.isNotEmpty() && imageUrl == "missing_thumb.png") {
                    Picasso.get()
                        .load(R.drawable.gifter_default_icon)
                        .into(binding.userIcon, null)
                }
            }

        val senderName = (questionLazy.value as QuestionEntity).justOpenedGifts.firstOrNull()?.gifter?.name

        binding.messageText.text = context?.getString(R.string.received_first_gift_from, senderName)

        binding.imgGift.setOnClickListener(
            GiftReceiveDialogClickListener(this, 0))

        binding.receiveButton.setOnClickListener(
            GiftReceiveDialogClickListener(this, 1))

        binding.closeButton.setOnClickListener(
            GiftReceiveDialogClickListener(this, 2))
    }

    /**
     * Puts the dialog in its opened state: the gift image, avatar and receive button are hidden,
     * the animation view is shown and played, and the close button appears. If the question has no
     * gifts, the product id passed is null and the animation view keeps its layout animation.
     */
    fun playGiftAnimation() {
        binding.imgGift.gone()

        CoinProductType
            .fromCoinProductId((questionLazy.value as QuestionEntity).justOpenedGifts.firstOrNull()?.coinProductId)
            ?.let {
                it.animationRes?.let(binding.animationView::setAnimation)
            }

        binding.animationView.visible()

        binding.animationView.playAnimation()

        binding.userIcon.gone()

        binding.receiveButton.gone()

        binding.closeButton.visible()
    }
}

// The receive dialog's views under the names that this dialog reads them by.
private val LottieAnimationBinding.animationView get() = titleImageView
private val LottieAnimationBinding.closeButton get() = neutralButton
private val LottieAnimationBinding.imgGift get() = imageView
private val LottieAnimationBinding.receiveButton get() = negativeButton
private val LottieAnimationBinding.userIcon get() = photo
private val LottieAnimationBinding.messageText get() = subTitleTextView
