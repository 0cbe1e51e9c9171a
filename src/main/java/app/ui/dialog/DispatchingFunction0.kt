package app.ui.dialog

import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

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
            // Kind 13 (dropping a ReferenceHolder's references) is passed only by
            // app/questiondetail/QuestionDetailClickListener, which no built file constructs; it
            // stands in DispatchingFunction0LibraryParts.kt with the library kinds.
            else -> throw IllegalArgumentException("kind not built: $kind")
        }
    }
}
