package app.ui.dialog

import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import references.ReferenceHolder

/**
 * Callback that performs one of several small actions on [target], selected by [kind]. The actions
 * that only library code reaches stand in DispatchingFunction0LibraryParts.kt.
 */
class DispatchingFunction0(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair throws
     * ClassCastException here rather than at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Used as the view-model owner, so this dialog shares the view model of the fragment
            // tagged "QuestionDetailFragment"; the cast throws if no fragment has that tag.
            0 -> (target as CancelReactionDialogFragment).requireActivity().supportFragmentManager
                .findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
            // Kind 13; the other kinds (library internals, and kinds that no own file passes) stand in DispatchingFunction0LibraryParts.kt.
            else -> {
                val holder = target as ReferenceHolder
                // All three references are dropped together so none outlives the others.
                holder.primary = null
                holder.secondary = null
                holder.tertiary = null
                Unit
            }
        }
    }
}
