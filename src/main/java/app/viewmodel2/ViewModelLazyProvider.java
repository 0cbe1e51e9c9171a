/*
 * Supplies either a ViewModelStore or a CreationExtras on each invoke(), both taken from an owner
 * held behind a Lazy. The kind number fixed at construction picks the result. The owner is
 * requested from the Lazy only inside invoke(), so building this provider does not resolve it. The
 * two result kinds differ in how they fail: store kinds need a real ViewModelStoreOwner, while
 * extras kinds fall back to empty extras when the owner has no default factory.
 */
package app.viewmodel2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

// Even kinds up to 28 yield the owner's ViewModelStore, all other kinds its default creation extras
public final class ViewModelLazyProvider implements Function0 {
    /**
     * Final, so one instance takes the same branch on every call; for example, kind 6 always
     * returns the store and kind 7 always returns the extras.
     */
    public final int kind;
    /**
     * getValue() is called again on every invoke(); the Lazy itself decides when its value is
     * computed.
     */
    public final Lazy ownerLazy;

    /**
     * The kind is not range-checked. Kind -2 is even but falls to default and yields extras, and
     * so does kind 30.
     */
    public ViewModelLazyProvider(Lazy lazy, int i) {
        this.kind = i;
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the Lazy value is not a
                // ViewModelStoreOwner, and a null value fails with NullPointerException on the
                // method call.
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                // An owner without a default factory is mapped to null here so the next line can
                // substitute empty extras; a null owner also ends up here, because instanceof is
                // false for null.
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // When there is no factory owner, the CreationExtras.Empty fallback is returned, so invoke()
                // never returns null from this branch.
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Same store lookup as kind 0; all even kinds from 0 through 28 behave alike.
            case 2:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Same as kind 1, including the empty-extras fallback and the ClassCastException on a
            // value that is not an owner.
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Store branch, identical to kind 0.
            case 4:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Extras branch; a null Lazy value returns CreationExtras.Empty here instead of
            // throwing.
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Store branch; a null owner throws here, unlike the neighbouring odd kind.
            case 6:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Extras branch, identical to kind 1.
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Store branch, the same as kinds 0 through 8.
            case 10:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Extras branch; only the factory owner's own extras or the empty fallback can come
            // back.
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 12:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Store branch; the owner is looked up again on this call rather than cached in this
            // class.
            case 14:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Extras branch, identical to kind 1.
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 16:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 17: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Store branch, identical to kind 0.
            case 18:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Extras branch; a value that is not an owner still throws on the cast before the
            // instanceof check runs.
            case 19: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 20:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 21: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Store branch, identical to kind 0.
            case 22:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Extras branch, identical to kind 1.
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 24:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 25: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Store branch, identical to kind 0.
            case 26:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Last explicit extras branch; every odd kind from 1 through 27 returns the same
            // thing.
            case 27: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Last explicit store branch; kind 30 never reaches it and returns extras from
            // default.
            case 28:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            // Catches every odd kind above 27, every kind above 28 and every negative kind, so
            // kinds 29, 100 and -1 all return extras.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
