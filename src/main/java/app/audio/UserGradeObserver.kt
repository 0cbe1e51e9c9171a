package app.audio

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ObserverDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity

class UserGradeObserver(val onUserGradeChanged: (UserPrefEntity) -> Unit) : DefaultLifecycleObserver {

    var user = UserPrefEntity()

    // Observer notified of user changes while started
    @Suppress("UNCHECKED_CAST")
    val userObserver = ObserverDispatcher(this, 6) as Observer<UserPrefEntity>

    override fun onCreate(owner: LifecycleOwner) {
        // Snapshot only; later changes arrive through userObserver between onStart and onStop,
        // which must use the same instance.
        user = UserPref.user
    }

    override fun onStart(owner: LifecycleOwner) {
        UserPref.registerUserObserver(userObserver)
    }

    override fun onStop(owner: LifecycleOwner) {
        UserPref.unregisterUserObserver(userObserver)
    }
}
