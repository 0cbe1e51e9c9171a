/*
 * Maps each index to one fragment argument or to the question detail fragment, so that
 * QuestionMenuDialog can declare its properties with by lazy. Each value is produced on first
 * access, so the arguments and the hosting activity must be available by then.
 */
package app.ui.dialog

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import v6.BundleCompat

/**
 * Supplies the value behind one of [QuestionMenuDialog]'s lazy properties, chosen by [index].
 */
class ArgumentProvider<T>(fragment: QuestionMenuDialog, private val index: Int) : () -> T {

    private val fragment: QuestionMenuDialog = fragment

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The cast to T is unchecked, so the caller's type argument must match the index: 5 and 8
        // give Long, 9 gives Int and 6 gives a QuestionEntity. A mismatch surfaces as a
        // ClassCastException where the value is used. Any index outside 0 to 9, such as 10, falls
        // to the else branch.
        return when (index) {
            // Absent boolean keys read as false, and absent long or int keys read as 0.
            0 -> fragment.requireArguments().getBoolean("owner")
            1 -> fragment.requireArguments().getBoolean("isBlock")
            // The cast throws when the activity has no fragment tagged "QuestionDetailFragment" or
            // when that fragment is of another type.
            2 -> fragment.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("QuestionDetailFragment")
                    as QuestionDetailFragment
            3 -> fragment.requireArguments().getBoolean("prior")
            4 -> fragment.requireArguments().getBoolean("close")
            5 -> fragment.requireArguments().getLong("subscribed")
            6 -> BundleCompat.D(
                fragment.requireArguments(),
                "question",
                QuestionEntity::class.java
            )!!
            7 -> fragment.requireArguments().getBoolean("disabledForTicketBoost")
            8 -> fragment.requireArguments().getLong("userId")
            9 -> fragment.requireArguments().getInt("ticketCount")
            else -> fragment.requireArguments().getBoolean("hasAnswer")
        } as T
    }
}
