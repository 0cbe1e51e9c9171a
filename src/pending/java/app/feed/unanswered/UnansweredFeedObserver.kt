/*
 * Handles the fragment's two LiveData streams, with n choosing the mode. Mode 0 turns a Questions
 * value into adapter rows, and mode 1 updates the refresh indicator and the loading rows from the
 * load state. Both modes ignore null values and act on the fragment's adapter, binding and view
 * model, so they must run after the fragment's view is created.
 */
package app.feed.unanswered

import android.support.v4.media.session.GeneralUtils
import app.campaign.RowTypeItem
import app.campaign.SpacingRowItem
import app.feed2.FeedHeaderItem
import app.feed2.QuestionFeedItem
import app.feed2.SelectedItem
import app.notification.AnswerNotice
import app.notification.BaseNotice
import app.notification.CommentNotice
import app.notification.FollowNotice
import app.notification.GiftNotice
import app.notification.LikeNotice
import app.notification.MentionNotice
import app.notification.NotificationBase
import app.notification.QuestionNotice
import app.notification.Questions
import billing.ToastHelper
import com.bratetra.alrovio.R
import contentpaste.SectionItem

class UnansweredFeedObserver(val f: UnansweredFeedFragment, val n: Int) : Function1<Any?, Unit> {
    override fun invoke(logging: Any?) {
        when (n) {
            0 -> {
        val it = logging as Questions?
        if (it != null) {
            val questions = mutableListOf<QuestionFeedItem>()

            // Prior questions show books; the unreliable ones below do not, and they also hide
            // their creation time.
            questions.addAll(it.priors

                .map {
                    QuestionFeedItem(
                        questionEntity = it, unansweredListener = f, showBooks = true,
                        forUnreliable = true, isUnanswered = true
                    )
                })

            // The ids of the prior questions are passed to the header item built below.
            val priorQuestions = questions.map { it.questionId }

            val adapter = f.adapter
            // The adapter is cleared and rebuilt from scratch on every emission, so rows never
            // accumulate across loads.
            adapter.clear()

            val mineHeader = FeedHeaderItem(
                it.normals,
                unreliablesLoaded = true,
                priorQuestions = priorQuestions, unansweredListener = f
            )

            // The prior block is added only when there are prior questions: a type-2 row, spacing,
            // the questions, then a type-0 row.
            if (questions.isNotEmpty()) {
                val prior = SectionItem(headerItem = null, itemList = questions)
                val unanswered = SectionItem(RowTypeItem(2))
                val unansweredSpacing = SpacingRowItem()
                val unreliables = RowTypeItem(0)
                adapter.add(unanswered)
                adapter.add(unansweredSpacing)
                adapter.add(prior)
                adapter.add(unreliables)
            }

            val regularNotices: MutableList<QuestionFeedItem> = mutableListOf()
            regularNotices.addAll(it.unreliables
                .map {
                    // This changes the entity itself, so the flag stays off wherever the same
                    // object is used later.
                    it.showCreatedAt = false
                    QuestionFeedItem(questionEntity = it, unansweredListener = f, showBooks = false,
                        forUnreliable = true, isUnanswered = true)
                })

            val selfHeader = SectionItem(RowTypeItem(3))
            // For example, 2 priors and no unreliables give seven top-level entries: four from the
            // prior block, then the type-1 row, spacing and the header.
            if (regularNotices.isNotEmpty()) {
                val selfStart = SectionItem(RowTypeItem(4))
                val selfSpacing = SpacingRowItem()
                val selfSection = SectionItem(headerItem = null, itemList = regularNotices)

                val unreliables = RowTypeItem(0)
                adapter.add(selfStart)
                adapter.add(selfSpacing)
                adapter.add(selfHeader)
                adapter.add(selfSection)
                adapter.add(unreliables)
            }

            val blank = SectionItem(RowTypeItem(1))
            val blankSpacing = SpacingRowItem()

            adapter.add(blank)
            adapter.add(blankSpacing)

            // The FeedHeaderItem built from it.normals always ends the list, even when both blocks
            // are empty.
            adapter.add(mineHeader)
        }
            }
            else -> {
                val it = logging as NotificationBase?
                if (it != null) {
                    // The when below tests its is branches from top to bottom, so a state matching
                    // an earlier branch never reaches a later one.
                    val viewModel = f.viewModel
            val adapter = f.adapter
            // The current state is read from the view model, not from the observed value.
            when (viewModel.loadState.value as NotificationBase?) {
                is LikeNotice -> {
                    val selectedItem = f.selectedItem
                    // The placeholder is removed only if it is present, so a repeated LikeNotice
                    // does nothing more than hide the indicator.
                    if (adapter.indexOf(selectedItem) >= 0) {
                        adapter.remove(selectedItem)
                    }

                    f.binding.swipeRefreshLayout.isRefreshing = false
                }
                is MentionNotice -> {
                    f.binding.swipeRefreshLayout.isRefreshing = false
                }
                is FollowNotice -> {
                    // FollowNotice is the only state that shows the refresh indicator; every other
                    // non-null state hides it.
                    f.binding.swipeRefreshLayout.isRefreshing = true
                }
                is GiftNotice -> {
                    f.binding.swipeRefreshLayout.isRefreshing = false
                }
                is BaseNotice -> {
                    // A generic error toast is shown, and the indicator is hidden.
                    ToastHelper.showToast(f, R.string.error_common_message)
                    f.binding.swipeRefreshLayout.isRefreshing = false
                }
                is AnswerNotice -> {
                    f.binding.swipeRefreshLayout.isRefreshing = false
                }
                is CommentNotice -> {
                    f.binding.swipeRefreshLayout.isRefreshing = false
                }
                is QuestionNotice -> {
                    f.binding.swipeRefreshLayout.isRefreshing = false

                    // Drops the trailing loading item, if any.
                    val selectedItem = GeneralUtils.getItem(GeneralUtils.getItemCount(adapter.items) - 1, adapter.items)
                    // Only a SelectedItem in the last position is removed; any other last row
                    // stays.
                    if (selectedItem is SelectedItem) {
                        adapter.remove(selectedItem)
                    }
                }
                null -> {}
            }
        }
            }
        }
    }
}
