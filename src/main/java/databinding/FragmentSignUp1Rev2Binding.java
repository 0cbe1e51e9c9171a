/*
 * Wraps the first sign-up step's layout. mapBindings walks the tree into a fifteen-slot array,
 * with slot 0 holding the root and slots 1 to 14 holding the ids in sViewsWithIds. The private
 * constructor casts the slots it needs into public fields for the step's code. Construction stores
 * the binding on the root and marks it dirty; there are no variables or observed fields, so a
 * rebind only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_sign_up_1_rev2: sign-up's basic information step: the toolbar, the e-mail, user name and password fields with
 * their layouts, the e-mail error block, the next button and the progress. The root is the container the step shows.
 */
public class FragmentSignUp1Rev2Binding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot in the bindings array; indexes must stay unique and
        // below the count of 15 given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_next, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.progress_container, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.email_layout, 6);
        sViewsWithIds.put(R.id.email_edit_text, 7);
        sViewsWithIds.put(R.id.error_email_layout, 8);
        sViewsWithIds.put(R.id.error_email_title, 9);
        sViewsWithIds.put(R.id.error_email_text, 10);
        sViewsWithIds.put(R.id.user_name_layout, 11);
        sViewsWithIds.put(R.id.user_name_edit_text, 12);
        sViewsWithIds.put(R.id.password_layout, 13);
        sViewsWithIds.put(R.id.password_edit_text, 14);
    }

    @NonNull
    public final Button buttonNext;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextView errorEmailText;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final LinearLayout errorEmailLayout;
    @NonNull
    public final TextInputEditText userNameEditText;
    @NonNull
    public final TextInputLayout userNameLayout;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * All bits stay set until the first invalidateAll sets it to 1; executeBindings resets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    public FragmentSignUp1Rev2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentSignUp1Rev2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root cast to RelativeLayout, so a root of another type throws
        // ClassCastException. The other casts follow the id table, for example errorEmailText from
        // slot 10 and errorEmailLayout from slot 8.
        this(bindingComponent, root, (Button) bindings[2], (RelativeLayout) bindings[0], (TextInputEditText) bindings[7], (TextView) bindings[10], (TextInputLayout) bindings[6], (LinearLayout) bindings[8], (TextInputEditText) bindings[12], (TextInputLayout) bindings[11], (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (ProgressBar) bindings[5], (Toolbar) bindings[1]);
        // The tag has already been read by mapBindings; clearing it and calling setRootTag leaves
        // this binding retrievable from the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentSignUp1Rev2Binding(DataBindingComponent bindingComponent, View root, Button buttonNext, RelativeLayout contentContainer, TextInputEditText emailEditText, TextView errorEmailText, TextInputLayout emailLayout, LinearLayout errorEmailLayout, TextInputEditText userNameEditText, TextInputLayout userNameLayout, TextInputEditText passwordEditText, TextInputLayout passwordLayout, ProgressBar progressBar, Toolbar toolbar) {
        // No observed fields are registered, so change callbacks never reach onFieldChange.
        super(bindingComponent, root, 0);
        this.buttonNext = buttonNext;
        this.contentContainer = contentContainer;
        this.emailEditText = emailEditText;
        this.errorEmailText = errorEmailText;
        this.emailLayout = emailLayout;
        this.errorEmailLayout = errorEmailLayout;
        this.userNameEditText = userNameEditText;
        this.userNameLayout = userNameLayout;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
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
        // Binds an already inflated view with the default component; the view tree must contain
        // the ids above for the casts to succeed.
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
            // Pending work is reported only through the flag, since nothing is included.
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
