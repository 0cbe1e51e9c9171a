package app.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.h1_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.i1_2
import androidx.lifecycle.viewModelScope
import app.camera.FunctionObserver
import app.coroutines.SuspendTask
import app.profile3.ProfileRepository
import app.question.KindedFunction
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.shareIn

class FollowersViewModel(
    val repository: ProfileRepository,
) : ViewModel() {
    val queryInput = MutableLiveData<String?>()
    val queryInputSecondary = MutableLiveData<String?>()
    /**
     * conflate keeps only the latest value for a slow collector. Eagerly starts sharing at once in
     * viewModelScope, and a replay of 0 gives late collectors no earlier value.
     */
    val sharedResults: SharedFlow<*> = i1_2.a(queryInput, KindedFunction(1)).let { mapped ->
        // Combines the mapped input and the secondary input into one source
        val mediator = i0_2(0)
        mediator.l(mapped, FunctionObserver(27, h1_2(mediator, 1)))
        mediator.l(queryInputSecondary, FunctionObserver(27, h1_2(mediator, 2)))
        callbackFlow(SuspendTask(mediator, null, 5))
    }
        .conflate()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)
}
