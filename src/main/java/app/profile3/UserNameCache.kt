package app.profile3

import app.password.PasswordChangeFragment
import io.reactivex.rxjava3.functions.Predicate
import ui.text.TextChangeEvent

/**
 * The password form's confirmation filter (kind 20): the confirmation matches when its trimmed
 * text has at least 8 characters and equals the trimmed new password. The other kinds of this R8
 * merge stand in UserNameCacheLibraryParts.kt.
 */
class UserNameCache(@JvmField var target: Any?, @JvmField val type: Int) : Predicate<TextChangeEvent> {

    override fun test(it: TextChangeEvent): Boolean {
        val fragment = target as PasswordChangeFragment
        // Both sides are trimmed, and the confirmation needs at least 8 characters after trimming.
        // For example, "  abcdefgh " matches "abcdefgh".
        fragment.isConfirmationMatching = it.text.toString().trim().length >= 8 &&
                fragment.binding.newPasswordField.text.toString().trim() == it.text.toString().trim()
        // The button state is updated before the result is returned.
        fragment.updateSubmitButton()
        return fragment.isConfirmationMatching
    }

}
