/*
 * Answers lookups on a ProfileEditActivity, with the value chosen by the which code fixed at
 * construction. Each invoke reads afresh from the activity's intent or fields.
 */
package app.listeners

import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity

// Supplies values of ProfileEditActivity; `which` selects the value.
class ProfileEditLookup(arg: ProfileEditActivity, which: Int) : () -> Any? {

    private val arg: ProfileEditActivity; private val which: Int
    init { this.arg = arg; this.which = which }

    override fun invoke(): Any? {
        val target = arg
        return when (which) {
                    0 -> {
                        val activity = target
                            // A missing extra reads as false.
                            activity.intent.getBooleanExtra("isFromProfileFragment", false)
                        
                    }
                    1 -> {
                        val activity = target
                            // A value that isn't a String also throws, since the safe cast yields
                            // null.
                            activity.intent.extras?.get("open_from") as? String ?: throw IllegalArgumentException("Extras don't have a value specified by key open_from")
                        
                    }
                    else -> {
                        // Every which other than 0 and 1 lands here.
                        val activity = target
                            activity.dialogViewModelFactory
                        
                    }
                }
    }
}
