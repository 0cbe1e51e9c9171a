package app.media

import android.content.Context
import app.dialog.Callback2
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import retrofit2.HttpException

/**
 * Kind 10 (built with a flag) is the profile editor's user-name validator (names and save errors). Kind 13 (built with the activity) is the discard
 * answer of the profile editor's back-press confirmation.
 */
class ErrorMapper(@JvmField val kind: Int) : Callback2 {

    @JvmField
    var target: Any? = null

    /** The context whose strings the validator's messages use; the application's when unset. */
    @JvmField
    var context: Context? = null

    constructor(kind: Int, flag: Boolean) : this(kind)

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * Discarding the edits resets the cached profile and closes the editor, as a back press with
     * nothing edited does.
     */
    override fun onCallback() {
        when (kind) {
            13 -> {
                ProfileCachePref.reset()
                (target as ProfileEditActivity).finish()
            }
        }
    }

    /**
     * The first failing rule's message and false, or "success" and true. Valid names are 3 to 20
     * ASCII letters, digits, '-' or '_'.
     */
    fun validateUserName(userName: String): Pair<String, Boolean> {
        val app = context ?: AppController.instance
        if (userName.isEmpty()) return Pair(app.getString(R.string.signupBasicInfo_error_name_require), false)
        if (userName.length < 3) return Pair(app.getString(R.string.signupBasicInfo_error_name_min), false)
        if (userName.length > 20) return Pair(app.getString(R.string.signupBasicInfo_error_name_max), false)
        return if (userName.matches(Regex("^[a-zA-Z0-9-_]+$"))) {
            Pair("success", true)
        } else {
            Pair(app.getString(R.string.signupBasicInfo_error_name_hankakuFormat), false)
        }
    }

    /**
     * The message and flag for a save's outcome: a result wins over an error, and only a 409
     * (the name is taken) yields a message; every other failure gives an empty one.
     */
    fun getErrorMessage(result: Any? = null, httpException: HttpException? = null): Pair<String, Boolean> {
        val app = context ?: AppController.instance
        if (result != null) return Pair("", true)
        if (httpException == null) return Pair("", false)
        if (httpException.code() == 409) {
            return Pair(app.getString(R.string.signupBasicInfo_error_name_unique), false)
        }
        return Pair("", false)
    }
}
