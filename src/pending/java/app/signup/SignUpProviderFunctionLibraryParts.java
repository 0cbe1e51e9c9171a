package app.signup;

import androidx.lifecycle.r1_2;
import androidx.lifecycle.ViewModelStoreOwner;

import app.coin.CoinFragmentProvider;
import app.coin.billing.StoreSupplier;
import app.coin.gift.GiftSelectionDialog;
import app.dialog.RegistrationFinishDialog;
import app.feed.FeedFragmentSupplier;
import app.feed3.HomeFragmentProvider;
import app.follow.FollowListProvider;
import app.pronounce.QuestionEditFragment;
import app.camera.ViewModelSource;
import app.residence.ResidenceSettingsFragment;
import app.viewmodel2.CoinFragment;
import app.viewmodel2.CoinHistoryFragment;
import billing.BillingFragmentAction;
import billing.PremiumPageAction;
import flows.FlowArrayFactory;
import gift2.GiftClickListener;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import search.SearchLazyProvider;
import search.SearchLazyProvider2;
import settings2.SettingsProvider;

/**
 * The kinds of app.signup.SignUpProviderFunction (an R8 merge of the app's lazy providers) that no
 * own file constructs (own files pass 12 to 15: the coin screens' view-model owners), moved here as
 * they stand; this file stays out of the build.
 *
 * One Function0 shared by many call sites. The kind picks what invoke yields, and source must have
 * the type that kind casts to.
 */
final class SignUpProviderFunctionLibraryParts implements Function0 {
    public final int kind;
    public final Object source;

    public SignUpProviderFunctionLibraryParts(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A source of the wrong type fails with ClassCastException only when invoke runs, not at
        // construction.
        switch (this.kind) {
            case 0:
                return (r1_2) ((FragmentDependencyProvider) this.source).invoke();
            case 1:
                return (r1_2) ((SignUpFieldProvider) this.source).invoke();
            case 2:
                return (r1_2) ((SignUpArgumentProvider) this.source).invoke();
            case 3:
                return (r1_2) ((PremiumPageAction) this.source).invoke();
            case 4:
                return (r1_2) ((BillingFragmentAction) this.source).invoke();
            case 5:
                // Kinds 5, 8, 12, 14, 20, 22 and 26 return the source itself without invoking it.
                return (ResidenceSettingsFragment) this.source;
            case 6:
                // Kinds 6, 9, 13, 15, 21, 23 and 27 wrap another SignUpProviderFunction and return
                // its result cast to r1_2, so a chain must end in a non-delegating kind.
                return (r1_2) ((SignUpProviderFunction) this.source).invoke();
            case 7:
                return (r1_2) ((FollowListProvider) this.source).invoke();
            case 8:
                return (QuestionEditFragment) this.source;
            case 9:
                return (r1_2) ((SignUpProviderFunction) this.source).invoke();
            case 10:
                return (r1_2) ((CoinFragmentProvider) this.source).invoke();
            case 11:
                return (r1_2) ((ViewModelSource) this.source).invoke();
            case 12:
                return (CoinFragment) this.source;
            case 13:
                return (r1_2) ((SignUpProviderFunction) this.source).invoke();
            case 14:
                return (CoinHistoryFragment) this.source;
            case 15:
                return (r1_2) ((SignUpProviderFunction) this.source).invoke();
            case 16:
                return (r1_2) ((FeedFragmentSupplier) this.source).invoke();
            case 17:
                // Kind 17 returns the supplier's owner field instead of invoking the supplier.
                return ((FeedFragmentSupplier) this.source).owner;
            case 18:
                // Kind 18 allocates a FlowArrayFactory array as long as the flow array, with every
                // element null.
                return new FlowArrayFactory[((Flow[]) this.source).length];
            case 19:
                return (r1_2) ((StoreSupplier) this.source).invoke();
            case 20:
                return (GiftClickListener) this.source;
            case 21:
                return (r1_2) ((SignUpProviderFunction) this.source).invoke();
            case 22:
                return (GiftSelectionDialog) this.source;
            case 23:
                return (r1_2) ((SignUpProviderFunction) this.source).invoke();
            case 24:
                return (r1_2) ((SearchLazyProvider) this.source).invoke();
            case 25:
                return (r1_2) ((SearchLazyProvider2) this.source).invoke();
            case 26:
                return (RegistrationFinishDialog) this.source;
            case 27:
                return (r1_2) ((SignUpProviderFunction) this.source).invoke();
            case 28:
                return (r1_2) ((SettingsProvider) this.source).invoke();
            // Covers kind 29, every larger kind and negative kinds.
            default:
                return (r1_2) ((HomeFragmentProvider) this.source).invoke();
        }
    }

    // Kinds 12-15 moved here from SignUpProviderFunction.invoke: only the app/viewmodel2 coin screens
    // (constructed by no file) pass them. Kept in their own method because 13 and 15 are also
    // library kinds of the switch above.
    public final Object invokeCoinOwner() {
        switch (this.kind) {
            case 12:
                return (CoinFragment) this.source;
            case 14:
                return (CoinHistoryFragment) this.source;
            // Kinds 13 and 15 wrap another SignUpProviderFunction and return its result as the
            // view-model store owner.
            default:
                return (ViewModelStoreOwner) ((SignUpProviderFunction) this.source).invoke();
        }
    }

}
