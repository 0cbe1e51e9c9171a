/*
 * Exposes the self-introduction EditText of the profile edit fragment's layout through a binding
 * with no variables. The public constructor maps the view tree into three slots by sViewsWithIds.
 * The private one hands slot 2 to the view constructor, then tags the root and calls
 * invalidateAll. Only dirtyFlags carries state: 1 after invalidation, 0 after executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_profile_edit_self_introduce: the title and the self-introduction field.
 */
public class ProfileEditSelfIntroduceBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // title_text is listed so it fills slot 1 and the array size counts it, yet no field holds
        // it; only slot 2 is read.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.self_introduction_edit_text, 2);
    }

    @NonNull
    public final EditText selfIntroductionEditText;

    public long dirtyFlags = -1L;

    public ProfileEditSelfIntroduceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileEditSelfIntroduceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view constructor runs first and calls the superclass, so the root tag and the
        // invalidation happen only after the EditText field is set.
        this(bindingComponent, root, (EditText) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProfileEditSelfIntroduceBinding(DataBindingComponent bindingComponent, View root, EditText selfIntroductionEditText) {
        super(bindingComponent, root, 0);
        this.selfIntroductionEditText = selfIntroductionEditText;
    }

    @NonNull
    public static ProfileEditSelfIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_self_introduce, root, attachToRoot);
    }

    @NonNull
    public static ProfileEditSelfIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_self_introduce, null, false);
    }

    @NonNull
    public static ProfileEditSelfIntroduceBinding bind(@NonNull View view) {
        return new ProfileEditSelfIntroduceBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Read under the lock, since a long write is not guaranteed atomic without it; the
            // false return needs no shared state, so it sits outside.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
