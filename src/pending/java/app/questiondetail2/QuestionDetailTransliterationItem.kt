/*
 * Shows a transliteration toggle for a question or answer. When a Translation has succeeded, it
 * also fills in the readings and expands or collapses the result views. state drives the toggle's
 * text through updateStatusText. On the first bind only, bind copies the translation's status into
 * state. It then chooses the language-id-45 layout or the other-language layout and applies
 * expanded through showSucceeded or showNotStarted. Those two methods set state and expanded
 * together and report the item through listener.updateItem, which bind also calls at its end.
 */
package app.questiondetail2

import android.graphics.Color
import android.view.View
import app.binding.AbstractTransliterationBinding
import app.country.TranslationStatus
import app.events2.CallbackDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.TransliterationResponseEntity
import com.bratetra.alrovio.data.preference.Translation
import util.hide
import util.show

data class QuestionDetailTransliterationItem(
    var state: TranslationStatus?,
    val detectedLanguageId: Long?,
    val listener: CallbackDispatcher
) : wr.a_2<AbstractTransliterationBinding>() {

    /**
     * Set on the first bind that has a translation, so later binds keep the state chosen by
     * toggling instead of resetting it from the translation.
     */
    var statusApplied: Boolean = false

    var translation: Translation? = null

    var expanded: Boolean = false

    private var resultStatus: TranslationStatus? = null

    /**
     * Recomputed on each successful bind. showSucceeded reads it to decide on result1, and each
     * show helper returns early when it does not match its own case.
     */
    private var isJapanese: Boolean = false

    // 区切り線を表示するかどうか
    var showDivider: Boolean = false

    override fun k(): Int {
        return R.layout.item_question_detail_transliteration
    }

    override fun n(viewBinding: AbstractTransliterationBinding, position: Int) {
        updateStatusText(viewBinding)
        // The listener receives the whole item and decides what the tap toggles.
        viewBinding.transliterationText.setOnClickListener {
            listener.transliterationClicked(this)
        }
        viewBinding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

        translation?.let {
            // 初回のバインド時のみ翻訳のステータスを反映する
            if (!statusApplied) {
                statusApplied = true
                state = it.status
                updateStatusText(viewBinding)
            }
            resultStatus = it.status
            // Nothing below runs unless the status is SUCCEEDED; other statuses leave the result
            // views as they were.
            if (resultStatus == TranslationStatus.SUCCEEDED) {
                // A result of any other type matches no branch, so isJapanese and the labels keep
                // their old values, while expanded is still applied.
                when (val result = it.result) {
                    is QuestionTransliterationResponseEntity -> {
                        isJapanese = result.languageId == 45L
                        if (isJapanese) {
                            showRomajiAndHiragana(viewBinding, result)
                        } else {
                            showReadingForOther(viewBinding, result)
                        }
                    }
                    is AnswerTransliterationResponseEntity -> {
                        isJapanese = result.languageId == 45L
                        if (isJapanese) {
                            showRomajiAndHiragana(viewBinding, result)
                        } else {
                            showReadingForOther(viewBinding, result)
                        }
                    }
                }
                // 展開状態に合わせて表示を切り替える
                when (expanded) {
                    true -> showSucceeded(viewBinding)
                    false -> showNotStarted(viewBinding)
                }
            }
        }

        // This runs on every bind. After a successful result, showSucceeded or showNotStarted has
        // already called it, so it fires twice.
        listener.updateItem(this)
    }

    /**
     * Collapses the results. The divider is hidden only when the item was constructed with state
     * IN_PROGRESS.
     */
    fun showNotStarted(binding: AbstractTransliterationBinding) {
        state = TranslationStatus.NOT_STARTED
        updateStatusText(binding)
        binding.result1.hide()
        binding.result2.hide()
        if (wasInProgress) {
            binding.divider.hide()
        }
        expanded = false
        listener.updateItem(this)
    }

    /**
     * Expands the results: result2 is always shown, and result1 only when isJapanese is true.
     */
    fun showSucceeded(binding: AbstractTransliterationBinding) {
        state = TranslationStatus.SUCCEEDED
        updateStatusText(binding)
        binding.result2.show()
        if (isJapanese) {
            binding.result1.show()
        }
        binding.divider.show()
        expanded = true
        listener.updateItem(this)
    }

    fun showRomajiAndHiragana(binding: AbstractTransliterationBinding, result: TransliterationResponseEntity) {
        if (!isJapanese) {
            return
        }
        binding.firstLabel.setText(R.string.question_detail_romaji)
        binding.firstValue.text = result.romaji
        binding.secondLabel.setText(R.string.question_detail_hiragana)
        binding.secondValue.text = result.hiragana
    }

    /**
     * Example: languageId 82 sets the pinyin label and shows reading, and 51 sets the romaji
     * label. Any other id returns through the else branch before setText runs, leaving secondLabel
     * and secondValue unchanged.
     */
    fun showReadingForOther(binding: AbstractTransliterationBinding, result: TransliterationResponseEntity) {
        if (isJapanese) {
            return
        }
        binding.secondLabel.setText(
            when (result.languageId) {
                51L -> R.string.question_detail_romaji
                82L, 102L, 103L -> R.string.question_detail_pinyin
                else -> return
            }
        )
        binding.secondValue.text = result.reading
    }

    /**
     * Always shows the text first, so a previous hide is undone. Example: state SUCCEEDED with
     * detectedLanguageId 51 gives the hide-romaji text in #999999 at size 11. Other ids hide the
     * text, although the colour and size are still set. Labels depend on detectedLanguageId, not
     * on the result's language id.
     */
    fun updateStatusText(binding: AbstractTransliterationBinding) {
        binding.transliterationText.show()
        when (state) {
            TranslationStatus.IN_PROGRESS -> {
                binding.transliterationText.setText(R.string.loading_transliteration)
            }
            TranslationStatus.SUCCEEDED -> {
                when (detectedLanguageId) {
                    45L -> binding.transliterationText.setText(R.string.question_detail_hide_romaji_or_hiragana)
                    51L -> binding.transliterationText.setText(R.string.question_detail_hide_romaji)
                    82L, 102L, 103L -> binding.transliterationText.setText(R.string.question_detail_hide_pinyin)
                    else -> binding.transliterationText.hide()
                }
                binding.transliterationText.setTextColor(Color.parseColor("#999999"))
                binding.transliterationText.setTextSize(11.0f)
            }
            TranslationStatus.NOT_STARTED -> {
                when (detectedLanguageId) {
                    45L -> binding.transliterationText.setText(R.string.question_detail_show_romaji_or_hiragana)
                    51L -> binding.transliterationText.setText(R.string.question_detail_show_romaji)
                    82L, 102L, 103L -> binding.transliterationText.setText(R.string.question_detail_show_pinyin)
                    else -> binding.transliterationText.hide()
                }
                binding.transliterationText.setTextColor(Color.parseColor("#707070"))
                binding.transliterationText.setTextSize(12.0f)
            }
            // Any status other than these three and null gets the failure text and keeps the
            // colour and size it already had.
            null -> binding.transliterationText.hide()
            else -> {
                binding.transliterationText.setText(R.string.failed_transliterated)
            }
        }
    }

    /**
     * Computed once at construction from the constructor's state, so later changes to state never
     * alter it.
     */
    private val wasInProgress = state == TranslationStatus.IN_PROGRESS
}
