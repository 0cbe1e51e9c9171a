/*
 * Works out which tutorial step the UI should show and publishes it as a DialogEvent through
 * LiveData. A finished flag in AppPrefs skips everything else. Otherwise the stored tutorialStatus
 * picks the event, and any unknown status sets the finished flag, so later checks take the fast
 * path.
 */
package app.tutorial

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.AppPrefs
import com.google.firebase.messaging.FirebaseMessaging
import com.bratetra.alrovio.AppController

class TutorialViewModel : ViewModel() {
    val liveState = MutableLiveData<DialogEvent>()
    /**
     * state is the same object as liveState, so observers of either receive every emission.
     */
    val state : MutableLiveData<DialogEvent> = liveState

    fun checkTutorialStatus() {
        if(AppPrefs.isTutorialFinished) {
            liveState.setValue(DialogEvent.FINISHED)
            return
        }

        // A missing key reads as 0, so a fresh install goes to the not-started branch.
        val status = AppController.instance
            .getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE)
            .getInt("tutorialStatus", 0)

        when(status) {
            0 -> {
                // Not started yet: once the messaging token request completes (either way), the
                // tutorial opens. (The completion listener's body is a guess: TaskCallbacks kind 20
                // exists nowhere.)
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    liveState.value = DialogEvent.NAVIGATE_TO_TUTORIAL
                }
            }
            4 -> {
                liveState.setValue(DialogEvent.QUESTION)
            }
            else -> {
                AppPrefs.setTutorialFinished(true)
                liveState.setValue(DialogEvent.FINISHED)
            }
        }
    }
}
