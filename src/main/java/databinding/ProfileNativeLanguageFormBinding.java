/*
 * Binds the native language form layout, a LinearLayout holding the language and level names, as a
 * subclass of TextLinearTextBinding. The public constructor maps the tree into three slots by
 * sViewsWithIds. The private one casts slots 1 and 2, passes them down the constructor chain, and
 * then tags the root and calls invalidateAll. The chain ends in the five-argument constructor,
 * which hands the root, the root as a LinearLayout and both texts to the superclass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.TextLinearTextBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of profile_native_language_form: a native language's name and level on the profile.
 * It has no variables or expressions; the views are reached by id. It is also the
 * TextLinearTextBinding that the profile tab's LanguageListAdapter (ui.holder) casts this layout to.
 */
public class ProfileNativeLanguageFormBinding extends TextLinearTextBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_name, 1);
        sViewsWithIds.put(R.id.level_name, 2);
    }

    @NonNull
    public final TextView languageName;
    @NonNull
    public final TextView levelName;

    public long dirtyFlags = -1L;

    public ProfileNativeLanguageFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileNativeLanguageFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProfileNativeLanguageFormBinding(DataBindingComponent bindingComponent, View root, TextView languageName, TextView levelName) {
        // Casts the root to LinearLayout, so a root of any other view type throws
        // ClassCastException here.
        this(root, (LinearLayout) root, languageName, levelName, bindingComponent);
    }

    /** The app's mapper form: the root LinearLayout (slot 0), the language and level names. */
    public ProfileNativeLanguageFormBinding(View root, LinearLayout rootLayout, TextView languageName, TextView levelName, DataBindingComponent bindingComponent) {
        super(root, rootLayout, languageName, levelName, bindingComponent);
        // The same two views are kept in this class's own fields as well as being passed to the
        // superclass.
        this.languageName = languageName;
        this.levelName = levelName;
    }

    @NonNull
    public static ProfileNativeLanguageFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand afterwards; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.profile_native_language_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileNativeLanguageFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileNativeLanguageFormBinding bind(@NonNull View view) {
        return new ProfileNativeLanguageFormBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        // Sets a single bit under the lock, then requestRebind schedules executeBindings, which
        // clears it.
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
