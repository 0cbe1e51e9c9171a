/*
 * Lazy supplier for the sign-up activity's view-model plumbing: index 0 yields its ViewModelStore,
 * and every other index yields its default creation extras.
 */
package app.signup;

import com.bratetra.alrovio.ui.signup.SignUpActivity;

import kotlin.jvm.functions.Function0;

public final class SignUpStoreProvider implements Function0 {
    public final int index;
    public final SignUpActivity activity;

    public SignUpStoreProvider(SignUpActivity signUpActivity, int index) {
        this.index = index;
        this.activity = signUpActivity;
    }

    @Override
    public final Object invoke() {
        // invoke returns Object, so callers must cast to the type that matches the index they
        // passed.
        switch (index) {
            case 0:
                return this.activity.getViewModelStore();

            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
