package app.audio

import androidx.lifecycle.DefaultLifecycleObserver as e_2
import androidx.lifecycle.ObserverDispatcher
import androidx.lifecycle.LifecycleOwner as y_2
import androidx.lifecycle.Observer
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity

class UserGradeObserver(val onUserGradeChanged: (UserPrefEntity) -> Unit) : e_2 {

    var user = UserPrefEntity()

    // Observer notified of user changes while started
    @Suppress("UNCHECKED_CAST")
    val userObserver = ObserverDispatcher(this, 6) as Observer<UserPrefEntity>

    override fun onCreate(owner: y_2) {
        // Snapshot only; later changes arrive through userObserver between onStart and onStop,
        // which must use the same instance.
        user = UserPref.user
    }

    override fun onStart(owner: y_2) {
        UserPref.registerUserObserver(userObserver)
    }

    override fun onStop(owner: y_2) {
        UserPref.unregisterUserObserver(userObserver)
    }
}
