/*
 * Holds two untyped slots and an integer kind, and serves either as an error handler or as a
 * factory. As a Consumer it takes a Throwable and sends the MainActivity in primary to the
 * logged-out home or the start screen, guided by the UserPrefEntity in secondary. As a Provider it
 * pulls repositories from the two Provider slots and builds a DiamondPayoutViewModel. Neither
 * method reads type, so callers must fill the slots with matching objects before calling.
 */
package app.util2

import android.content.Context
import android.widget.Toast
import app.payout.DiamondPayoutRepository
import app.questiondetail.VoteApiRepository
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import diamond.DiamondPayoutViewModel
import retrofit2.HttpException
import rx.subscriptions.CompositeSubscription
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Provider

/**
 * Multi-purpose holder whose behaviour depends on [type]; [primary] and [secondary]
 * hold the state used by the selected role. The roles that only library code reaches stand in
 * DynamicHolderLibraryParts.kt.
 */
open class DynamicHolder : Provider<Any?>, Consumer<Any> {

    /**
     * Set once by each constructor; the two specialised constructors fix it at 3 or 4.
     */
    @JvmField
    val type: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context, apiClient: ApiClient) {
        type = 3
        primary = context
        secondary = apiClient
    }

    /**
     * Only the subscription is kept, in primary; secondary stays null for this kind.
     */
    constructor(useCase: Any?, compositeSubscription: CompositeSubscription) {
        type = 4
        primary = compositeSubscription
    }

    override fun accept(value: Any) {
        // Each cast throws ClassCastException unless the value and both slots hold the expected
        // types.
        val error = value as Throwable
        val userPref = secondary as UserPrefEntity
        val activity = primary as MainActivity
        // A 401 shows the common error toast and goes to the logged-out home without looking at
        // the preferences.
        if (error is HttpException && error.code() == 401) {
            val message = activity.getString(R.string.error_common_message)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            activity.navigateToLoggedOutHome()
            return
        }
        // All three checks must pass: a profile with native languages but no study languages falls
        // through to the logged-out home.
        if (!userPref.isEmpty() && !userPref.nativeLanguages.isEmpty() && !userPref.studyLanguages.isEmpty()) {
            MainActivity.navigateToStartScreen(activity)
            return
        }
        activity.navigateToLoggedOutHome()
    }

    /**
     * Both slots must hold Provider instances yielding the expected repositories, and a new view
     * model is built on every call.
     */
    override fun get(): Any? {
        // Kind 23: the diamond payout screen's view model.
        val repository = (primary as Provider<*>).get() as DiamondPayoutRepository
        val residenceSettingsRepository = (secondary as Provider<*>).get() as VoteApiRepository
        return DiamondPayoutViewModel(repository, residenceSettingsRepository)
    }
}
