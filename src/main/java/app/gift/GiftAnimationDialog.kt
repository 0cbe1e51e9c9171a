/*
 * Shows a full-screen, title-less dialog that plays the gift animation for the coin product whose
 * id arrives in the "coin_product_id" argument. onCreateView inflates the view, onStart stretches
 * the window, and onViewCreated picks the animation and wires both buttons to
 * GiftDialogClickListener. That listener either dismisses this dialog or opens the about-gift
 * page.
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
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import app.binding.AbstractAnimatedButtonBinding
import app.coin.CoinProductType

class GiftAnimationDialog : DialogFragment() {
    lateinit var binding: AbstractAnimatedButtonBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<AbstractAnimatedButtonBinding>(
            inflater, R.layout.dialog_gift_animation, container, false, null
        ) as AbstractAnimatedButtonBinding
        return binding.root
    }

    /**
     * Runs after super.onStart(), which shows the dialog, so the full-screen size and transparent
     * background apply to the live window and only the layout's own backdrop shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An absent key reads as 0. When no product matches, or the product has no animation, the
        // view keeps the animation the layout gives it and that one is played.
        val coinProductId = requireArguments().getInt("coin_product_id")
        CoinProductType
            .fromCoinProductId(coinProductId)
            ?.let {
                it.animationRes?.let(binding.animationView::setAnimation)
            }
        binding.animationView.playAnimation()

        binding.closeButton.setOnClickListener(GiftDialogClickListener(this, GiftDialogClickListener.ACTION_CLOSE))
        binding.aboutGiftButton.setOnClickListener(GiftDialogClickListener(this, GiftDialogClickListener.ACTION_ABOUT_GIFT))
    }
}

// The gift animation dialog's views under the names that this dialog reads them by.
private val AbstractAnimatedButtonBinding.closeButton get() = actionButton
private val AbstractAnimatedButtonBinding.aboutGiftButton get() = title
