package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_logged_out_home: the logged-out home: the sign-up forms and the sign-up, sign-in, e-mail, Facebook and Google buttons and the sign-in progress.
 */
public class FragmentLoggedOutHomeBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_form, 1);
        sViewsWithIds.put(R.id.sign_up_form_for_chinese, 2);
        sViewsWithIds.put(R.id.sign_up_button, 3);
        sViewsWithIds.put(R.id.sign_in_button, 4);
        sViewsWithIds.put(R.id.email_button, 5);
        sViewsWithIds.put(R.id.facebook_button, 6);
        sViewsWithIds.put(R.id.google_button, 7);
        sViewsWithIds.put(R.id.sign_in_progress, 8);
    }

    @NonNull
    public final LinearLayout signUpForm;
    @NonNull
    public final LinearLayout signUpFormForChinese;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final Button emailButton;
    @NonNull
    public final Button facebookButton;
    @NonNull
    public final Button googleButton;
    /** The progress shown while a social sign-in runs. */
    @NonNull
    public final ProgressBar signInProgress;

    public long dirtyFlags = -1L;

    public FragmentLoggedOutHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentLoggedOutHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.signUpForm = (LinearLayout) bindings[1];
        this.signUpFormForChinese = (LinearLayout) bindings[2];
        this.signUpButton = (Button) bindings[3];
        this.signInButton = (Button) bindings[4];
        this.emailButton = (Button) bindings[5];
        this.facebookButton = (Button) bindings[6];
        this.googleButton = (Button) bindings[7];
        this.signInProgress = (ProgressBar) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentLoggedOutHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_logged_out_home, root, attachToRoot);
    }

    @NonNull
    public static FragmentLoggedOutHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_logged_out_home, null, false);
    }

    @NonNull
    public static FragmentLoggedOutHomeBinding bind(@NonNull View view) {
        return new FragmentLoggedOutHomeBinding(DataBindingUtil.getDefaultComponent(), view);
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
            dirtyFlags = 0;
        }
    }
}
