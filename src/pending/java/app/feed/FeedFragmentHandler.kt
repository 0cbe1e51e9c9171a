/*
 * Handles callbacks for a FeedFragment, with the caseIndex fixed at construction choosing how p1
 * is read and which change is made to the fragment's adapter. Each case casts p1 to the type it
 * expects, so a value of another type throws ClassCastException. The cases share adapter state:
 * adItem, presenterHolder, addedItems and prioritySection. Case 3 stores the presenterHolder it
 * creates, and gift step FOUR later removes it. Case 3 builds the feed in a fixed order: priority
 * section, presenter holder, header, banner, divider, top questions, then bottom questions with an
 * ad between their two parts.
 */
package app.feed

import app.ad.AdType
import app.ad.AdTypeItem
import app.feeddata.FeedContent
import app.feeddata.FeedPage
import app.feeditem.PresenterHolder
import app.feed2.QuestionFeedItem
import app.util.ToastHelper
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.RandomFeedKonfig
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import kotlin.random.Random

class FeedFragmentHandler(val fragment: FeedFragment, val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val questionFilter: QuestionFilter = p1 as QuestionFilter
            val questionFeedItemManager = fragment.getAdapter()
            val filterItem = questionFeedItemManager.questionFilterItem
            // The filter item is given a new QuestionFilter built from the four received flags,
            // and notifyChanged is called only after that assignment.
            filterItem.questionFilter = QuestionFilter(
                questionFilter.questionsNotAnsweredOnly,
                questionFilter.interestingQuestionsOnly,
                questionFilter.questionsWithAudiosOnly,
                questionFilter.questionsWithAudioAnswersOnly)
            filterItem.notifyChanged()
            Unit
        }
        1 -> {
            val feedResult = fragment.feedResult
            // A null step reaches the null branch and throws NoWhenBranchMatchedException.
            when (p1 as GiftStepType?) {
                GiftStepType.ONE -> {
                    val feedItemManager = fragment.getAdapter()
                    val adItem = feedItemManager.adItem
                    // A negative position means adItem is not in the adapter yet, so this check
                    // keeps it from being added twice.
                    if (feedItemManager.positionOf(adItem) < 0) {
                        feedItemManager.addItem(adItem)
                    }
                }
                GiftStepType.TWO -> {
                    fragment.getAdapter().clearItems()
                    fragment.getAdapter().initItems()
                }
                GiftStepType.THREE -> {
                    val feedItemManager = fragment.getAdapter()
                    val list = feedItemManager.addedItems
                    for (item in list) {
                        // Each added item is removed from the adapter one by one, and only then is
                        // the list itself emptied.
                        feedItemManager.removeItem(item)
                    }
                    list.clear()
                }
                GiftStepType.FOUR -> {
                    val feedItemManager = fragment.getAdapter()
                    val presenterHolder = feedItemManager.presenterHolder
                    if (presenterHolder != null) {
                        if (feedItemManager.positionOf(presenterHolder) >= 0) {
                            feedItemManager.removeItem(presenterHolder)
                        }
                    }
                }
                GiftStepType.FIVE -> {
                    val feedItemManager = fragment.getAdapter()
                    val FiveCharacterAnswerAdItem = feedItemManager.adItem
                    if (feedItemManager.positionOf(FiveCharacterAnswerAdItem) >= 0) {
                        feedItemManager.removeItem(FiveCharacterAnswerAdItem)
                    }
                }
                GiftStepType.SIX -> {
                    // save - last scroll-pos
                    val key = fragment.getFeedInfo()?.kind.toString() + "" + fragment.getFeedInfo()?.feedId
                    feedResult.value.scrollStates.put(key,
                        fragment.binding.recyclerView.layoutManager!!.onSaveInstanceState()!!)
                }
                GiftStepType.SEVEN -> {
                    // restore - last scroll-pos
                    val key = fragment.getFeedInfo()?.kind.toString() + "" + fragment.getFeedInfo()?.feedId
                    val pos = feedResult.value.scrollStates.get(key)
                    pos?.let {
                        fragment.binding.recyclerView.layoutManager!!.onRestoreInstanceState(pos)

                        // Removing the entry after restoring makes the position apply once; a
                        // later SEVEN with no SIX between them does nothing.
                        feedResult.value.scrollStates.remove(key)
                    }
                }
                null -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        2 -> {
            val hasLoggedIn = fragment.getFeedViewModel().hasLoggedIn
            val PlaceholderQuestionlistFeedAdapter = fragment.getAdapter()
            if (hasLoggedIn.not()) {
                val adTypes = AdType.values()
                // The ad is added only for logged-out users, and nextInt(0, size) picks an index
                // below size, which throws if AdType has no values.
                val adType = adTypes[Random.nextInt(0, adTypes.size)]
                PlaceholderQuestionlistFeedAdapter.addItem(AdTypeItem(adType).apply { callback = PlaceholderQuestionlistFeedAdapter.itemCallback })
            }
            Unit
        }
        3 -> {
            val pair = p1 as Pair<FeedContent, FeedPage>
            val content = pair.first
            val feedPage = pair.second
            val priorityQuestions = content.priorityQuestions
            val topQuestions = content.topQuestions
            val adapter = fragment.getAdapter()
            val c = adapter.prioritySection
            val currentLang = adapter.currentLang
            val oldQuestionItemList = c.questionItems
            // The section's item list and id set are emptied and refilled together so that both
            // match priorityQuestions before update receives the list.
            oldQuestionItemList.clear()
            val oldQuestionItemIdSet = c.questionIds
            oldQuestionItemIdSet.clear()
            val newQuestionItemList = priorityQuestions.map { priorityQuestion ->
                QuestionFeedItem(
                    priorityQuestion,
                    c.listener,
                    true,
                    currentLang,
                    false
                )
            }
            oldQuestionItemList.addAll(newQuestionItemList)
            oldQuestionItemIdSet.addAll(oldQuestionItemList.map { it.questionId })

            c.update(oldQuestionItemList)

            val hasLoggedIn = fragment.getFeedViewModel().hasLoggedIn
            // For example, one priority, no top and one bottom question give a count of 2, so a
            // logged-out user gets the presenter holder, while a count of 1 does not.
            val contentCount = priorityQuestions.size + topQuestions.size + feedPage.bottomQuestions.size
            if (hasLoggedIn.not() && contentCount >= 2) {
                priorityQuestions.isEmpty()
                val adapter = fragment.getAdapter()
                val presenterHolder = adapter.presenterHolder
                // A holder is created only when none is stored or the stored one has left the
                // adapter, which prevents a second holder.
                if (presenterHolder == null || adapter.positionOf(presenterHolder) < 0) {
                    val newPresenterHolder = PresenterHolder().apply { callback = adapter.itemCallback }
                    adapter.addItem(newPresenterHolder)
                    adapter.presenterHolder = newPresenterHolder
                }
            }

            fragment.getAdapter().addItem(fragment.feedHeader)
            fragment.getAdapter().addItem(fragment.campaignBanner)
            fragment.getAdapter().addItem(fragment.divider)

            fragment.addTopQuestions(topQuestions)
            fragment.addTopQuestions(content.secondaryTopQuestions)

            // With a position of 3 and 5 bottom questions, 3 go before the ad and 2 after it. A
            // position at or above the size puts all of them first, and a negative one makes take
            // throw.
            val adsFreqPos = RandomFeedKonfig.randomFeedPosition
            if (feedPage.bottomQuestions.isNotEmpty()) {
                fragment.addBottomQuestions(feedPage.bottomQuestions.take(adsFreqPos))

                // insert a random ad between the two parts of the bottom questions
                val hasLoggedIn = fragment.getFeedViewModel().hasLoggedIn
                val PlaceholderQuestionlistFeedAdapter = fragment.getAdapter()
                if (hasLoggedIn.not()) {
                    val adTypes = AdType.values()
                    val adType = adTypes[Random.nextInt(0, adTypes.size)]
                    val adTypeItem = AdTypeItem(adType)
                    PlaceholderQuestionlistFeedAdapter.addItem(adTypeItem.apply { callback = PlaceholderQuestionlistFeedAdapter.itemCallback })
                }

                fragment.addBottomQuestions(feedPage.bottomQuestions.drop(adsFreqPos))
            }
            Unit
        }
        4 -> {
            // Any non-null Boolean, true or false, reloads the feed, while null does nothing.
            if (p1 as Boolean? != null) {
                fragment.getFeedInfo()?.let { fragment.getFeedViewModel().loadFeed(it.feedId, it.kind) }
            }
            Unit
        }
        5 -> {
            // The cast statement lets p1 be used as a Boolean on the next line.
            p1 as Boolean
            fragment.binding.swipeRefreshLayout.isRefreshing = p1
            Unit
        }
        6 -> {
            p1 as Int
            ToastHelper.showToast(fragment, p1)
            Unit
        }
        else -> {
            // Every other caseIndex lands here, and because the List cast is unchecked, element
            // types are only checked when the items are used.
            p1 as List<QuestionEntity>
            fragment.addBottomQuestions(p1)
            Unit
        }
    }
}
