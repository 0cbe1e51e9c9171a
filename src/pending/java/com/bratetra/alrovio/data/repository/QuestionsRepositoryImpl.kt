/*
 * Serves question pages for a language feed or a country feed, checking a per-id page cache before
 * asking the API client and caching successful responses. Priority fetches load the first page
 * with the awaiting action and also store the response's question filter. Normal fetches load a
 * given page and drop questions whose ids already appear on the cached previous page. Both feeds
 * share one filter cache, which is also filled by setQuestionFilter once the server call
 * completes.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.cache.FeedFilterCache
import com.bratetra.alrovio.data.cache.FeedQuestionCache
import com.bratetra.alrovio.data.entity.param.QuestionFilterParam
import com.bratetra.alrovio.data.entity.response.QuestionFilterResponse
import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.QuestionsRepository
import rx.Completable
import rx.Single

class QuestionsRepositoryImpl(
  private var apiClient: ApiClient? = null,
  private val languageQuestionCache: FeedQuestionCache,
  private val countryQuestionCache: FeedQuestionCache,
  private val questionFilterCache: FeedFilterCache) : QuestionsRepository {

  /**
   * The cache entry is removed only when the returned Single is subscribed, not when this method
   * is called.
   */
  override fun refreshCountyQuestion(countryId: Long): Single<Unit> {
    return Single.create<Unit> { emitter ->
      countryQuestionCache.remove(countryId)
      emitter.onSuccess(Unit)
    }
  }

  override fun refreshLanguageQuestion(languageId: Long): Single<Unit> {
    return Single.create<Unit> { emitter ->
      languageQuestionCache.remove(languageId)
      emitter.onSuccess(Unit)
    }
  }

  //優先的に回答を貰って欲しい質問を取得する
  override fun getPriorityCountryQuestion(countryId: Long): Single<QuestionsResponse> {
    val firstPage = DEFAULT_PAGE_NUMBER
    // The cache is read when this method is called, not on subscription, so a hit returns that
    // response without any network call.
    val response = countryQuestionCache.get(countryId, firstPage)
    if (response != null) {
      return Single.just(response)
    }

    // A null apiClient falls back to UserModel's client on each call.
    return (apiClient ?: UserModel.getApiClient())
      .getCountryQuestionsWithAwaiting(countryId,
        WITH_PRIOR_AND_AUDIO_ANSWER,
        firstPage)
      .toSingle()
      .doOnSuccess {
        //失敗した場合はerrorが流れるので、cacheにも保存されない
        countryQuestionCache.put(countryId, firstPage, it)
        // Keeps the filter from the latest priority response so getQuestionFilter can answer
        // without a request.
        questionFilterCache.putFilter(it.questionFilter)
      }
  }

  //通常の質問を取得する
  override fun getNormalCountryQuestion(countryId: Long, page: Long): Single<QuestionsResponse> {

    val response = countryQuestionCache.get(countryId, page)
    if (response != null) {
      return Single.just(response)
    }

    return (apiClient ?: UserModel.getApiClient())
      .getCountryQuestion(countryId, NORMAL, page)
      .toSingle()
      //重複を除いたものを返却する
      .map {
        // This reads page - 1 from the cache; if that page was never loaded or was removed, no
        // dedup happens and the server response is returned unchanged.
        val previousQuestions = countryQuestionCache.get(countryId, page - 1)?.questions
        val response = if (previousQuestions != null) {
          val mutableList = previousQuestions.map {
            it.id
          }

          //map()を呼び出しているが、これはDataCacheの参照先と変わってしまうのでcacheを破壊することにはならない。
          it.copy(priorQuestions = emptyList(), questions = it.questions.filterNot {
            mutableList.contains(it.id)
          })
        } else {
          it
        }

        response
      }
      .doOnSuccess {
        // The filtered response is cached, so deduplicating the next page compares against this
        // filtered list.
        countryQuestionCache.put(countryId, page, it)
      }
  }

  //優先的に回答を貰って欲しい質問を取得する
  override fun getPriorityLanguageQuestion(languageId: Long): Single<QuestionsResponse> {
    val firstPage = DEFAULT_PAGE_NUMBER
    val response = languageQuestionCache.get(languageId, firstPage)
    if (response != null) {
      return Single.just(response)
    }

    return (apiClient ?: UserModel.getApiClient())
      .getQuestionsWithAwaiting(languageId, WITH_PRIOR_AND_AUDIO_ANSWER, firstPage)
      .toSingle()
      .doOnSuccess {
        //失敗した場合はerrorが流れるので、cacheにも保存されない
        languageQuestionCache.put(languageId, firstPage, it)
        questionFilterCache.putFilter(it.questionFilter)
      }
  }

  //通常の質問を取得する
  override fun getNormalLanguageQuestion(languageId: Long, page: Long): Single<QuestionsResponse> {
    val response = languageQuestionCache.get(languageId, page)
    if (response != null) {
      return Single.just(response)
    }

    return (apiClient ?: UserModel.getApiClient())
      .getQuestions(languageId, NORMAL, page)
      .toSingle()
      //重複を除いたものを返却する
      .map {
        // Same previous-page dedup as the country feed, using the language cache.
        val previousQuestions = languageQuestionCache.get(languageId, page - 1)?.questions
        val response = if (previousQuestions != null) {
          val mutableList = previousQuestions.map {
            it.id
          }

          //map()を呼び出しているが、これはDataCacheの参照先と変わってしまうのでcacheを破壊することにはならない。
          it.copy(priorQuestions = emptyList(), questions = it.questions.filterNot {
            mutableList.contains(it.id)
          })
        } else {
          it
        }

        response
      }
      .doOnSuccess {
        languageQuestionCache.put(languageId, page, it)
      }
  }

  /**
   * The cached filter is updated only after the server call completes; on error the cached filter
   * is left as it was.
   */
  override fun setQuestionFilter(filter: QuestionFilterParam): Completable {
    return Completable.fromObservable((apiClient ?: UserModel.getApiClient())
      .filter(filter))
      .doOnCompleted {
        questionFilterCache.putFilter(QuestionFilterResponse.create(filter))
      }
  }

  override fun getQuestionFilter(): Single<QuestionFilterResponse> {

    val filters = questionFilterCache.getFilter()
    if (filters != null) {
      return Single.just(filters)
    }
    // Fails until a priority fetch or setQuestionFilter has filled the filter cache.
    return Single.error(IllegalAccessError("cache has not exist"))
  }

  companion object {

    //ページを要求されなかった場合のdefault値
    private const val DEFAULT_PAGE_NUMBER = 1L

    //action
    // existing    0: 言語別に既存のQuestionを取得する
    // with_awaiting  1: 言語別に最優先のQuestionを取得する
    private const val NORMAL = 0
    /**
     * Action codes sent to the API: 0 for normal paging, 1 for the priority first page.
     */
    private const val WITH_PRIOR_AND_AUDIO_ANSWER = 1
  }
}
