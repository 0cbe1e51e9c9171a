/*
 * Concrete binding for the interested-language sign-up layout. The public constructor walks the
 * inflated tree once through mapBindings, filling a seven-slot array, and the private constructor
 * passes the slots to the parent in the order it expects. The layout has no variables or observed
 * fields, so each rebind only clears the dirty flag.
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

public class ActivitySignUp1InterestedLanguageSelectBindingImpl extends ActivitySignUp1InterestedLanguageSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no id entry because
     * those views are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_add_study_language, 2);
        sViewsWithIds.put(R.id.toolbar_sign_up_1_interested_language, 3);
        sViewsWithIds.put(R.id.rv_interested_language, 4);
        sViewsWithIds.put(R.id.button_next, 5);
        sViewsWithIds.put(R.id.editable_description, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout boundView1;

    public ActivitySignUp1InterestedLanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the array for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignUp1InterestedLanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (View) bindings[2]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            );
        // Clearing the tags on the root and the inner layout drops the binding markers that
        // mapBindings read. setRootTag then marks the root as belonging to this binding.
        this.activitySignUp1InterestedLanguageSelect.setTag(null);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
