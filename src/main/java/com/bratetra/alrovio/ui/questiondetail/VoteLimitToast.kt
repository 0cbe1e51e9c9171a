/*
 * Shows a custom long toast saying the like or disagree limit has been reached. The icon and title
 * are picked by Type, and the message is built from nextCountRefresh. Only one toast is kept, and
 * it is cancelled before each new one, so repeated calls replace the toast rather than queue
 * behind it.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ToastVoteLimitBinding
import app.util3.CommonUtils

object VoteLimitToast {
    enum class Type {
        LIKE,
        DISAGREE
    }

    private var toast: Toast? = null

    fun show(context: Context?, bottomMargin: Int = 0, type: Type, nextCountRefresh: Int) {
        toast?.cancel()

        val binding = ToastVoteLimitBinding.inflate(LayoutInflater.from(context?.applicationContext))
        with(binding.toastIcon) {
            when (type) {
                Type.LIKE -> setImageResource(R.drawable.ic_like)
                Type.DISAGREE -> setImageResource(R.drawable.ic_dislike)
            }
        }
        with(binding.toastTitle) {
            when (type) {
                Type.LIKE -> setText(R.string.activity_limit_count_like)
                Type.DISAGREE -> setText(R.string.activity_limit_count_disagree)
            }
        }
        // nextCountRefresh is formatted into the time string resource.
        binding.toastMessage.text = context?.getString(R.string.activity_limit_count_time, nextCountRefresh)

        toast = Toast.makeText(context?.applicationContext, "", Toast.LENGTH_LONG).also { t ->
            t.view = binding.root
            // Places the toast at the bottom, raised by 12 dp (converted to pixels) plus
            // bottomMargin, which is added as a pixel value.
            t.setGravity(Gravity.BOTTOM, 0, CommonUtils.dpToPx(12, binding.root.context) + bottomMargin)
            t.show()
        }
    }
}
