package app.user

import app.action.ActionRunner
import app.action.ProfileCallback
import app.action.ProfileMapper
import app.rx.SchedulerSuppliers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import com.bratetra.alrovio.AppController
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.util.AbstractAppHelper

/**
 * Loads the user's profile for an Observable.create source; the roles that only library code reaches
 * (a playback event callback) and the profile-target consumer that no own file uses stand in
 * UserProfileLoaderLibraryParts.kt.
 */
class UserProfileLoader(private val userId: Long) : ObservableOnSubscribe<Any> {
    /**
     * The request runs on the single scheduler and results arrive on the main thread. Outcomes are
     * forwarded to e through the success and failure blocks.
     */
    override fun subscribe(e: ObservableEmitter<Any>) {
        val flowWrapper = AbstractAppHelper.createFlowWrapper(
                AppController.instance.applicationComponent
                        .getNewApiClient()
                        .getProfile(userId)
                        .subscribeOn(SchedulerSuppliers.SINGLE)
                        .map(ProfileMapper.INSTANCE)
                        .observeOn(MainThreadScheduler.mainThread()),
                ProfileCallback(e, 1))
        flowWrapper.successBlock = ProfileCallback(e, 2)
        flowWrapper.failureBlock = ActionRunner(e, 0)
        flowWrapper.execute()
    }
}
