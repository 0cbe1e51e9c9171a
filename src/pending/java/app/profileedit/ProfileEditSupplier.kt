/*
 * A no-argument function that returns one of three activity values chosen by kind. 0 reads a
 * boolean extra that defaults to false, 1 reads a required string extra, and any other value
 * returns the dialog view model factory.
 */
package app.profileedit

import android.content.Intent
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity

class ProfileEditSupplier(
    private val activity: ProfileEditActivity,
    private val kind: Int,
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> activity.intent.getBooleanExtra("isFromProfileFragment", false)
            1 -> getDefaultValue(activity, "open_from")
            else -> activity.dialogViewModelFactory
        }
    }

    /**
     * Throws IllegalArgumentException when the intent has no extras, the key is missing, or its
     * value is not a String.
     */
    private fun getDefaultValue(activity: ProfileEditActivity, key: String): String {
        val intent: Intent = activity.intent
        val value = intent.extras?.get(key)
        require(value is String) { "Extras don't have a value specified by key $key" }
        return value
    }
}
