package no

import app.util2.DynamicHolder
import com.bratetra.alrovio.data.preference.UserPref
import io.reactivex.rxjava3.functions.Consumer

/**
 * The launcher's error consumer of the profile-store step (AnswerSelectListener 0 passes the
 * activity with kind 14). It does what the same chain does when the profile fetch fails
 * (DynamicHolder 28): a 401 sends the user to sign-in with a message; otherwise the stored user
 * decides: with native and study languages the start screen opens, else sign-in.
 */
class ProfileStoreErrorConsumer(private val target: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        DynamicHolder(target, UserPref.user, 28).accept(error)
    }
}
