/*
 * Loads problem lists for a status and reports them to a callback, keeping the first page of each
 * status in a cache keyed by the status ordinal and fetching other pages straight from the
 * repository. Each loaded page is posted to the main thread and followed by a separate fetch of
 * the unanswered count. No work starts until the Completable that getProblems returns is
 * subscribed. The remaining methods pass through to the repository.
 */
package com.bratetra.alrovio.domain.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bratetra.alrovio.data.cache.ProblemCache
import com.bratetra.alrovio.data.cache.ProblemCacheImpl
import com.bratetra.alrovio.data.entity.param.ProblemParams
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.ProblemsResponse
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.repository.ProblemRepositoryImpl
import com.bratetra.alrovio.domain.repository.ProblemRepository
import java.lang.ref.WeakReference
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Both collaborators default to new instances when not supplied, so callers can pass their own
 * repository or cache.
 */
class ProblemUseCaseImpl(val repository: ProblemRepository = ProblemRepositoryImpl(),
                         private val problemCache: ProblemCache = ProblemCacheImpl()) : ProblemUseCase {

    override fun getUser(): User {
        return this.repository.getUser()
    }

    override fun getProblems(status: ProblemRepository.ProblemStatus, _callback: ProblemUseCase.CallBack?, shouldRefresh: Boolean, page: Long): Completable {

        var back = _callback
        if(null != back) {
            back = WeakReference(back).get()
        }

        val activity = back

        Log.d(TAG, "getProblems status=$status shouldRefresh=$shouldRefresh page=$page cached=${problemCache.get(status.ordinal)}")

        // Only the first page is cached; later pages are always fetched from the repository
        val shouldByPassCache = !shouldRefresh && page != DEFAULT_PAGE_NUMBER
        // With shouldRefresh=false and page=3 the cache is bypassed. With shouldRefresh=true and
        // page=3 the else branch runs: the cache entry is dropped and page 1 is fetched, because
        // that branch ignores the requested page.
        when {
            shouldByPassCache -> {

                // Callback calls are posted to the main looper, so they run on the main thread
                // even though the fetch runs on an io scheduler.
                Handler(Looper.getMainLooper()).post(Runnable { activity?.problemStartLoading() })

                return Completable.fromObservable(repository.getProblems(page, status)
                    .subscribeOn(Schedulers.io())
                    .doOnNext({ response ->
                      Handler(Looper.getMainLooper()).post(Runnable {
                          activity?.problemHasLoaded(response, shouldRefresh)
                      })
                      // This count request has its own subscription that is not chained into the
                      // returned Completable. Completion does not wait for it, and its errors are
                      // only logged.
                      repository.getProblemsUnansweredCount()
                            .subscribeOn(Schedulers.io())
                            .doOnNext({ response ->
                                  Handler(Looper.getMainLooper()).post(Runnable { activity?.problemUnansweredCount(response.unanswered_count) })
                              }
                            )
                        .subscribe({ }, { error -> Log.e(TAG, "getProblemsUnansweredCount failed", error) })
                    }))
            }
            else -> {

                if (shouldRefresh) {
                    // Dropping the entry makes the lookup below return null, which forces a fresh
                    // first-page fetch.
                    problemCache.remove(status.ordinal)
                }

                val response = problemCache.get(status.ordinal)
                val problemObservable: Observable<ProblemsResponse>

                when {
                    response != null -> {
                        Log.d(TAG, "getProblems cached response")
                        problemObservable = Observable.just(response)
                    }
                    else -> {
                        Log.d(TAG, "getProblems null response")
                        Handler(Looper.getMainLooper()).post(Runnable { activity?.problemStartLoading() })
                        // A cache miss always fetches DEFAULT_PAGE_NUMBER, whatever page was
                        // passed.
                        problemObservable = repository.getProblems(DEFAULT_PAGE_NUMBER, status)
                    }
                }

                return Completable.fromObservable(problemObservable
                    .subscribeOn(Schedulers.io())
                    .doOnNext({ response1 ->
                      if (response == null) {
                          // The entry is stored only when this emission came from the repository.
                          // A cached response replayed through Observable.just is not written
                          // again.
                          problemCache.put(status.ordinal, response1)
                      }
                      Handler(Looper.getMainLooper()).post(Runnable {
                          activity?.problemHasLoaded(response1, shouldRefresh)
                      })
                      // The unanswered count is refetched on every emission, even when the list
                      // came from the cache.
                      repository.getProblemsUnansweredCount()
                            .subscribeOn(Schedulers.io())
                            .doOnNext({ response ->
                                  Handler(Looper.getMainLooper()).post(Runnable { activity?.problemUnansweredCount(response.unanswered_count) })
                              }
                            ).subscribe({ }, { error -> Log.e(TAG, "getProblemsUnansweredCount failed", error) })
                    }))
            }
        }
    }

    override fun createAudioData(audioId: Long?, audioUrl: String?): Audio {

        val audio = Audio(audioId, audioUrl, audioUrl)
        return repository.createAudioData(audio)
    }

    override fun addAudio(path: String) {

        repository.addAudio(path)
    }

    override fun deleteAudio(): Observable<Boolean> {

        return repository.deleteAudio()
    }

    override fun clearAll(close: Boolean) {

        return repository.clearAll(close)
    }

    override fun postProblem(context: Context, problemParams: ProblemParams, problemId: Long) {

        // The current user's id comes from the repository and is attached to the post.
        repository.postProblem(context, problemParams, problemId, getUser().id)
    }

    companion object {

        val TAG = ProblemUseCaseImpl::class.simpleName
        /**
         * The first page is the only page that is ever stored in or read from the cache.
         */
        private const val DEFAULT_PAGE_NUMBER = 1L
    }
}
