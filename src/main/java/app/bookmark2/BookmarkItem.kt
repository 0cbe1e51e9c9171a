/*
 * Renders one bookmark row by turning a BookmarkEntity into a BookmarkDataBindingModel and setting
 * the row's views directly. bind picks one of two paths from bookmarkableType. Answer bookmarks
 * show the choice-keyword label, then either correction lines in a nested list or plain content
 * text. Every other bookmark shows its question content run through KeywordHighlighter. The nested
 * list's adapter and view pool are fields of the item, so each answer bind clears and refills that
 * adapter. The two click callbacks are read only when a listener fires, so callers may assign them
 * after the item is constructed.
 */
package app.bookmark2

import android.content.res.Resources
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.KeywordHighlighter
import app.camera.CameraTouchListener
import app.ui.rows.MixedRowItem
import app.mapping.CorrectionLineItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.BookmarkEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import contentpaste.BookmarkAdapter
import databinding.RowBookmarkBinding
import executors.ViewUtils
import app.alrovio.support.SharedHelper
import com.bratetra.alrovio.util.functions.setIcomoonFont
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import app.list.BaseListItem

/**
 * The bookmark is fixed at construction, and every bind rebuilds the model from it, so changes to
 * the entity's fields appear on the next bind.
 */
class BookmarkItem(val bookmark: BookmarkEntity) : BaseListItem() {
    /**
     * Receives the bookmark's question, which can be null. The action button calls it on every
     * tap, and the default does nothing.
     */
    var onQuestionClick: (QuestionEntity?) -> Unit = {}
    /**
     * Called on a row tap only when the bookmark has an answer. The default does nothing.
     */
    var onCorrectionClick: (AnswerEntity) -> Unit = {}
    /**
     * Holds the correction lines and spacers for this item's nested list. It is cleared at the
     * start of each answer bind, so a rebind does not append a second copy.
     */
    val correctionAdapter = BookmarkAdapter()
    /**
     * Pool handed to the nested list so its row views can be reused. It belongs to this item
     * instance.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getLayoutId(): Int {
        return R.layout.row_bookmark
    }

    override fun bind(
        binding: ViewDataBinding,
        position: Int
    ) {
        // The cast throws ClassCastException if the binding was inflated from any layout other
        // than row_bookmark.
        val bookmarkBinding = binding as RowBookmarkBinding
        // Only the exact, case-sensitive string "Answer" takes the answer path; any other value
        // takes the question path.
        val model =
            if (bookmark.bookmarkableType == "Answer") {
                val answerEntity = bookmark.answer
                // Answer bookmarks reuse the question model with fixed values: type FreeQuestion,
                // prior 0, answersCount -1, no first question and not a dummy. Missing media ids
                // become 0.
                BookmarkDataBindingModel(
                    type = "FreeQuestion",
                    prior = 0,
                    createdAt = answerEntity?.createdAt,
                    audioId = answerEntity?.audioId ?: 0,
                    audioUrl = answerEntity?.audioUrl,
                    imageId = answerEntity?.imageId ?: 0,
                    imageUrl = answerEntity?.imageUrl,
                    videoId = answerEntity?.videoId ?: 0,
                    videoThumb = answerEntity?.videoThumb,
                    answersCount = -1,
                    firstQuestion = null,
                    isDummy = false,
                    user = null
                ).also { bindingModel ->
                    answerEntity?.answeredUser?.let {
                        // The user is set after construction because it is derived from the
                        // answerer. It stays null when the answer has no answerer.
                        bindingModel.user = UserEntity.createUserFromAnswerer(it)
                    }
                    if (answerEntity != null) {
                        // The container is shown only when the chosen keyword has a name. Without
                        // one, the label below still falls back to the natural text.
                        bookmarkBinding.selectedSelectionContainer.visibility =
                            if (answerEntity.choicedKeyword?.name == null) View.GONE else View.VISIBLE
                        val choicedKeywordName = answerEntity.choicedKeyword?.name
                        bookmarkBinding.selectedSelection.setText(
                            if (choicedKeywordName == null) {
                                R.string.questions_show_choice_keyword_natural
                            } else {
                                // Label follows the declaration order of the choice keyword types
                                when (SharedHelper.findByCode(choicedKeywordName).ordinal) {
                                    // For example, ordinal 2 maps to the unnatural label, while
                                    // ordinal 0 or any value above 3 falls through to natural.
                                    1 -> R.string.questions_show_choice_keyword_a_little_unnatural
                                    2 -> R.string.questions_show_choice_keyword_unnatural
                                    3 -> R.string.questions_show_choice_keyword_not_understand
                                    else -> R.string.questions_show_choice_keyword_natural
                                }
                            }
                        )

                        correctionAdapter.clear()
                        val contentCorrectionLines =
                            answerEntity.contentCorrection?.lines ?: emptyList()
                        // A non-empty list of correction lines replaces the plain content text. A
                        // missing correction or an empty line list uses the text path in the else
                        // branch.
                        if (contentCorrectionLines.isNotEmpty()) {
                            val contentTextView = bookmarkBinding.contentTextView
                            ViewUtils.hide(contentTextView)
                            bookmarkBinding.correctionRecyclerView.apply {
                                ViewUtils.show(this)
                                adapter = correctionAdapter

                                // The layout manager is created only on the first bind of this
                                // list view; later binds keep the existing one.
                                if (layoutManager == null) {
                                    layoutManager = LinearLayoutManager(context).apply {
                                        isAutoMeasureEnabled = true
                                    }
                                }

                                setRecycledViewPool(recycledViewPool)

                                // Lets the list's items draw into its padding area.
                                clipToPadding = false

                                // A new touch listener replaces any previous one on each bind, and
                                // it receives the whole row binding.
                                setOnTouchListener(
                                    CameraTouchListener(
                                        bookmarkBinding,
                                        7
                                    )
                                )

                                // Spacers go only between lines, so n lines give 2n - 1 adapter
                                // items. For example, 3 lines give line, spacer, line, spacer,
                                // line.
                                for ((index, item) in contentCorrectionLines.withIndex()) {
                                    correctionAdapter.add(CorrectionLineItem(item))
                                    // Spacer between correction lines, mirrored for right-to-left layouts
                                    if (index < contentCorrectionLines.lastIndex) {
                                        // 36dp is converted to pixels on every bind and rounded to
                                        // the nearest pixel, for example 72px on a screen with
                                        // density 2.0.
                                        val spacing =
                                            TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP,
                                                36f,
                                                binding.root.context.resources.displayMetrics
                                            ).roundToInt()
                                        correctionAdapter.add(
                                            MixedRowItem(
                                                if (Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                                    Rect(0, 0, spacing, 0)
                                                } else {
                                                    Rect(spacing, 0, 0, 0)
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            val contentTextView = bookmarkBinding.contentTextView
                            ViewUtils.show(contentTextView)
                            val cv = bookmarkBinding.correctionRecyclerView
                            ViewUtils.hide(cv)
                            // A null answer content shows as empty text.
                            bookmarkBinding.contentTextView.text = answerEntity.content ?: ""
                        }
                    }
                }
            } else {
                // Answer-only views are hidden and the content text is shown here, so a row
                // previously bound to an answer does not keep them in the opposite state.
                ViewUtils.hide(bookmarkBinding.selectedSelectionContainer)
                ViewUtils.hide(bookmarkBinding.correctionRecyclerView)
                ViewUtils.show(bookmarkBinding.contentTextView)
                // Missing question fields fall back to an empty type, a prior and media ids of 0,
                // and false for isDummy. answersCount, media URLs, firstQuestion and user stay
                // null.
                BookmarkDataBindingModel(
                    type = bookmark.question?.type ?: "",
                    prior = bookmark.question?.prior ?: 0L,
                    createdAt = bookmark.createdAt,
                    audioId = bookmark.question?.audioId ?: 0,
                    audioUrl = bookmark.question?.audioUrl,
                    imageId = bookmark.question?.imageId ?: 0,
                    imageUrl = bookmark.question?.imageUrl,
                    videoId = bookmark.question?.videoId ?: 0,
                    videoThumb = bookmark.question?.videoThumb,
                    answersCount = bookmark.question?.answersCount,
                    firstQuestion = bookmark.question?.firstQuestion,
                    isDummy = bookmark.question?.isDummy ?: false,
                    user = bookmark.question?.user
                ).also {

                    val contentTextView = bookmarkBinding.contentTextView

                    // Set content text with keyword highlighting if question exists
                    val question = bookmark.question
                    if (question != null) {
                        val contentText = question.content ?: ""
                        // The full content text is appended to the keyword names, so the list
                        // passed on holds each keyword plus the whole content. Blank entries, such
                        // as empty content, are dropped on the next line.
                        val keywords = question.keywords
                            .map { it.name }
                            .plus(contentText)

                        val filteredKeywords = ArrayList(keywords.filter { it.isNotBlank() })
                        // A null preview is treated as empty text before the keywords are wrapped.
                        val previewText = KeywordHighlighter.buildQuestionText(contentTextView.context, question)
                        val contentSpannableText = KeywordHighlighter.wrapKeywordsWithNewlines(
                            filteredKeywords,
                            previewText ?: ""
                        )

                        val spannableString =
                            SpannableStringBuilder(contentSpannableText).apply {
                                // Highlighting is applied to the builder in place, using the
                                // question type, the filtered keywords and the raw content.
                                KeywordHighlighter.highlightByQuestionType(
                                    this,
                                    question.type,
                                    filteredKeywords,
                                    contentText
                                )
                            }
                        contentTextView.text = spannableString
                    } else {
                        // With no question, the content text is cleared.
                        contentTextView.text = ""
                    }
                }

            }

        // The model assignment, icon font and listeners run after both paths.
        model.also { uu ->
            bookmarkBinding.model = uu
            bookmarkBinding.icNative.setIcomoonFont(R.string.ic_gl_ico_native, bookmarkBinding.icNative.context)
            // The listener is reset on each bind and reads onQuestionClick at tap time, so a later
            // assignment is picked up.
            bookmarkBinding.actionButton.setOnClickListener {
                onQuestionClick(bookmark.question)
            }


            // Tapping the whole row does nothing for bookmarks without an answer.
            bookmarkBinding.root.setOnClickListener {
                if (bookmark.answer != null) {
                    onCorrectionClick(bookmark.answer)
                }
            }
        }
    }


}
