/*
 * Lazily supplies one argument of a LoadingDialogFragment as a Kotlin zero-argument function,
 * picked by the action code fixed at construction.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

public final class ArgumentGetter implements Function0 {
    public final int action;
    public final LoadingDialogFragment fragment;

    public ArgumentGetter(LoadingDialogFragment loadingDialogFragment, int i10) {
        this.action = i10;
        this.fragment = loadingDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireArguments throws when the fragment has no arguments; code 0 gives the message
        // string, 1 the dark flag, any other code the cancelable flag.
        switch (this.action) {
            case 0:
                return this.fragment.requireArguments().getString("message");
            case 1:
                return this.fragment.requireArguments().getBoolean("is_dark");
            default:
                return this.fragment.requireArguments().getBoolean("is_cancelable");
        }
    }
}
