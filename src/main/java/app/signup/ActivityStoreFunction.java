/*
 * Lazy supplier that reads view-model plumbing from a sign-up activity, chosen by a kind code.
 */
package app.signup;

import com.bratetra.alrovio.ui.signup.SignUpActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreFunction implements Function0 {
    public final int kind;
    public final SignUpActivity owner;

    public ActivityStoreFunction(SignUpActivity signUpActivity, int i) {
        this.kind = i;
        this.owner = signUpActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields the activity's view-model store; every other kind yields its default
        // creation extras.
        switch (this.kind) {
            case 0:
                return this.owner.getViewModelStore();
            default:
                return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
