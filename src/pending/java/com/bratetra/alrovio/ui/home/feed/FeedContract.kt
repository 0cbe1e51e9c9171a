/*
 * Declares the contract between the home feed screen and its presenter. The presenter is attached
 * with a feed id and kind, then loads, refreshes, paginates and filters that feed and saves or
 * restores its state through a Bundle. The view offers separate operations for adding or removing
 * each kind of row, such as headers, questions, ads, spacing and the footer, along with a refresh
 * indicator, messages and scroll state.
 */
package com.bratetra.alrovio.ui.home.feed

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilterModel
import com.bratetra.alrovio.util.UserVisibleHint
import com.bratetra.alrovio.util.performance.Traceable

interface FeedContract {

    interface View : Traceable, UserVisibleHint {

        fun startRefreshIndicator()

        fun stopRefreshIndicator()

        /**
         * Takes a string resource id rather than literal text.
         */
        fun showMessage(@StringRes resId: Int)

        fun addIntroduceWelroDor(hasPriorityQuestion: Boolean)

        fun removedIntroduceWelroDor()

        fun addPriorityQuestionSectionHeader()

        fun updatePriorityQuestions(questions: List<QuestionEntity>)

        fun addSpacingItem()

        fun addNormalQuestionSectionHeader()

        fun addNormalQuestions(questions: List<QuestionEntity>)

        fun addNormalAd(isPremiumUser: Boolean)

        fun removeAllNormalAds()

        fun addFooter()

        fun removeFooter()

        fun addSectionSpacingItem()

        fun updateQuestionFilter(model: QuestionFilterModel)

        fun removeAllItem()

        /**
         * Removes a single question row, identified by the question's id rather than by its
         * position.
         */
        fun removeQuestionById(questionId: Long)

        fun getAdapter(): RecyclerView.a_2<*>

        fun isEmpty(): Boolean

        fun saveScrollState()

        fun restoreScrollState()
    }

    interface Presenter {

        fun attachView(id: Long, kind: FeedKindModel)

        fun detachView()

        /**
         * loadFeed, refreshFeed and applyFilter each name the feed again by id and kind, while
         * paginateFeed takes no arguments.
         */
        fun loadFeed(id: Long, kind: FeedKindModel)

        fun refreshFeed(id: Long, kind: FeedKindModel)

        fun paginateFeed()

        fun onSaveInstanceState(outState: Bundle)

        /**
         * Counterpart to onSaveInstanceState and reads from the Bundle that it filled.
         */
        fun restoreInstanceState(savedInstanceState: Bundle)

        fun applyFilter(id: Long, kind: FeedKindModel, filter: QuestionFilterModel)

        fun onPause()
    }
}
