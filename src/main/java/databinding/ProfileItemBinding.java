/*
 * Binds the study language form layout so its language name TextView is reachable as a field; the
 * layout has no variables. inflate inflates the layout detached and adds it to the parent itself.
 * bind then maps the tree into two slots, and the private constructor passes slot 1 on, tags the
 * root and marks the binding dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of profile_study_language_form: a studied language's name, its level shown as the trailing icon.
 * It has no variables or expressions; the views are reached by id.
 */
public class ProfileItemBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One id in slot 1, so the slot count handed to mapBindings is 2.
        sViewsWithIds.put(R.id.language_name, 1);
    }

    @NonNull
    public final TextView languageName;

    public long dirtyFlags = -1L;

    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Used on its own it leaves the root untagged and dirtyFlags at -1, since setRootTag and
     * invalidateAll are called only from the private constructor.
     */
    public ProfileItemBinding(DataBindingComponent bindingComponent, View root, TextView languageName) {
        super(bindingComponent, root, 0);
        this.languageName = languageName;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_study_language_form, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null; the
            // inflate above used the parent only for layout params.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View view) {
        return new ProfileItemBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Only the flag is reset: with no expressions there is nothing to write to the views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
