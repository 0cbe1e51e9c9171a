package app.ui.widget

import com.bratetra.alrovio.data.entity.AnswerEntity

/** Told when the gifts that an answer received are tapped, to show them. */
interface GiftListener {
    fun onSentGiftClicked(answer: AnswerEntity)
}
