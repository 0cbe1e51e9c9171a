/*
 * Supplies, on demand, one of two values taken from a lazily resolved ViewModelStoreOwner: its
 * ViewModelStore, or the CreationExtras to use when creating view models for it. One class serves
 * many call sites, and the kind number fixed at construction picks which value invoke returns. The
 * shared Lazy is read only inside invoke, so the owner is not resolved until the first call. Even
 * kinds from 0 to 28 take the store path; odd kinds, and every kind outside 0 to 28, take the
 * extras path.
 */
package app.callbacks2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelLazyFunction implements Function0 {
    /**
     * Selector for invoke: an even value from 0 through 28 returns the store, and anything else
     * returns creation extras. It is final, so one instance always yields the same sort of result.
     */
    public final int kind;
    /**
     * Holds the owner. Each invoke calls getValue, so any initialisation the Lazy performs runs on
     * the first invoke, not at construction. Its value must be a ViewModelStoreOwner or the casts
     * in invoke throw ClassCastException.
     */
    public final Lazy lazy;

    /**
     * The index argument becomes kind unchanged and is not range-checked here; out-of-range values
     * fall to the default branch of invoke.
     */
    public ViewModelLazyFunction(Lazy lazy, int index) {
        this.kind = index;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Declared once and reused by every extras branch; each branch assigns both before reading
        // them.
        HasDefaultViewModelProviderFactory factoryOwner;
        Object extras;
        switch (this.kind) {
            case 0:
                // A null owner here throws NullPointerException, unlike the extras branches, which
                // accept null.
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 1: {
                // A null value casts without error; instanceof below is then false, so a null
                // owner yields the empty extras.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                // Only owners implementing HasDefaultViewModelProviderFactory contribute extras of
                // their own; any other owner gets the empty set.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    // The owner is asked afresh on every invoke; the result is not cached in this
                    // object.
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    // Fallback for owners without a default factory, so this branch never returns
                    // null.
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 2:
                // Kinds 2, 4 and so on up to 28 repeat the kind 0 lookup; within 0 to 28 only
                // whether kind is even decides the result.
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            // Each odd branch and the default branch is a copy of kind 1, so a change to how
            // extras are chosen has to be made in all of them.
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 4:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 6:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 8:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 10:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 12:
                // Kind 12, for example, returns the store because 12 is even and lies within 0 to
                // 28.
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 14:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 16:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 17: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 18:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 19: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 20:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 21: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 22:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 24:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 25: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            case 26:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            case 27: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
            // Kind 28 is the last value with its own case; 29 and above fall through to default.
            case 28:
                return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
            // Catches kind 29 and above as well as any negative kind, and treats them all as the
            // extras path. For example, kind 29 or kind -1 returns the owner's default extras or
            // the empty set.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
        }
    }
}
