/*
 * Shows a question's or answer's translation, transliteration or both in a list below a tappable
 * action label. The two enable flags set a display mode. While the list is empty, updateActionText
 * picks the label text for that mode. Tapping the label goes to onStateClicked, which either asks
 * the listener to refresh or calls showTranslation or showTransliteration. Those two methods fill
 * the shared items list on first use, set the matching entry to in progress or succeeded, and pass
 * items to both the adapter and the listener. Later, onTranslationReceived and
 * onTransliterationReceived fill in results on entries that are not yet completed.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.answer2.ListViewCallback
import app.answer2.TranslationDisplayMode
import app.mapping.TransliterationItem
import app.mapping.TranslationItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.Translation
import contentpaste.BookmarkAdapter
import databinding.ViewQuestionDetailTranslationOrTransliterationBinding
import executors.hide
import executors.show
import translate.TranslationSource
import app.country.TranslationStatus

class QuestionDetailTranslationOrTransliterationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewQuestionDetailTranslationOrTransliterationBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val adapter = BookmarkAdapter()
    /**
     * Shared, mutable entry list. This class adds at most one TranslationItem and one
     * TransliterationItem, and only while the list is empty, so the first-match lookups below each
     * find one entry.
     */
    val items = arrayListOf<Any>()

    var listener: ListViewCallback? = null

    private val onTranslationClick: () -> Unit = { showTranslation() }
    private val onTransliterationClick: () -> Unit = { showTransliteration() }

    var translationEnabled = false
    var transliterationEnabled = false
    var languageId: Long? = null

    var questionType: TranslationSource = TranslationSource.QUESTION

    /**
     * Worked out again on each read. For example, translation on and transliteration off gives
     * TRANSLATION, and both flags off gives NONE.
     */
    private val state: TranslationDisplayMode
        get() = when {
            translationEnabled && !transliterationEnabled ->
                TranslationDisplayMode.TRANSLATION

            !translationEnabled && transliterationEnabled ->
                TranslationDisplayMode.TRANSLITERATION

            translationEnabled && transliterationEnabled ->
                TranslationDisplayMode.BOTH

            else ->
                TranslationDisplayMode.NONE
        }

    /**
     * Found by scanning items on each access, so it is null until showTranslation or
     * showTransliteration has filled the list.
     */
    private val translationItem: TranslationItem?
        get() = items
            .filterIsInstance<TranslationItem>()
            .firstOrNull()

    private val transliterationItem: TransliterationItem?
        get() = items
            .filterIsInstance<TransliterationItem>()
            .firstOrNull()

    init {
        binding.recyclerView.adapter = adapter
        // The tap goes through the companion's onStateClicked, which acts on the mode in force at
        // tap time, not at construction.
        binding.translationOrTransliteration.setOnClickListener { onStateClicked(this) }
    }

    fun showTranslation() {
        // The list is filled only on the first call. Later calls reuse the existing entries and
        // only update their status.
        if (items.isEmpty()) {
            items += TranslationItem(
                source = questionType,
                status = TranslationStatus.IN_PROGRESS,
                onTranslationClick = onTranslationClick
            )

            // In BOTH mode the other entry is added too, with a null status, so both rows appear
            // and the translation entry stays first.
            if (state == TranslationDisplayMode.BOTH) {
                items += TransliterationItem(
                    status = null,
                    languageId = languageId,
                    onTransliterationClick = onTransliterationClick
                )
            }

            adapter.submitItems(items)
        }

        // An entry that has already completed is marked SUCCEEDED instead of restarting. Otherwise
        // it goes back to IN_PROGRESS and the listener is shown.
        if (translationItem?.isCompleted == true) {
            translationItem?.let {
                it.status = TranslationStatus.SUCCEEDED
                it.notifyChanged()
            }
        } else {
            listener?.show()
            translationItem?.let {
                it.status = TranslationStatus.IN_PROGRESS
                it.notifyChanged()
            }
        }

        // Once the list is showing, the action label is hidden.
        binding.translationOrTransliteration.hide()
        adapter.notifyChanged()
        listener?.setItems(items)
    }

    fun showTransliteration() {
        // Same as showTranslation with the roles swapped: the transliteration entry comes first,
        // and an incomplete one hides the listener instead of showing it.
        if (items.isEmpty()) {
            items += TransliterationItem(
                status = TranslationStatus.IN_PROGRESS,
                languageId = languageId,
                onTransliterationClick = onTransliterationClick
            )

            if (state == TranslationDisplayMode.BOTH) {
                items += TranslationItem(
                    source = questionType,
                    status = null,
                    onTranslationClick = onTranslationClick
                )
            }

            adapter.submitItems(items)
        }

        if (transliterationItem?.isCompleted == true) {
            transliterationItem?.let {
                it.status = TranslationStatus.SUCCEEDED
                it.notifyChanged()
            }
        } else {
            listener?.hide()
            transliterationItem?.let {
                it.status = TranslationStatus.IN_PROGRESS
                it.notifyChanged()
            }
        }

        binding.translationOrTransliteration.hide()
        adapter.notifyChanged()
        listener?.setItems(items)
    }

    fun updateActionText() {
        val text = binding.translationOrTransliteration

        // The label is offered only while nothing has been requested. Once entries exist it is
        // hidden and the list is submitted again instead.
        if (items.isEmpty()) {
            text.show()

            when (state) {
                TranslationDisplayMode.NONE -> {
                    text.setText(R.string.question_detail_show_translation_or_reading)
                }

                TranslationDisplayMode.TRANSLATION -> {
                    when (questionType) {
                        TranslationSource.QUESTION -> {
                            text.setText(R.string.translated_question_by_google)
                        }

                        TranslationSource.ANSWER -> {
                            text.setText(R.string.translated_answer_by_google)
                        }
                    }
                }

                TranslationDisplayMode.TRANSLITERATION -> {
                    // Language ids that offer a reading of the text
                    when (languageId) {
                        // Any other id leaves the label visible and keeps whatever text it already
                        // had, because show() ran above and no setText follows.
                        82L,
                        102L,
                        103L ->
                            text.setText(R.string.question_detail_show_pinyin)

                        45L ->
                            text.setText(R.string.question_detail_show_romaji_or_hiragana)

                        51L ->
                            text.setText(R.string.question_detail_show_romaji)

                        else -> {
                        }
                    }
                }

                // In BOTH mode the label is hidden even though the list is still empty.
                TranslationDisplayMode.BOTH -> {
                    text.hide()
                }
            }
        } else {
            text.hide()
            // The row's entries, refilled on a (re)bind, are what the list shows.
            adapter.submitItems(items)
        }
    }

    fun onTranslationReceived(translation: Translation<*>) {
        // Only entries that are not yet completed are changed, so a repeated result never
        // overwrites a finished one. A translation arriving also resets an unfinished
        // transliteration to NOT_STARTED and marks it as awaiting its own result.
        translationItem?.takeIf { it.isCompleted.not() }?.let {
            it.translation = translation
            it.hasTranslation = true
            it.notifyChanged()
        }
        transliterationItem?.takeIf { it.isCompleted.not() }?.let {
            it.status = TranslationStatus.NOT_STARTED
            it.notifyChanged()
        }
        transliterationItem?.takeIf { it.isCompleted.not() }?.let {
            it.awaitingTransliteration = true
            it.notifyChanged()
        }

        // Both the adapter and the listener are refreshed so each sees the updated entries.
        adapter.notifyChanged()
        listener?.setItems(items)
    }

    fun onTransliterationReceived(transliteration: Translation<*>) {
        transliterationItem?.takeIf { it.isCompleted.not() }?.let {
            it.transliteration = transliteration
            it.hasTransliteration = true
            it.notifyChanged()
        }
        translationItem?.takeIf { it.isCompleted.not() }?.let {
            it.status = TranslationStatus.NOT_STARTED
            it.notifyChanged()
        }
        translationItem?.takeIf { it.isCompleted.not() }?.let {
            it.awaitingTranslation = true
            it.notifyChanged()
        }

        adapter.notifyChanged()
        listener?.setItems(items)
    }

    companion object {
        /**
         * Called from the label's click listener. In BOTH mode the tap does nothing, and in NONE
         * mode it hands off to the listener's refresh.
         */
        fun onStateClicked(view: QuestionDetailTranslationOrTransliterationView) {
            with(view) {
                when (state) {
                    TranslationDisplayMode.NONE ->
                        listener?.refresh()

                    TranslationDisplayMode.TRANSLATION ->
                        showTranslation()

                    TranslationDisplayMode.TRANSLITERATION ->
                        showTransliteration()

                    TranslationDisplayMode.BOTH ->
                        Unit
                }
            }
        }
    }
}
