package app.signup;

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
            // Kinds 12-15 (the view-model store owners of app/viewmodel2 CoinFragment and
            // CoinHistoryFragment, which no file constructs) and the kinds that no own file passes
            // stand in SignUpProviderFunctionLibraryParts.java.
            default:
                throw new IllegalArgumentException("kind not built: " + this.kind);
        }
    }
}
