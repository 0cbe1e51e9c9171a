/*
 * Holds the block-users screen's API client, Rx disposables and main-thread coroutine scope.
 * BlockUsersFragment sets view and, in onPause, disposes the Rx work and cancels the child
 * coroutines.
 */
package app.changepassword

import io.reactivex.rxjava3.disposables.CompositeDisposable
import api.ApiService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class BlockUsersPresenter(val apiClient: ApiService) : CoroutineScope {
    val disposables = CompositeDisposable()
    override val coroutineContext: CoroutineContext = (SupervisorJob() + Dispatchers.Main)
    lateinit var view: BlockUsersFragment
}
