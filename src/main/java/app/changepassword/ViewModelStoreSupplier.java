/*
 * Resolves a ViewModelStoreOwner through a Kotlin Lazy and returns one of two things from it,
 * chosen by the kind fixed at construction: the owner's ViewModelStore, or the CreationExtras of
 * its default factory. Even kinds from 0 to 28 give the store, and every odd kind, plus any kind
 * below 0 or above 28, gives the extras. The Lazy is read inside invoke, not in the constructor,
 * so the owner is first resolved on the first call. One instance with an even kind and one with an
 * odd kind over the same Lazy yield the store and extras of one owner.
 */
package app.changepassword;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelStoreSupplier implements Function0 {
    /**
     * Fixed branch selector, for example 4 yields the store while 5, 30 and -2 all yield the
     * creation extras, since store cases exist only for even values 0 to 28.
     */
    public final int kind;

    /**
     * Its value must be a ViewModelStoreOwner, otherwise the cast in each branch throws
     * ClassCastException, and a Lazy whose initializer fails makes invoke throw that failure.
     */
    public final Lazy lazy;

    /**
     * Nothing is checked here, so a null lazy only fails later, with NullPointerException when
     * invoke calls getValue.
     */
    public ViewModelStoreSupplier(Lazy lazy, int kind) {
        this.kind = kind;
        this.lazy = lazy;
    }

    /**
     * Calls getValue on every invoke and keeps nothing itself, so any caching of the owner is left
     * to the Lazy.
     */
    @Override
    public final Object invoke() {
        // Cases come in pairs, an even case for the store followed by an odd case for the extras,
        // and the pairs differ only in their numbers.
        switch(this.kind) {
            case 0: {
                // Returns the owner's store directly, with no wrapping or null check.
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 1: {
                // Every extras case starts the same way, resolving the owner before testing it for
                // a default factory, and kind 1 is the first of them.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                // An owner that does not also implement HasDefaultViewModelProviderFactory gives
                // null here, which selects the fallback below.
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Falls back to the empty CreationExtras singleton, so an owner without a default
                // factory still yields a usable value rather than null.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8: {
                // Kind 8, like each even case, repeats the kind 0 store lookup, so changing what
                // the store cases return means editing all fifteen of them.
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 10: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 12: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 14: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 16: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 17: {
                // Kind 17 is odd, so like every odd case it resolves the extras the same way as
                // kind 1.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 18: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 19: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 20: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 21: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 22: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 24: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 25: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 26: {
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            case 27: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 28: {
                // Kind 28 is the highest kind that returns the store, and 29 and above fall to the
                // default.
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            }
            // The default catches kind 29, every larger kind and every negative kind, and handles
            // them like the odd cases, for example kind -2 is even but still gets the extras here,
            // because store cases exist only for 0 to 28.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
