/*
 * Loads the problem list for a status and page as an RxJava Completable. The first page comes from
 * a per-status cache unless a refresh is asked for, and later pages come straight from the
 * repository. Loading starts, loaded pages and the unanswered count reach the caller through the
 * CallBack, posted to the main thread. The other methods pass through to the repository, and
 * posting a problem adds the stored user's id.
 */
package com.bratetra.alrovio.ui.trekproblemlist.domain.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bratetra.alrovio.data.cache.ProblemCache
import com.bratetra.alrovio.data.cache.ProblemCacheImpl
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.repository.ProblemRepositoryImpl
import com.bratetra.alrovio.domain.repository.ProblemRepository
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers

class ProblemUseCaseImpl(
    val repository: ProblemRepository = ProblemRepositoryImpl(),
    private val problemCache: ProblemCache = ProblemCacheImpl()
) : ProblemUseCase {

    override fun getUser(): UserPrefEntity = UserPref.user

    /**
     * Only the first page is cached (per status); a refresh drops that entry and reloads it. The
     * callbacks are posted to the main looper; the unanswered count follows each loaded page.
     */
    override fun getProblems(status: ProblemRepository.ProblemStatus, _callback: ProblemUseCase.CallBack?, shouldRefresh: Boolean, page: Long): Completable {
        // Each callback is posted through this handler, so the caller's UI code runs on the main
        // thread even though the work subscribes on the io scheduler.
        val main = Handler(Looper.getMainLooper())
        val observable: Observable<ProblemListResponseEntity>
        var cached: ProblemListResponseEntity? = null
        // Only a non-refresh request for a page other than the first skips the cache. For example,
        // page 3 with shouldRefresh false goes straight to the repository, while page 1, or any
        // refresh, takes the cached branch.
        if (!shouldRefresh && page != DEFAULT_PAGE_NUMBER) {
            main.post { _callback?.problemStartLoading() }
            observable = repository.getProblems(page, status)
        } else {
            if (shouldRefresh) {
                // The cache is keyed by the status ordinal. Dropping the entry first makes the get
                // below miss, so a refresh always reaches the repository.
                problemCache.remove(status.ordinal)
            }
            cached = problemCache.get(status.ordinal)
            // A cache hit emits at once, and problemStartLoading is not posted.
            observable = if (cached != null) {
                Observable.just(cached)
            } else {
                main.post { _callback?.problemStartLoading() }
                // The page argument is not used here, so a refresh of any page reloads page 1.
                // Only responses emitted for page 1 are put in the cache.
                repository.getProblems(DEFAULT_PAGE_NUMBER, status)
                    .doOnNext { problemCache.put(status.ordinal, it) }
            }
        }
        // The Completable completes when the source observable does. The unanswered-count request
        // is subscribed on its own, so the Completable can complete before the count arrives.
        return Completable.fromObservable(observable
            .subscribeOn(Schedulers.io())
            .doOnNext { response ->
                main.post { _callback?.problemHasLoaded(response, shouldRefresh) }
                // This runs for cached responses as well as fetched ones, so every shown page also
                // refreshes the count.
                repository.getProblemsUnansweredCount()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ count -> main.post { _callback?.problemUnansweredCount(count.unansweredCount) } }, { })
            })
    }

    override suspend fun reset() = repository.reset()

    /**
     * The user id is read from the stored user at call time.
     */
    override suspend fun postProblem(context: Context, problemParams: ProblemParams, problemId: Long) =
        repository.postProblem(context, problemParams, problemId, getUser().id)

    override suspend fun addAudio(path: String) = repository.addAudio(path)

    override suspend fun deleteAudio(): Boolean = repository.deleteAudio()

    /**
     * audioUrl fills both the second and third AudioEntity arguments.
     */
    override fun createAudioData(audioId: Long?, audioUrl: String?): AudioEntity =
        repository.createAudioData(AudioEntity(audioId, audioUrl, audioUrl))

    companion object {
        /** The first page is the only one the cache holds. */
        private const val DEFAULT_PAGE_NUMBER = 1L
    }
}
