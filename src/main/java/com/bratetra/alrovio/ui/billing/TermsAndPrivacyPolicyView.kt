/*
 * Underlines the terms and privacy-policy links and forwards their taps to two replaceable
 * callbacks.
 */
package com.bratetra.alrovio.ui.billing

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bratetra.alrovio.R
import databinding.TermsAndPolicyBinding
import androidx.databinding.DataBindingUtil

class TermsAndPrivacyPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onTermsClicked: () -> Unit = { }
    var onPrivacyPolicyClicked: () -> Unit = { }
    private var viewBinding: TermsAndPolicyBinding? = null

    private val binding: TermsAndPolicyBinding
        get() = viewBinding!!

    init {
        if (!isInEditMode) {
            viewBinding = DataBindingUtil.inflate<TermsAndPolicyBinding>(LayoutInflater.from(context), R.layout.view_terms_and_policy, this, true) as TermsAndPolicyBinding
            binding.termsTextView.paintFlags = binding.termsTextView.paintFlags or
                Paint.UNDERLINE_TEXT_FLAG
            binding.privacyPolicyTextView.paintFlags = binding.privacyPolicyTextView.paintFlags or
                Paint.UNDERLINE_TEXT_FLAG
            // The listeners read the properties at tap time, so callbacks assigned after inflation
            // still take effect.
            binding.termsTextView.setOnClickListener { onTermsClicked() }
            binding.privacyPolicyTextView.setOnClickListener { onPrivacyPolicyClicked() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the binding reference; later reads of binding would throw, but the click listeners
        // do not use it.
        viewBinding = null
    }

    /**
     * Runs config with this view as receiver, so callers can assign onTermsClicked and
     * onPrivacyPolicyClicked inside one block.
     */
    fun setup(config: TermsAndPrivacyPolicyView.() -> Unit) {
        config()
    }
}
