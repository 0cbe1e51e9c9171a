/*
 * Maps the e-mail sign-in layout's two fields, button and forgot-password link into typed fields,
 * and wraps the included support block in a LayoutSignInSupportBinding of its own. Construction
 * runs mapBindings over six slots and casts slots 1 to 4. It builds the nested binding on slot 5
 * when that view exists, then tags the root and marks the binding dirty. With no variables, a
 * rebind only clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of fragment_email_sign_in: the e-mail and password fields, the sign-in button, the
 * forgot-password link and the included support block (layout_sign_in_support).
 */
public class FragmentEmailSignInBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 hold the e-mail field, the password field, the sign-in button, the
     * forgot-password link and the support block's root. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.emailEditText, 1);
        viewsWithIds.put(R.id.passwordEditText, 2);
        viewsWithIds.put(R.id.signIn, 3);
        viewsWithIds.put(R.id.forgotPassword, 4);
        viewsWithIds.put(R.id.support, 5);
    }

    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final Button signIn;
    @NonNull
    public final LinearLayout forgotPassword;
    @Nullable
    public final LayoutSignInSupportBinding support;

    /**
     * -1 keeps the binding pending until executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */
    public FragmentEmailSignInBinding(@NonNull View root) {
        // A null component supplies no custom binding adapters.
        this(null, root);
    }

    public FragmentEmailSignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots. A view absent from the tree leaves its slot null, and the
        // casts below pass that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private FragmentEmailSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emailEditText = (TextInputEditText) bindings[1];
        this.passwordEditText = (TextInputEditText) bindings[2];
        this.signIn = (Button) bindings[3];
        this.forgotPassword = (LinearLayout) bindings[4];
        // The included block is bound on its own root.
        View supportRoot = (View) bindings[5];
        // The nested binding gets the same component and maps and tags supportRoot itself. When
        // the layout has no support block, the field stays null instead of failing.
        this.support = supportRoot == null ? null : new LayoutSignInSupportBinding(bindingComponent, supportRoot);
        // Clears the layout tag, then stores this binding on the root so it can be looked up from
        // the view.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentEmailSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil has registered for fragment_email_sign_in.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_email_sign_in, root, attachToRoot);
    }

    @NonNull
    public static FragmentEmailSignInBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default binding component.
        return new FragmentEmailSignInBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // True while any bit is set, including the initial -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The views take no bound values, so clearing the flags completes the rebind.
            dirtyFlags = 0;
        }
    }
}
