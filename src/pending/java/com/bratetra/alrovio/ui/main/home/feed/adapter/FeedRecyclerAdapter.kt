/*
 * Builds the home feed list on a Groupie adapter, with a filter item first, then a
 * priority-question group, then appended question groups, ads, a premium intro item and a progress
 * footer. Question groups and ads are kept in their own lists so they can be removed together or
 * told about a deleted question without scanning the adapter. A single action listener is shared
 * by every item, and setListener pushes it to items that already exist. Items built after that
 * call receive it at construction.
 */
package com.bratetra.alrovio.ui.main.home.feed.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.models.QuestionFilterModel
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.FooterItem
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.IntroducePremiumNativeAdItem
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.NormalAdItem
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.NormalQuestionsGroup
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.PriorityQuestionsGroup
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.QuestionFilterItem
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedInfoModel
import com.bratetra.alrovio.util.ad.FeedAdRulesManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class FeedRecyclerAdapter(feedInfoModel: FeedInfoModel,
                          private val adRulesManager: FeedAdRulesManager) : GroupAdapter<ViewHolder>() {

    /**
     * Null until setListener runs, so the priority group and filter item below are built with a
     * null listener and only get one through setListener.
     */
    private var actionListener: FeedRecyclerItemActionListener? = null
    private val normalQuestionGroups = mutableListOf<NormalQuestionsGroup>()
    private val normalAdItems = mutableListOf<NormalAdItem>()
    private val priorQuestionGroup = PriorityQuestionsGroup(actionListener)
    private val progressItem = FooterItem()
    private val introduceWelroDorItem = IntroducePremiumNativeAdItem()
    private val filterItem: QuestionFilterItem = QuestionFilterItem(feedInfoModel.kind, actionListener)

    init {
        init()
    }

    fun init() {
        // Added first so the filter stays at the top and the priority group sits directly under
        // it; everything added later is appended after these two.
        add(filterItem)
        // 先にだけ追加しておく（中身は後で入れ替わる）
        add(priorQuestionGroup)
    }

    fun updatePriorityQuestions(questions: List<Question>) = priorQuestionGroup.updateGroup(questions)

    fun addAwaitingQuestions(questions: List<Question>) {
        if (questions.isNotEmpty()) {
            // Same as addNormalQuestions except the second argument is true. An empty list adds
            // nothing, so no empty group is created.
            val group = NormalQuestionsGroup(questions, true, actionListener)
            normalQuestionGroups.add(group)
            add(group)
        }
    }

    fun addNormalQuestions(questions: List<Question>) {
        if (questions.isNotEmpty()) {
            val group = NormalQuestionsGroup(questions, false, actionListener)
            normalQuestionGroups.add(group)
            add(group)
        }
    }

    fun removeAllNormalQuestion() {
        normalQuestionGroups.forEach {
            remove(it)
        }
        normalQuestionGroups.clear()
    }

    fun removeQuestionById(questionId: Long) {
        // Only sends the id to each group, which handles its own removal. The groups stay in
        // normalQuestionGroups even if they become empty.
        priorQuestionGroup.notifyQuestionRemoved(questionId)

        normalQuestionGroups.forEach {
            it.notifyQuestionRemoved(questionId)
        }
    }

    fun addNormalAd(isPremiumUser: Boolean) {
        // Premium users get no ad item at all, so normalAdItems stays empty for them.
        if (!isPremiumUser) {
            val item = NormalAdItem(adRulesManager, actionListener)
            normalAdItems.add(item)
            add(item)
        }
    }

    fun removeAllNormalAds() {
        normalAdItems.forEach {
            remove(it)
        }
        normalAdItems.clear()
    }

    fun addFooter() {
        // Checked through the adapter position so that repeated calls never add a second footer.
        if (!existItem(progressItem)) {
            add(progressItem)
        }
    }

    fun removeFooter() {
        if (existItem(progressItem)) {
            remove(progressItem)
        }
    }

    fun updateQuestionFilter(model: QuestionFilterModel) {
        filterItem.updateFilter(model)
    }

    fun isEmpty(): Boolean {
        // Counts only question content; the filter, ads, intro item and footer are ignored.
        return normalQuestionGroups.isEmpty() && priorQuestionGroup.isEmpty
    }

    fun getAdapter(): RecyclerView.Adapter<*> {
        return this
    }

    fun addIntroduceWelroDor(hasPriorityQuestion: Boolean) {
        // The item's state is refreshed on every call, even when it is already shown, and it is
        // only added the first time.
        introduceWelroDorItem.update(hasPriorityQuestion)
        if (!existItem(introduceWelroDorItem)) {
            add(introduceWelroDorItem)
        }
    }

    fun removedIntroduceWelroDor() {
        if (existItem(introduceWelroDorItem)) {
            remove(introduceWelroDorItem)
        }
    }

    fun setListener(listener: FeedRecyclerItemActionListener) {
        actionListener = listener
        normalQuestionGroups.forEach { it.setListener(listener) }
        normalAdItems.forEach { it.setListener(listener) }
        priorQuestionGroup.setListener(listener)
        filterItem.setListener(listener)
        introduceWelroDorItem.setListener(listener)
    }

    /**
     * Groupie gives a negative position, -1, for an item that is not currently in the adapter,
     * which this reads as absent.
     */
    fun <T : ViewHolder> GroupAdapter<ViewHolder>.existItem(item: Item<T>)
            = getAdapterPosition(item) >= 0
}
