package app.work2

import android.view.View
import android.view.ViewGroup
import app.dialog.AnswerSelectListener
import app.signup.IxbeVoSelectFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.MainActivity

/**
 * Lazily produces one of several values; [id] selects the branch and [target] is the object it works on.
 * [T] is the type that the caller's lazy holds.
 */
class SwitchSupplier<T>(target: Any?, id: Int) : Function0<T> {
    @JvmField
    val id: Int = id

    @JvmField
    val target: Any? = target

    /**
     * The id picks the branch, and each branch casts target to its own type; a mismatched target
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T {
        when (id) {
            15 -> {
                run {
                    val fragment = target as IxbeVoSelectFragment
                    return fragment.requireArguments().getLong("INITIAL_LANGUAGE_ID") as T
                }
            }
            21 -> {
                run {
                    val listener = target as AnswerSelectListener
                    val activity = listener.target as MainActivity
                    // Inflated with no parent, so the layout params of the root are not applied.
                    return View.inflate(activity, R.layout.splash_screen_view, null) as ViewGroup as T
                }
            }
            else -> throw IllegalArgumentException("SwitchSupplier has no case $id")
        }
    }
}
