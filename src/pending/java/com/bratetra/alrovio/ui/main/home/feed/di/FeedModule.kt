/*
 * Dagger module for the feed screen: the feed info and view passed to its constructor become
 * bindings, and the presenter, use case and adapter are built from them plus the repository and ad
 * rules manager from the wider graph. Each provider is fragment-scoped, so one component shares
 * single instances.
 */
package com.bratetra.alrovio.ui.main.home.feed.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.domain.repository.QuestionsRepository
import com.bratetra.alrovio.ui.main.home.feed.FeedContract
import com.bratetra.alrovio.ui.main.home.feed.FeedPresenter
import com.bratetra.alrovio.ui.main.home.feed.adapter.FeedRecyclerAdapter
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedInfoModel
import com.bratetra.alrovio.ui.main.home.feed.domain.usecase.FeedUseCase
import com.bratetra.alrovio.util.ad.FeedAdRulesManager
import dagger.Module
import dagger.Provides

@Module
class FeedModule(@get:FragmentScope @get:Provides val feedInfoModel: FeedInfoModel, @get:FragmentScope @get:Provides val feedView: FeedContract.View) {
    @FragmentScope
    @Provides
    fun provideQuestionFeedPresenter(useCase: FeedContract.UseCase, feedView: FeedContract.View): FeedContract.Presenter {
        return FeedPresenter(useCase, feedView)
    }

    @FragmentScope
    @Provides
    fun provideFeedAdapterView(feedInfoModel: FeedInfoModel, adRulesManager: FeedAdRulesManager): FeedRecyclerAdapter = FeedRecyclerAdapter(feedInfoModel, adRulesManager)

    @FragmentScope
    @Provides
    fun provideFeedUseCase(repository: QuestionsRepository, feedInfoModel: FeedInfoModel): FeedContract.UseCase {
        return FeedUseCase(repository, feedInfoModel)
    }
}
