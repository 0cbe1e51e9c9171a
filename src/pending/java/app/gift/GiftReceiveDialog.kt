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
import bindingcore.BindingBase
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import databinding.DialogGiftReceiveBinding
import extensions.gone
import extensions.visible
import app.coin.CoinProductType
import images.ImageLoader
import providers.FragmentValueProvider

class GiftReceiveDialog : DialogFragment() {
    lateinit var binding: DialogGiftReceiveBinding

    /**
     * Read as a QuestionEntity; only the first entry of justOpenedGifts is ever shown.
     */
    val questionLazy = lazy(FragmentValueProvider(this, 8))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindingBase.inflateInternal(
            inflater, R.layout.dialog_gift_receive, container, false, null
        ) as DialogGiftReceiveBinding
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
                    // A non-empty URL is loaded with the default icon as placeholder; an empty URL
                    // leaves the icon view unchanged.
                    ImageLoader.get()
                        .loadUrl(imageUrl)
                        .apply {
                            noFade()
                            placeholder(R.drawable.gifter_default_icon)
                            deferred = true
                            into(binding.userIcon, null)
                        }
                } else if (imageUrl.isNotEmpty() && imageUrl == "missing_thumb.png") {
                    // The "missing_thumb.png" value is not fetched; the bundled default icon is
                    // shown instead.
                    ImageLoader.get()
                        .loadResource(R.drawable.gifter_default_icon)
                        .into(binding.userIcon, null)
                }
            }

        // With no gifts, no gifter or no name this is null, and null is what the format string
        // receives.
        val senderName = (questionLazy.value as QuestionEntity).justOpenedGifts.firstOrNull()?.gifter?.name

        binding.messageText.text = context?.getString(R.string.received_first_gift_from, senderName)

        // The gift image, receive button and close button share one listener type, told apart by
        // 0, 1 and 2.
        binding.imgGift.setOnClickListener(
            GiftReceiveDialogClickListener(this, 0))

        binding.receiveButton.setOnClickListener(
            GiftReceiveDialogClickListener(this, 1))

        binding.closeButton.setOnClickListener(
            GiftReceiveDialogClickListener(this, 2))
    }

    /**
     * Swaps the still gift image, user icon and receive button for the animation, leaving only
     * close visible. With no gifts the product id is null, and an unmatched id keeps the current
     * animation.
     */
    fun playGiftAnimation() {
        binding.imgGift.gone()

        CoinProductType
            .fromCoinProductId((questionLazy.value as QuestionEntity).justOpenedGifts.firstOrNull()?.coinProductId)
            ?.let {
                binding.animationView.setAnimation(it.animationResId)
            }

        binding.animationView.visible()

        binding.animationView.e()

        binding.userIcon.gone()

        binding.receiveButton.gone()

        binding.closeButton.visible()
    }
}
