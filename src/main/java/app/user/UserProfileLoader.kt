package app.user

import app.rx.SchedulerSuppliers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.bratetra.alrovio.AppController
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Loads the user's profile for an Observable.create source; the roles that only library code reaches
 * (a playback event callback) and the profile-target consumer that no own file uses stand in
 * UserProfileLoaderLibraryParts.kt.
 */
class UserProfileLoader(private val userId: Long) : ObservableOnSubscribe<Any> {
    /**
     * The request runs on the single scheduler and results arrive on the main thread: the profile
     * is emitted and the source completes. A failure only completes it (the failure block takes
     * no throwable), so subscribers see the same end either way.
     */
    override fun subscribe(e: ObservableEmitter<Any>) {
        val disposable = AppController.instance.applicationComponent
                .getNewApiClient()
                .getProfile(userId)
                .subscribeOn(SchedulerSuppliers.SINGLE)
                .map { it.profile }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    e.onNext(profile)
                    e.onComplete()
                }, {
                    e.onComplete()
                })
        e.setDisposable(disposable)
    }
}
