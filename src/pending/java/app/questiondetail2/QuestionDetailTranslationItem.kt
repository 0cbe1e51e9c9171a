/*
 * Shows one list item with the translation status and translated text for a question or an answer.
 * Tapping the status text expands or collapses the result. On its first bind with a translation,
 * bind() copies the translation's status into state. When the translation succeeded, bind() also
 * fills the text and the translator icon. showResult and showCollapsed switch visibility, set
 * state to SUCCEEDED and notify the listener. updateStatusText renders state, while showingResult
 * carries the expanded choice across rebinds.
 */
package app.questiondetail2

import android.graphics.Color
import android.view.View
import android.widget.TextView
import action.LanguageMapper
import app.binding.ListItemBinding
import app.country.ContentKind
import app.country.TranslationStatus
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultEntity
import com.bratetra.alrovio.data.entity.TranslatedBy
import com.bratetra.alrovio.data.entity.TranslationResultEntity
import com.bratetra.alrovio.data.preference.Translation
import extensions.gone
import extensions.show
import items.BindableItem
import viewbinding.ViewDataBinding

class QuestionDetailTranslationItem(
    val type: ContentKind,
    var state: TranslationStatus?,
    val listener: LanguageMapper
) : BindableItem() {

    var translation: Translation? = null
    /**
     * Computed once from the constructor's state; later changes to state do not update it.
     */
    val inProgress = state == TranslationStatus.IN_PROGRESS
    /**
     * Mirrors translation.status as of the last bind.
     */
    var status: TranslationStatus? = null

    /**
     * Makes bind copy translation.status into state only once. Later binds then keep the state set
     * by expand and collapse taps.
     */
    var statusApplied: Boolean = false
    var showingResult: Boolean = false

    /**
     * Applied on each bind; showResult or showCollapsed, called later in the same bind, can change
     * the divider again.
     */
    var showDivider: Boolean = false

    /**
     * Collapsing sets state to SUCCEEDED, which the status text shows with the translated-by
     * string.
     */
    fun showCollapsed(view: ListItemBinding) {
        state = TranslationStatus.SUCCEEDED
        updateStatusText(view)
        view.result.gone()
        // The divider is hidden on collapse only for items created in IN_PROGRESS; otherwise it
        // keeps its current visibility.
        if (inProgress) {
            view.divider.gone()
        }
        showingResult = false
        listener.onItemChanged(this)
    }

    /**
     * Expands the item: the status text, result and divider are shown. showingResult is set so the
     * next tap collapses and a rebind stays expanded.
     */
    fun showResult(view: ListItemBinding) {
        state = TranslationStatus.SUCCEEDED
        updateStatusText(view)
        view.result.show()
        view.divider.show()
        showingResult = true
        listener.onItemChanged(this)
    }

    fun updateStatusText(view: ListItemBinding) {
        val textView = view.statusText
        // The view is shown before the switch, so that only a null state leaves it hidden.
        textView.show()
        when (state) {
            null -> textView.gone()
            TranslationStatus.IN_PROGRESS -> textView.setText(R.string.loading_translation)
            TranslationStatus.SUCCEEDED ->
                view.statusText.run {
                    when (type) {
                        ContentKind.QUESTION ->
                            setText(R.string.translated_question_by_google)
                        ContentKind.ANSWER ->
                            setText(R.string.translated_answer_by_google)
                    }
                    // Only SUCCEEDED and SHOWING set colour and size; IN_PROGRESS, FAILED and
                    // NOT_STARTED keep whatever the view already had.
                    setTextColor(Color.parseColor("#707070"))
                    textSize = 12f
                }
            TranslationStatus.SHOWING ->
                view.statusText.run {
                    setText(R.string.hide_translated_by_google)
                    setTextColor(Color.parseColor("#999999"))
                    textSize = 11f
                }
            TranslationStatus.FAILED, TranslationStatus.NOT_STARTED -> textView.setText(R.string.failed_translated_by_google)
        }
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val view = binding as ListItemBinding
        updateStatusText(view)

        val titleView: TextView = view.translatedText
        // The listener is replaced on each bind and toggles on showingResult, not on state.
        view.statusText.setOnClickListener {
            if (showingResult) {
                showCollapsed(view)
            } else {
                showResult(view)
            }
        }

        view.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // The local copy lets the non-null smart cast hold for the whole block.
        val translation = this.translation
        if (translation != null) {
            val alreadyApplied = statusApplied
            statusApplied = true

            if (!alreadyApplied) {
                // translationのStatusに合わせて一回だけupdateする
                state = translation.status
                updateStatusText(view)
            }

            status = translation.status
            // Text and icon are filled only on SUCCEEDED; for other statuses the translated text
            // view keeps what it showed before.
            if (status == TranslationStatus.SUCCEEDED) {
                val result = translation.result
                if (result is QuestionTranslationResultEntity) {
                    when {
                        // A question uses its content unless that is null or blank, then the first
                        // keyword's name, then an empty string when there is no keyword.
                        !result.content.isNullOrBlank() -> {
                            titleView.text = result.content ?: ""
                        }
                        else -> titleView.text = result.keywords?.firstOrNull()?.name ?: ""
                    }
                } else if (result is AnswerTranslationResultEntity) {
                    titleView.text = result.content
                }
                // Any result that is a TranslationResultEntity picks the icon from translatedBy,
                // either GOOGLE or DEEPL.
                val resEntity = translation.result as? TranslationResultEntity?
                if (resEntity != null) {
                    val img = view.translatorIcon
                    img.setImageResource(
                        when (resEntity.translatedBy) {
                            TranslatedBy.GOOGLE -> R.drawable.translated_by_google
                            TranslatedBy.DEEPL -> R.drawable.ic_translated_with_deepl
                        }
                    )
                }

                // Re-applies the saved expand choice after a rebind. Either call also sets state
                // to SUCCEEDED and notifies the listener.
                if (showingResult) {
                    showResult(view)
                } else {
                    showCollapsed(view)
                }
            }
        }
        // Runs on every bind, so binding a succeeded translation notifies the listener twice.
        listener.onItemChanged(this)
    }

    override fun getLayoutId() = R.layout.item_question_detail_translation

    /**
     * Only type, the current state and listener are compared; translation and the display flags
     * are ignored. Because state changes on expand and collapse, equality and the hash change with
     * it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionDetailTranslationItem) return false

        if (type != other.type) return false
        if (state != other.state) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionDetailTranslationItem(type=$type, state=$state, listener=$listener)"
    }
}
