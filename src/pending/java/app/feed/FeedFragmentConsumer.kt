/*
 * Applies one emitted value to a FeedFragment's adapter, view model or views, with the
 * constructor's type code picking how the untyped argument is cast and used. Each branch casts the
 * argument first, so a value of the wrong type throws ClassCastException. Several branches read
 * feedViewModel.isLoading and add a randomly chosen TypeOptionItem only while no load is running.
 * Code 3 lays out a full page of questions, and codes 4 and 5 drive reloading and the refresh
 * spinner.
 */
package app.feed

import typeoption.CardKind
import typeoption.TypeOptionItem
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.RandomFeedKonfig
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import feed.rows.WelroDorItem
import questions.NormalQuestionGroup
import questions.PriorityQuestionGroup
import util.showToast
import kotlin.random.Random

class FeedFragmentConsumer(val owner: FeedFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                it as QuestionFilter
                owner.adapter.searchFormItem.update(it)
            }
            1 -> when (it as FeedAction?) {
                FeedAction.SHOW_LOADING -> {
                    // A negative adapter position means the banner is absent, so repeated
                    // SHOW_LOADING calls add it only once.
                    owner.adapter.bannerItem.takeIf { owner.adapter.getAdapterPosition(it) < 0 }?.run(owner.adapter::add)
                }
                FeedAction.REFRESH -> {
                    owner.adapter.clearNormalAndFoldingQuestions()
                    owner.adapter.removeSimpleTypeQuestions()
                }
                FeedAction.REMOVE_AD -> {
                    with(owner.adapter) {
                        // The list is cleared after removal, so a later REMOVE_AD has nothing left
                        // to remove.
                        extraItems.forEach { item -> remove(item) }
                        extraItems.clear()
                    }
                }
                FeedAction.REMOVE_RANDOM_ITEM -> {
                    with(owner.adapter) {
                        // listBuilder stays assigned after removal; code 3 re-adds an item only if
                        // this one is no longer in the adapter.
                        listBuilder?.takeIf { getAdapterPosition(it) >= 0 }?.let { remove(it) }
                    }
                }
                FeedAction.HIDE_LOADING -> {
                    owner.adapter.bannerItem.takeIf { owner.adapter.getAdapterPosition(it) >= 0 }?.run(owner.adapter::remove)
                }
                FeedAction.SAVE_POSITION -> {
                    // The key joins kind and id, e.g. LANGUAGE and 12 give "LANGUAGE12"; a null
                    // feedInfo gives "nullnull".
                    val tag = "${owner.feedInfo?.kind}${owner.feedInfo?.id}"
                    owner.questionViewModel.value.layoutManagerState[tag] =
                        owner.binding.recyclerView.layoutManager!!.onSaveInstanceState()!!
                }
                FeedAction.RESTORE_POSITION -> {
                    val tag = "${owner.feedInfo?.kind}${owner.feedInfo?.id}"
                    owner.questionViewModel.value.layoutManagerState[tag]?.let {
                        owner.binding.recyclerView.layoutManager!!.onRestoreInstanceState(it)
                        // Saved state is dropped after one restore, so each SAVE_POSITION is
                        // restored at most once.
                        owner.questionViewModel.value.layoutManagerState.remove(tag)
                    }
                }
                null -> throw NoWhenBranchMatchedException()
            }
            2 -> {
                it as Unit
                if (!owner.feedViewModel.isLoading) {
                    owner.adapter.run {
                        // nextInt's upper bound is exclusive, so with three card kinds the index
                        // is 0, 1 or 2.
                        add(TypeOptionItem(CardKind.values().let { kinds -> kinds[Random.nextInt(0, kinds.size)] }).also { item -> item.host = presenter })
                    }
                }
            }
            3 -> {
                it as Pair<*, *>
                val priorityQuestionGroup = (it.first as PriorityQuestionGroup)
                val normalQuestionGroup = (it.second as NormalQuestionGroup)
                val priorityGroup = priorityQuestionGroup.priorityQuestions
                val withAudioAnswer = priorityQuestionGroup.questionsWithAudioAnswer
                owner.adapter.titleItem.updatePriorityGroup(priorityGroup,
                    owner.adapter.searchEnabled)
                val priorityTotal =
                    priorityGroup.size + withAudioAnswer.size + normalQuestionGroup.normalQuestions.size
                if (!owner.feedViewModel.isLoading && priorityTotal >= 2) {
                    with(owner.adapter) {
                        // A new WelroDorItem is made only if none exists or the last one is no
                        // longer in the adapter.
                        if (listBuilder.let { item -> item == null || getAdapterPosition(item) < 0 }) {
                            listBuilder = WelroDorItem().also { item ->
                                item.listener = presenter
                                add(item)
                            }
                        }
                    }
                }
                owner.adapter.add(owner.dispatcherItem)
                owner.adapter.add(owner.filterQuestionsItem)
                owner.adapter.add(owner.pagingItem)
                owner.addQuestions(withAudioAnswer)
                owner.addQuestions(priorityQuestionGroup.questionsWithCorrection)
                val position = RandomFeedKonfig.randomFeedPosition
                if (normalQuestionGroup.normalQuestions.isNotEmpty()) {
                    // With position 5 and 12 normal questions, 5 folded questions come before the
                    // random card and 7 after it. A position above the list size puts all of them
                    // before the card.
                    owner.addFoldedQuestions(normalQuestionGroup.normalQuestions.take(position))
                    if (!owner.feedViewModel.isLoading) {
                        owner.adapter.run {
                            add(TypeOptionItem(CardKind.values().let { kinds -> kinds[Random.nextInt(0, kinds.size)] }).also { item ->
                                item.host = presenter
                            })
                        }
                    }
                    owner.addFoldedQuestions(normalQuestionGroup.normalQuestions.drop(position))
                }
            }
            4 -> {
                // Any non-null Boolean, false included, starts a reload for the current feed.
                if (it as Boolean? != null) {
                    owner.feedInfo?.let { feedInfo -> owner.feedViewModel.reload(feedInfo.id, feedInfo.kind) }
                }
            }
            5 -> {
                it as Boolean
                when (it) {
                    true -> owner.binding.swipeRefreshLayout.isRefreshing = true
                    else -> owner.binding.swipeRefreshLayout.isRefreshing = false
                }
            }
            6 -> {
                // The Int is passed straight to showToast.
                it as Int
                owner.showToast(it)
            }
            else -> {
                // The cast is unchecked, so list elements are not checked against QuestionEntity
                // here.
                it as List<QuestionEntity>
                owner.addFoldedQuestions(it)
            }
        }
    }
}
