/*
 * Wraps the sign-up terms step's layout. mapBindings fills a six-slot array from the ids in
 * sViewsWithIds, and the private constructor casts slots 1 to 5 straight into the final fields
 * without an intermediate constructor. A view-only constructor delegates with a null component.
 * Construction stores the binding on the root and marks it dirty; with no variables, each rebind
 * only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_sign_up_3: sign-up's terms step: the toolbar, the terms text and its buttons,
 * and the progress shown while the registration runs
 */
public class FragmentSignUp3Binding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.terms_text, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.terms_check_box, 4);
        // The highest index is 5, so six slots are requested below; slot 0 is left to the root.
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CheckedTextView termsCheckBox;
    @NonNull
    public final ProgressBar progressBar;

    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public FragmentSignUp3Binding(View root) {

        // The null component is passed on unchanged to mapBindings and the superclass.
        this(null, root);

    }


    public FragmentSignUp3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSignUp3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Calls the superclass directly, so the field initializer for dirtyFlags has run before
        // the assignments below.
        super(bindingComponent, root, 0);
        // Each cast follows the id table; a view of another type under that id throws
        // ClassCastException.
        this.toolbar = (Toolbar) bindings[1];
        this.termsText = (TextView) bindings[2];
        this.confirmButton = (Button) bindings[3];
        this.termsCheckBox = (CheckedTextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        // Clears the tag that mapBindings read and stores this binding on the root for
        // DataBindingUtil.getBinding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSignUp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_3, root, attachToRoot);
    }

    @NonNull
    public static FragmentSignUp3Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_3, null, false);
    }

    @NonNull
    public static FragmentSignUp3Binding bind(@NonNull View view) {
        return new FragmentSignUp3Binding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules the pass that calls executeBindings and resets the flag.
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
