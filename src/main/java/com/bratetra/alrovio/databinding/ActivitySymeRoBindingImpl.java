/*
 * Concrete binding for the question composer layout. One mapBindings pass fills six slots. The
 * root LinearLayout lands in slot 0 and is kept only privately, while the five id-mapped views in
 * slots 1 to 5 go to the parent in its constructor order. With no variables or observed fields, a
 * rebind just clears the single dirty bit that invalidateAll sets.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FloatingHintView;

public class ActivitySymeRoBindingImpl extends ActivitySymeRoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each index must match the bindings slot read below; the hint view in slot 5 is cast to
     * FloatingHintView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_composer_activity, 1);
        sViewsWithIds.put(R.id.postBtn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.composeFragment, 4);
        sViewsWithIds.put(R.id.question_post_button_hint, 5);
    }
    private long mDirtyFlags = -1L;
    /**
     * The parent declares no root field, so the root is held here in order to clear its tag.
     */
    private final LinearLayout boundView0;

    public ActivitySymeRoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySymeRoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (Button) bindings[2]
            , (FloatingHintView) bindings[5]
            , (TextView) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // Clearing the marker that mapBindings read keeps it from being treated as a binding tag
        // later.
        this.boundView0.setTag(null);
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
            // Resetting the flags to 0 is the whole rebind; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
