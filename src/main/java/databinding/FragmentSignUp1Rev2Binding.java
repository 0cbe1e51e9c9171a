package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_sign_up_1_rev2: sign-up's basic information step: the toolbar, the e-mail, user name and password fields, the e-mail error and the next button
 */
public class FragmentSignUp1Rev2Binding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.email_layout, 3);
        sViewsWithIds.put(R.id.email_edit_text, 4);
        sViewsWithIds.put(R.id.user_name_layout, 5);
        sViewsWithIds.put(R.id.user_name_edit_text, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
        sViewsWithIds.put(R.id.password_edit_text, 8);
        sViewsWithIds.put(R.id.error_email_layout, 9);
        sViewsWithIds.put(R.id.button_next, 10);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout userNameLayout;
    @NonNull
    public final TextInputEditText userNameEditText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final LinearLayout errorEmailLayout;
    @NonNull
    public final Button buttonNext;

    public long dirtyFlags = -1L;

    public FragmentSignUp1Rev2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentSignUp1Rev2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.contentContainer = (LinearLayout) bindings[2];
        this.emailLayout = (TextInputLayout) bindings[3];
        this.emailEditText = (TextInputEditText) bindings[4];
        this.userNameLayout = (TextInputLayout) bindings[5];
        this.userNameEditText = (TextInputEditText) bindings[6];
        this.passwordLayout = (TextInputLayout) bindings[7];
        this.passwordEditText = (TextInputEditText) bindings[8];
        this.errorEmailLayout = (LinearLayout) bindings[9];
        this.buttonNext = (Button) bindings[10];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSignUp1Rev2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_1_rev2, root, attachToRoot);
    }

    @NonNull
    public static FragmentSignUp1Rev2Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_1_rev2, null, false);
    }

    @NonNull
    public static FragmentSignUp1Rev2Binding bind(@NonNull View view) {
        return new FragmentSignUp1Rev2Binding(DataBindingUtil.getDefaultComponent(), view);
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
