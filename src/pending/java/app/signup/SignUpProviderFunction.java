package app.signup;

import androidx.lifecycle.ViewModelStoreOwner;
import app.viewmodel2.CoinFragment;
import app.viewmodel2.CoinHistoryFragment;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 shared by many call sites. The kind picks what invoke yields, and source must have
 * the type that kind casts to.
 */
public final class SignUpProviderFunction implements Function0 {
    public final int kind;
    public final Object source;

    public SignUpProviderFunction(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A source of the wrong type fails with ClassCastException only when invoke runs, not at
        // construction.
        switch (this.kind) {
            case 12:
                return (CoinFragment) this.source;
            case 14:
                return (CoinHistoryFragment) this.source;
            // Kinds 13 and 15 wrap another SignUpProviderFunction and return its result as the
            // view-model store owner; the kinds that no own file passes stand in
            // SignUpProviderFunctionLibraryParts.java.
            default:
                return (ViewModelStoreOwner) ((SignUpProviderFunction) this.source).invoke();
        }
    }
}
