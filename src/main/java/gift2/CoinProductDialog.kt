/*
 * Shows a full-screen, untitled dialog with a transparent window that plays the animation of the
 * coin product named by the "coin_product_id" argument. onCreateDialog drops the title and lets
 * outside taps cancel. onCreateView inflates the binding that onViewCreated then wires up. onStart
 * stretches the window each time the dialog starts. The action button closes the dialog, and
 * tapping the title opens an about-gift page in a custom tab.
 */
package gift2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.AbstractAnimatedButtonBinding
import app.gift.CoinProductId
import androidx.browser.customtabs.CustomTabsIntent
import com.bratetra.alrovio.R
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class CoinProductDialog : DialogFragment() {

    lateinit var binding: AbstractAnimatedButtonBinding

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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_gift_animation, container, false, null) as AbstractAnimatedButtonBinding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, so the full-screen size is applied again each time the
        // dialog starts; the transparent background leaves only the layout's own drawing visible.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, and a missing key reads as 0. When
        // the lookup returns null, the animation view keeps whatever animation its layout gives it
        // but is still played.
        val requestId = requireArguments().getInt("coin_product_id").let { id ->
            CoinProductId.findCoinProductById(id)
        }
        requestId?.let {
            binding.animationView.setAnimation(it.animationRes)
        }
        binding.animationView.playAnimation()
        binding.actionButton.setOnClickListener {
            dismiss()
        }
        binding.title.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.primary))
            val viewHost = builder.build()
            // launchUrl can throw, for example ActivityNotFoundException when no app can open the
            // link.
            try {
                viewHost.launchUrl(requireActivity(),
                    Uri.parse(getString(R.string.url_notion_about_gift)))
            } catch (e: Exception) {
                // Failures to open the page are ignored
            }
        }
    }
}
