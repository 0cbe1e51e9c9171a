/*
 * Binds the profile_intro layout with no variables and no child views. mapBindings is given one
 * slot, which is the root, and the id table stays empty. Construction tags the root and marks the
 * binding dirty. executeBindings then only clears the flag, so hasPendingBindings turns false
 * after the first pass and nothing is ever written to the views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of profile_intro: the profile's self-introduction block
 */
public class ProfileIntroBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }


    /**
     * Bit 0 is the only dirty flag. The initial -1 sets every bit until the constructor's
     * invalidateAll narrows it to 1, and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ProfileIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ProfileIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The plain tag is cleared after mapBindings has read it. setRootTag then stores this
        // binding on the root, so DataBindingUtil can find it from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ProfileIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_intro, root, attachToRoot);
    }

    @NonNull
    public static ProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_intro, null, false);
    }

    @NonNull
    public static ProfileIntroBinding bind(@NonNull View view) {
        return new ProfileIntroBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // There are no layout variables, so every id is refused, BR ones included.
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
