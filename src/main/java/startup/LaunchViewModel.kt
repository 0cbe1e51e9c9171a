package startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.AppPreferences

/**
 * The launcher's start state. [load] decides whether the start screen is the home screen or the
 * tutorial, from the stored tutorial flag.
 */
class LaunchViewModel : ViewModel() {

    val updateState = MutableLiveData<UpdateState>()

    fun load() {
        updateState.value =
            if (AppPreferences.isTutorialFinished()) UpdateState.CheckURLUpdate else UpdateState.NeedTutorial
    }
}
