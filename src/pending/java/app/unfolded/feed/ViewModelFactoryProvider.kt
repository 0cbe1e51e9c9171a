/*
 * Lazily resolves the ViewModelProvider.Factory for a fragment's view model. It prefers the
 * default factory of the store owner when that owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the default factory of the owner
 * fragment, which the kind casts to a specific fragment type; kind 1 keeps it as a plain Fragment.
 * Reading storeOwner.value forces that lazy, so this may only run once the store owner can be
 * produced.
 */
package app.unfolded.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.dialog.CancelReactionDialogFragment
import app.ui.dialog.QuestionMenuDialog
import app.ui.dialog.FilterDialog
import app.feed.FeedFragment
import block.BlockConfirmDialogFragment

class ViewModelFactoryProvider(
    private val owner: Fragment,
    private val storeOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // For kind 0 the owner must be an UnfoldedFeedFragment when the store owner offers no
            // factory.
            0 -> (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as UnfoldedFeedFragment).defaultViewModelProviderFactory
            1 -> (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: owner.defaultViewModelProviderFactory
            2 -> (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as CancelReactionDialogFragment).defaultViewModelProviderFactory
            3 -> (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as FilterDialog).defaultViewModelProviderFactory
            4 -> (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as QuestionMenuDialog).defaultViewModelProviderFactory
            5 -> (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as BlockConfirmDialogFragment).defaultViewModelProviderFactory
            else -> (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as FeedFragment).defaultViewModelProviderFactory
        }
    }
}
