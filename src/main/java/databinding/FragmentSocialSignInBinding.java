/*
 * Wraps the social sign-in screen. mapBindings fills a four-slot array with the three sign-in
 * buttons at slots 1 to 3, and the private constructor passes them on in a different order. The
 * progress view is fetched separately by id in the public constructor. Construction stores the
 * binding on the root and marks it dirty; with no variables, a rebind only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_social_sign_in: the Google, Facebook and Twitter sign-in buttons, and the progress shown while a sign-in runs
 * (not a bound slot of the layout: the binding finds it by its id).
 */
public class FragmentSocialSignInBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.googleLoginButton, 1);
        viewsWithIds.put(R.id.facebookLoginButton, 2);
        // The highest index is 3, so four slots are requested below; slot 0 is left to the root.
        viewsWithIds.put(R.id.twitterLoginButton, 3);
    }

    @NonNull
    public final Button facebookLoginButton;
    @NonNull
    public final Button googleLoginButton;
    @NonNull
    public final Button twitterLoginButton;
    @NonNull
    public final ProgressBar signInProgress;

    public long dirtyFlags = -1L;

    public FragmentSocialSignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private FragmentSocialSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor's parameters run facebook, google, twitter, so slots 2, 1 and 3 are
        // passed in that order to match sViewsWithIds.
        this(bindingComponent, root, (Button) bindings[2], (Button) bindings[1], (Button) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentSocialSignInBinding(DataBindingComponent bindingComponent, View root, Button facebookLoginButton, Button googleLoginButton, Button twitterLoginButton) {
        super(bindingComponent, root, 0);
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
        this.twitterLoginButton = twitterLoginButton;
        // findViewById returns null when the tree has no view with this id, and that value is
        // stored as is; this lookup runs on every construction path, including direct calls to
        // this constructor.
        this.signInProgress = root.findViewById(R.id.signInProgress);
    }

    @NonNull
    public static FragmentSocialSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_social_sign_in, root, attachToRoot);
    }

    @NonNull
    public static FragmentSocialSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_social_sign_in, null, false);
    }

    @NonNull
    public static FragmentSocialSignInBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component; the button ids must be
        // present for the casts to succeed.
        return new FragmentSocialSignInBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
