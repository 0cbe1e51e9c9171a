/*
 * Binds one bookmark to a row as a Groupie item, choosing between a question view and an answer
 * view. Bookmarks whose bookmarkableType is not "Answer" show question content with mention spans.
 * Answers show the chosen keyword label and either their first correction line in a nested list or
 * their plain content. Each branch fills a BookmarkDataBindingModel set on the binding, and both
 * show or hide the shared views explicitly because row views are reused.
 */
package app.bookmark

import adapter.ItemAdapter
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.BookmarkEntity
import com.bratetra.alrovio.data.entity.UserEntity
import app.mapping.CorrectionLineItem
import databinding.RowBookmarkBinding
import icon.setIconText
import keyword.KeywordChoice
import com.xwray.groupie.databinding.BindableItem
import app.audio.MentionFormatter
import executors.gone
import viewext.visible

class BookmarkRowItem(
        private val bookmark: BookmarkEntity
) : BindableItem<RowBookmarkBinding>() {
    /**
     * Both default to no-op until the owner replaces them; the icon fires the primary one and the
     * whole row the secondary.
     */
    var onPrimaryClick: (bookmark: BookmarkEntity) -> Unit = {}
    var onSecondaryClick: (bookmark: BookmarkEntity) -> Unit = {}
    /**
     * Owned by this item and kept across binds, so the nested list must be cleared before it is
     * refilled.
     */
    private val correctionAdapter = ItemAdapter()
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getLayoutId(): Int {
        return R.layout.row_bookmark
    }

    override fun bind(binding: RowBookmarkBinding, position: Int) {
        // Any other type, including null, takes the question branch.
        val rowData = if (bookmark.bookmarkableType != "Answer") {
            binding.selectedSelectionContainer.gone()
            binding.correctionRecyclerView.gone()
            // A missing question gives type "", prior 0 and media ids 0, while URLs, answersCount
            // and user stay null.
            BookmarkDataBindingModel(
              type = bookmark.question?.type ?: "",
              prior = bookmark.question?.prior ?: 0L,
              createdAt = bookmark.createdAt,
              audioId = bookmark.question?.audioId ?: 0L,
              audioUrl = bookmark.question?.audioUrl,
              imageId = bookmark.question?.imageId ?: 0L,
              imageUrl = bookmark.question?.imageUrl,
              videoId = bookmark.question?.videoId ?: 0L,
              videoThumb = bookmark.question?.videoThumb,
              answersCount = bookmark.question?.answersCount,
              firstQuestion = bookmark.question?.firstQuestion,
              isDummy = bookmark.question?.isDummy ?: false,
              user = bookmark.question?.user
            ).apply {
                binding.contentTextView.apply {
                    visible()
                    // With no question the text is empty.
                    text = bookmark.question?.let {
                        val content = it.content ?: ""
                        // メンション対象のSpanStringを取得
                        val keywords = it.keywords.map { keyword -> keyword.name }
                        // Keyword names plus the whole content, with blank entries dropped;
                        // keywords ["cat"] and empty content give ["cat"].
                        val mentionTargets: List<String> = (keywords + content)
                                .filter { !it.isBlank() }
                        val mentionedContent = MentionFormatter.buildContent(
                          mentionTargets, MentionFormatter.templateText(context, it) ?: ""
                        )
                        SpannableStringBuilder(mentionedContent).apply {
                            MentionFormatter.applySpans(
                              this, it.type, mentionTargets, content
                            )
                        }
                    } ?: ""
                }
            }
        } else {
            // Answers get fixed values: type "FreeQuestion", prior 0, answersCount -1, and no user
            // until the answerer is read below.
            BookmarkDataBindingModel(
              type = "FreeQuestion",
              prior = 0L,
              createdAt = bookmark.answer?.createdAt,
              audioId = bookmark.answer?.audioId ?: 0L,
              audioUrl = bookmark.answer?.audioUrl,
              imageId = bookmark.answer?.imageId ?: 0L,
              imageUrl = bookmark.answer?.imageUrl,
              videoId = bookmark.answer?.videoId ?: 0L,
              videoThumb = bookmark.answer?.videoThumb,
              answersCount = -1L,
              firstQuestion = null,
              isDummy = false,
              user = null
            ).apply {
                // Without an answerer the user stays null.
                bookmark.answer?.answeredUser?.let {
                    this.user = UserEntity.createUserFromAnswerer(it)
                }
                bookmark.answer?.apply {
                    binding.selectedSelectionContainer.visibility =
                      if (choicedKeyword?.name != null) View.VISIBLE else View.GONE
                    binding.selectedSelection.setText(
                      when (choicedKeyword?.name?.let { KeywordChoice.findByCode(it).ordinal }) {
                          1 -> R.string.questions_show_choice_keyword_a_little_unnatural
                          2 -> R.string.questions_show_choice_keyword_unnatural
                          3 -> R.string.questions_show_choice_keyword_not_understand
                          else -> R.string.questions_show_choice_keyword_natural
                      }
                    )
                    // Clearing before the add keeps a rebind from stacking correction lines in the
                    // kept adapter.
                    correctionAdapter.clear()
                    this.contentCorrection?.let {
                        binding.contentTextView.gone()
                        binding.correctionRecyclerView.visible()
                        with(binding.correctionRecyclerView) {
                            adapter = correctionAdapter
                            // A reused view keeps its layout manager, so one is created only the
                            // first time.
                            if (layoutManager == null) {
                                LinearLayoutManager(context).apply {
                                    setSmoothScrollbarEnabled(true)
                                    layoutManager = this
                                }
                            }
                            // The pool belongs to this item, so nested row views are recycled
                            // across its own binds.
                            setRecycledViewPool(viewPool)
                            clipToPadding = false
                            // Touches on the nested list are handed to the row's root view, whose
                            // result decides whether they are consumed, so the row still reacts
                            // over the corrections.
                            setOnTouchListener { _, event ->
                                binding.root.onTouchEvent(event)
                            }
                            // Only the first correction line is shown. An empty lines list adds
                            // nothing here.
                            it.lines.firstOrNull()?.let(::CorrectionLineItem)?.let { lineItem ->
                                correctionAdapter.add(lineItem)
                            }
                        }
                    } ?: run {
                        // With no correction the plain answer content shows, empty when null, and
                        // the nested list is hidden.
                        binding.contentTextView.apply {
                            visible()
                            text = content ?: ""
                        }
                        binding.correctionRecyclerView.gone()
                    }
                }
            }
        }
        // Set after the branch, so the layout sees the finished model, including an answer's user.
        binding.model = rowData

        binding.icNative.setIconText(R.string.ic_gl_ico_native)
        // Listeners are reattached on each bind so they capture this item's bookmark.
        binding.userIcon.setOnClickListener { onPrimaryClick(bookmark) }
        binding.root.setOnClickListener { onSecondaryClick(bookmark) }
    }
}
