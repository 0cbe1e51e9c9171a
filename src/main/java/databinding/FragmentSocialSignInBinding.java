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
 * Binding of fragment_social_sign_in: the sign-in buttons of Google, Twitter and Facebook and the progress shown while signing in.
 */
public class FragmentSocialSignInBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.googleLoginButton, 1);
        viewsWithIds.put(R.id.twitterLoginButton, 2);
        viewsWithIds.put(R.id.facebookLoginButton, 3);
        viewsWithIds.put(R.id.signInProgress, 4);
    }

    @NonNull
    public final Button googleLoginButton;
    @NonNull
    public final Button twitterLoginButton;
    @NonNull
    public final Button facebookLoginButton;
    @NonNull
    public final ProgressBar signInProgress;

    public long dirtyFlags = -1L;

    public FragmentSocialSignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private FragmentSocialSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.googleLoginButton = (Button) bindings[1];
        this.twitterLoginButton = (Button) bindings[2];
        this.facebookLoginButton = (Button) bindings[3];
        this.signInProgress = (ProgressBar) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSocialSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_social_sign_in, root, attachToRoot);
    }

    @NonNull
    public static FragmentSocialSignInBinding bind(@NonNull View view) {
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
