/*
 * Shows one summary row for the gifts on an answer: a title saying whether the gifts were sent or
 * received, and one avatar loaded with Picasso. setUp is called for each answer. It hides the row
 * when there are no gifts. Otherwise it chooses the title from the gift count and from whether the
 * logged-in user is the answered user, then picks one gifter's image. Clicks on the row pass the
 * answer to giftListener.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.GifterBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.preference.UserPref
import executors.gone
import executors.visible
import app.ui.widget.GiftListener
import com.squareup.picasso.Picasso
import androidx.databinding.DataBindingUtil

class SentGiftView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    val binding: GifterBinding
    var giftListener: GiftListener? = null

    init {
        // Inflated with attachToParent true, so the layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_sent_gift,
                this, true, null) as GifterBinding
    }

    fun setUp(answer: AnswerEntity) {
        // True only when the answer has an answered user and that user's id matches the logged-in
        // user's id.
        val isReceiver = answer.answeredUser != null
                && UserPref.user.id == answer.answeredUser?.id

        // Replaced on every setUp call, so a click always reports the answer from the latest call;
        // nothing happens while giftListener is null.
        this.setOnClickListener {
            giftListener?.onSentGiftClicked(answer)
        }
        // A null or empty gifts list hides the view.
        if (answer.gifts.isNullOrEmpty()) {
            gone()
        }
        else if(answer.gifts?.size == 1) {
            visible()
            binding.title.text = context.getString(if (isReceiver) R.string.receive_gift else R.string.sent_gift)
            // The first gifter with a non-empty image URL; url is null when no gifter has one.
            val url = answer.gifts?.find { !it.gifter.imageUrl.isNullOrEmpty() }?.gifter?.imageUrl
            val request = Picasso.get().load(url)
            // fit scales the image to the avatar's bounds, the placeholder shows while loading,
            // and noFade turns off the fade-in.
            request.fit()
            request.placeholder(R.drawable.user_image_placeholder)
            request.noFade()
            request.into(binding.avatar, null)
        }else {
            visible()
            binding.title.text = if (isReceiver) {
                // The gift count is the format argument, so 3 gifts produce
                // receive_gift_with_count filled with 3.
                context.getString(R.string.receive_gift_with_count, answer.gifts?.size)
            }
            else context.getString(R.string.sent_gift_with_count, answer.gifts?.size)

            val myId = UserPref.user.id
            // Prefer the current user's own avatar, otherwise the first gifter that has one
            val url = answer.gifts?.firstOrNull { it.gifter.id == myId }?.gifter?.imageUrl
                    ?: answer.gifts?.find { !it.gifter.imageUrl.isNullOrEmpty() }?.gifter?.imageUrl
            val request = Picasso.get().load(url)
            request.fit()
            request.placeholder(R.drawable.user_image_placeholder)
            request.noFade()
            request.into(binding.avatar, null)
        }
    }
}
