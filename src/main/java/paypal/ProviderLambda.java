/*
 * Adapts a lazily resolved ViewModelStoreOwner into a no-argument function that yields either the
 * owner's ViewModelStore or the creation extras for building its view models, chosen by an integer
 * fixed at construction. Even selectors from 0 to 28 return the store; every other selector,
 * including negatives and values above 28, returns extras. The owner is fetched through the shared
 * Lazy inside invoke, so the Lazy's initializer runs on the first call rather than at
 * construction. To get both values from one owner, build two instances over the same Lazy with one
 * selector of each kind.
 */
package paypal;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Implements Kotlin's Function0, so it can be passed wherever a no-argument producer of Object is
 * expected; callers cast the result according to the selector they chose.
 */
public final class ProviderLambda implements Function0<Object> {
    /**
     * Selector for invoke: an even value in 0..28 picks the store branch, anything else the extras
     * branch; for example 6 gives the store, while 7, 30 and -2 give extras.
     */
    public final int getValue;
    /**
     * Must resolve to an object implementing ViewModelStoreOwner, or the casts in invoke throw
     * ClassCastException; it may be shared with another instance that uses a different selector.
     */
    public final Lazy lazy;

    /**
     * Computes its value afresh on every call without caching it, so each call re-reads the store
     * or re-queries the default extras from the owner.
     */
    @Override
    public final Object invoke() {
        int i = this.getValue;
        Lazy lazy = this.lazy;
        // The fifteen store branches are identical, and so are the fifteen extras branches, so
        // only the parity and range of the selector matter, not its exact value.
        switch (i) {
            case 0:
                // Resolving the Lazy here, not in the constructor, delays creation of the owner
                // until the first call of invoke.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazy.getValue();
                // The owner need not supply defaults: if it does not implement
                // HasDefaultViewModelProviderFactory the reference is left null and the next line
                // falls back.
                HasDefaultViewModelProviderFactory extrasStoreOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Falls back to the empty extras singleton instead of null, so callers receive an
                // empty set when the owner offers no defaults.
                return extrasStoreOwner != null ? extrasStoreOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                return extrasStoreOwner2 != null ? extrasStoreOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner3 : null;
                return extrasStoreOwner3 != null ? extrasStoreOwner3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner storeOwner4 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner4 : null;
                return extrasStoreOwner4 != null ? extrasStoreOwner4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Same store branch as case 0; the value from lazy.getValue is cast on each call, so a
            // Lazy yielding another type fails only when invoke runs, not when the instance is
            // built.
            case 8:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner5 : null;
                return extrasStoreOwner5 != null ? extrasStoreOwner5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 11:
                ViewModelStoreOwner storeOwner6 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner6 = storeOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner6 : null;
                return extrasStoreOwner6 != null ? extrasStoreOwner6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner7 = storeOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner7 : null;
                return extrasStoreOwner7 != null ? extrasStoreOwner7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner storeOwner8 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner8 = storeOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner8 : null;
                return extrasStoreOwner8 != null ? extrasStoreOwner8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 17:
                ViewModelStoreOwner storeOwner9 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner9 = storeOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner9 : null;
                return extrasStoreOwner9 != null ? extrasStoreOwner9.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 18:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner storeOwner10 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner10 = storeOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner10 : null;
                return extrasStoreOwner10 != null ? extrasStoreOwner10.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 20:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 21:
                ViewModelStoreOwner storeOwner11 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner11 = storeOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner11 : null;
                return extrasStoreOwner11 != null ? extrasStoreOwner11.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 22:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 23:
                ViewModelStoreOwner storeOwner12 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner12 = storeOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner12 : null;
                return extrasStoreOwner12 != null ? extrasStoreOwner12.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 24:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 25:
                ViewModelStoreOwner storeOwner13 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner13 = storeOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner13 : null;
                return extrasStoreOwner13 != null ? extrasStoreOwner13.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 26:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 27:
                ViewModelStoreOwner storeOwner14 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner14 = storeOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner14 : null;
                return extrasStoreOwner14 != null ? extrasStoreOwner14.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 28:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            // Catches every selector not listed above, so 29, any value past 28 and every negative
            // value take this extras path; for example 100 returns the owner's defaults or the
            // empty extras.
            default:
                ViewModelStoreOwner storeOwner15 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extrasStoreOwner15 = storeOwner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner15 : null;
                return extrasStoreOwner15 != null ? extrasStoreOwner15.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * The argument order is Lazy first, then selector, the reverse of the field order; the
     * selector is not range-checked because the default branch absorbs any value.
     */
    public ProviderLambda(Lazy lazy, int i) {
        this.getValue = i;
        this.lazy = lazy;
    }
}
