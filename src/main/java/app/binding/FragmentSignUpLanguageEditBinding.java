/*
 * Binds the sign-up language layout and holds its root, toolbar, next button and overlap alert;
 * the two list containers and the title are found but not kept. With no variables, a bind only
 * clears the dirty flag, so texts, visibility and clicks are set on the held views directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_sign_up_language_edit: the sign-up language step: the toolbar, the next button, the title, the overlap alert and
 * the containers of the native and study language lists.
 */
public class FragmentSignUpLanguageEditBinding extends ViewDataBinding {
    /**
     * The ids take slots 1 to 6; slot 0 is the root, which the constructor reads as the
     * LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.action_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.language_overlap_alert, 4);
        sViewsWithIds.put(R.id.native_language_select_fragment_container, 5);
        sViewsWithIds.put(R.id.study_language_select_fragment_container, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView languageOverlapAlert;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public FragmentSignUpLanguageEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSignUpLanguageEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to LinearLayout, so the layout's root must be one; by the table,
        // slot 2 is the next button and slot 4 the alert.
        this(bindingComponent, root, (LinearLayout) bindings[0], (Button) bindings[2], (TextView) bindings[4], (Toolbar) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The fields are final and set only here.
     */
    public FragmentSignUpLanguageEditBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, Button actionButton, TextView languageOverlapAlert, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.languageOverlapAlert = languageOverlapAlert;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSignUpLanguageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated view is added to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_language_edit, root, attachToRoot);
    }

    @NonNull
    public static FragmentSignUpLanguageEditBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_language_edit, null, false);
    }

    @NonNull
    public static FragmentSignUpLanguageEditBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return new FragmentSignUpLanguageEditBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the lock and schedules a rebind, which reaches
            // executeBindings.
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
        // No variable exists in this layout, so any id is refused with false.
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
