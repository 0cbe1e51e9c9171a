/*
 * Supplies the data for one home feed, either a country feed or a language feed, picked by the
 * kind and id in the FeedInfoModel given at construction. Every feed method branches on that kind
 * and calls the matching country or language method of QuestionsRepository, so the two branches
 * mirror each other. The priority and normal models in a result are both built from the same
 * repository response. The class also saves and compares question filters and supplies the current
 * user.
 */
package com.bratetra.alrovio.ui.main.home.feed.domain.usecase

import com.bratetra.alrovio.data.entity.param.QuestionFilterParam
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.QuestionsRepository
import com.bratetra.alrovio.models.NormalQuestionModel
import com.bratetra.alrovio.models.PriorityQuestionModel
import com.bratetra.alrovio.models.QuestionFilterModel
import com.bratetra.alrovio.ui.main.home.feed.FeedContract
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedInfoModel
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedKindModel

import java.util.concurrent.Callable

import rx.Completable
import rx.CompletableClosure11
import rx.CompletableClosure12
import rx.Single
import rx.b_2
import rx.schedulers.Schedulers

/**
 * Both fields are read-only, so every call on one instance targets the same feed kind and id.
 */
class FeedUseCase(
    private val repository: QuestionsRepository,
    private val feedInfoModel: FeedInfoModel
) : FeedContract.UseCase
{

    // Starts from the repository's refresh call for the feed and builds the priority-question read
    // inside the lambda chained to it. Both models of the pair are created from that one response.
    override fun refreshFeed(): Single<Pair<PriorityQuestionModel, NormalQuestionModel>> {
        return when (feedInfoModel.kind) {
            FeedKindModel.COUNTRY -> repository.refreshCountyQuestion(feedInfoModel.id)
                .a {
                    return@a repository.getPriorityCountryQuestion(feedInfoModel.id).b { response ->
                        return@b Pair<PriorityQuestionModel, NormalQuestionModel>(
                            PriorityQuestionModel.create(response),
                            NormalQuestionModel.create(response)
                        )
                    }
                }
                .b(Schedulers.io())
            // Same flow as the country branch, but the response goes to
            // FeedUseCaseRefreshFeedClosure2x1 instead of an inline lambda.
            FeedKindModel.LANGUAGE -> repository.refreshLanguageQuestion(feedInfoModel.id)
                .a {
                    return@a repository.getPriorityLanguageQuestion(feedInfoModel.id)
                        .b(FeedUseCaseRefreshFeedClosure2x1)
                }
            .b(Schedulers.io())
        }
    }


    // Reads the priority question directly, with no refresh call before it. As in refreshFeed,
    // both models of the pair are built from the same response.
    override fun loadFeed(paginationOffset: Long): b_2<Pair<PriorityQuestionModel, NormalQuestionModel>> {
        return when (feedInfoModel.kind) {
            FeedKindModel.COUNTRY -> b_2.a(repository.getPriorityCountryQuestion(feedInfoModel.id)
                .b(Schedulers.io())
                .b {
                    return@b Pair<PriorityQuestionModel, NormalQuestionModel>(
                        PriorityQuestionModel.create(it),
                        NormalQuestionModel.create(it)
                    )
                }
                .a)
            FeedKindModel.LANGUAGE -> b_2.a(repository.getPriorityLanguageQuestion(feedInfoModel.id)
                .b(Schedulers.io())
                .b { response ->
                    return@b Pair<PriorityQuestionModel, NormalQuestionModel>(
                        PriorityQuestionModel.create(response),
                        NormalQuestionModel.create(response)
                    )
                }
                .a)
        }
    }

    // Asks for the page after currentPage, so currentPage 2 requests page 3 from the repository.
    // The return inside each branch exits the function directly.
    override fun paginateFeed(currentPage: Long): Single<NormalQuestionModel> {
        return when (feedInfoModel.kind) {
            FeedKindModel.COUNTRY ->
                return repository.getNormalCountryQuestion(feedInfoModel.id, currentPage+1)
                .b(Schedulers.io())
                .b {
                    return@b NormalQuestionModel.create(it)
                }
            FeedKindModel.LANGUAGE ->
                return repository.getNormalLanguageQuestion(feedInfoModel.id, currentPage+1)
                .b(Schedulers.io())
                .b {
                    return@b NormalQuestionModel.create(it)
                }
        }
    }

    // Converts the filter model with QuestionFilterParam.from before handing it to
    // setQuestionFilter. The returned Single is built from that save step and the original filter.
    override fun applyFilterFeed(filter: QuestionFilterModel): Single<QuestionFilterModel> {
        val completable = repository.setQuestionFilter(QuestionFilterParam.from(filter))
        // Emits the filter once it has been saved
        Completable.a(filter)
        val defaultValue = CompletableClosure12(completable, filter)
        Completable.a(defaultValue)
        return Single.a<QuestionFilterModel>(CompletableClosure11(completable, defaultValue))
            .b(Schedulers.io())
    }

    // A null filter yields true without touching the repository. A non-null filter makes the
    // answer depend on the stored filter from getQuestionFilter, passed through closures built
    // from the given filter.
    override fun shouldLoadFeed(filter: QuestionFilterModel?): b_2<Boolean> {
        return filter?.let {
            return b_2.a(
                repository.getQuestionFilter()
                    .b(FeedUseCaseShouldLoadFeedClosure(it))
                    .c(FeedUseCaseShouldLoadFeedClosure2)
                    .a
            )
        } ?: run {
            return b_2.a(true)
        }
    }

    // UserModel.currentUser is read inside the emitter lambda, so it is read when that lambda
    // runs, not when getUser is called.
    override fun getUser(): Single<User> {
       return Single.a(Callable {
            Single.a(Single.a_2<User> { subscriber ->
                UserModel.currentUser?.let {
                    subscriber.a(it)
                } ?: run {
                    // A missing current user is handed to the subscriber as a NullPointerException
                    // with the message "user is null", in place of a user value.
                    subscriber.a(NullPointerException("user is null"))
                }
            })
        })
           .b(Schedulers.io())
    }
}
