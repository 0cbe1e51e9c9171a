package app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.blockuser.BlockConfirmDialogFragment
import app.questiondetail.dialog.QuestionDetailOptionDialog

/**
 * The lazy store's default factory wins; caseIndex only chooses which owner type supplies the
 * fallback.
 */
class ViewModelFactoryProvider(val owner: Fragment, val lazyViewModelStore: Lazy<ViewModelStoreOwner?>, val caseIndex: Int) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // A null store, or one without a default factory, gives null here and leads to the
        // fallback.
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = lazyViewModelStore.value as? HasDefaultViewModelProviderFactory
        val defaultViewModelProviderFactory: ViewModelProvider.Factory? = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        return if (defaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory
        } else {
            // fall back to the owning fragment's own factory
            when (caseIndex) {
                // Each cast throws ClassCastException if owner is not the type expected for its
                // caseIndex; index 2 uses owner without a cast. Indexes 1, 4 and 5, which no built
                // file passes, stand in ViewModelFactoryProviderLibraryParts.kt.
                0 -> (owner as FeedFragment).defaultViewModelProviderFactory
                2 -> owner.defaultViewModelProviderFactory
                3 -> (owner as QuestionDetailOptionDialog).defaultViewModelProviderFactory
                else -> (owner as BlockConfirmDialogFragment).defaultViewModelProviderFactory
            }
        }
    }
}
