/*
 * Concrete binding for the native-language sign-up screen that ties a nested binding for the
 * included add-language layout into the parent's dirty-flag cycle. mapBindings fills seven slots
 * and inflates the include into slot 2, and the parent observes that child as local field 0.
 * Invalidating, checking for pending work, setting the lifecycle owner and executing bindings are
 * each passed on to the child. A change reported by the child sets bit 0x1 and schedules a parent
 * rebind.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public class ActivitySignUp2NativeLanguageSelectBindingImpl extends ActivitySignUp2NativeLanguageSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 1, and its binding is stored in slot 2 of the
        // same array.
        sIncludes.setIncludes(1,
            new String[] {"profile_edit_add_native_language"},
            new int[] {2},
            new int[] {R.layout.profile_edit_add_native_language});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_sign_up_2_native_language, 3);
        sViewsWithIds.put(R.id.rv_native_language, 4);
        sViewsWithIds.put(R.id.button_next, 5);
        sViewsWithIds.put(R.id.editable_description, 6);
    }
    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 marks a full
     * invalidation; the initial -1 sets both until the constructor resets the flags.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout boundView1;

    public ActivitySignUp2NativeLanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignUp2NativeLanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the base class observe the included binding as field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ProfileEditAddNativeLanguageBinding) bindings[2]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.activitySignUp2NativeLanguageSelect.setTag(null);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after this assignment the flags are 2, not 3, so a pending child-change
                // bit is overwritten; the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        buttonAddNativeLanguage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers get one answer for the
        // whole screen.
        if (buttonAddNativeLanguage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows the screen's lifecycle.
        buttonAddNativeLanguage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonAddNativeLanguage((ProfileEditAddNativeLanguageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonAddNativeLanguage(ProfileEditAddNativeLanguageBinding buttonAddNativeLanguage, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind of this binding.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run in the same pass, after the parent's flags are cleared.
        executeBindingsOn(buttonAddNativeLanguage);
    }
}
