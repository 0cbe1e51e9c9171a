package app.callbacks2

import androidx.lifecycle.ViewModelStoreOwner
import coin.CoinFragment
import coin.CoinHistoryFragment
import app.feed.FeedFragmentThunk
import app.question2.UnansweredFeedFragment
import app.gift.GifterBottomSheetDialog
import app.purchase.QuestionCreateFragment
import app.changepassword.AccountSettingFragment
import app.changepassword.ActivationEmailFragment
import coin.gift.GiftSelectionDialog
import app.dialog.RegistrationFinishDialog

/**
 * Lazily yields an object chosen by kind (the view-model owners of the screens' viewModels
 * delegates: a screen itself, or what its owner producer, a Function0, gives). The source must
 * be the type that kind casts to, and any kind outside 2 to 28 is treated as an
 * UnansweredFeedFragment. Kind 27 (RequiredCoinDialogFragment, whose viewModels delegate is its
 * own owner: nothing built constructs the kind) stands in ProviderSupplierLibraryParts.kt.
 */
class ProviderSupplier(
    val source: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            2 -> (source as CoinFragment)
            // Delegates to another ProviderSupplier and casts its result, so a chain of suppliers
            // resolves in one call.
            3 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            4 -> (source as CoinHistoryFragment)
            5 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            6 -> (source as FeedFragmentThunk).invoke() as ViewModelStoreOwner
            7 -> (source as FeedFragmentThunk).fragment
            8 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            9 -> (source as GifterBottomSheetDialog)
            10 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            11 -> (source as GiftSelectionDialog)
            12 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            13 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            14 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            15 -> (source as RegistrationFinishDialog)
            16 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            17 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            18 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            19 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            20 -> (source as AccountSettingFragment)
            21 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            22 -> (source as ActivationEmailFragment)
            23 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            24 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            25 -> (source as QuestionCreateFragment)
            26 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            28 -> (source as ProviderSupplier).invoke() as ViewModelStoreOwner
            else -> (source as UnansweredFeedFragment)
        }
    }
}
