/*
 * Implements the abstract course start binding. It maps the layout's view tree into six slots and
 * passes the course text and the four buttons to the superclass constructor. The layout has no
 * variables or observed fields, so mDirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding with no variables; it only maps the course summary and the four buttons.
 */
public class FragmentTrekStartCourseBindingImpl extends FragmentTrekStartCourseBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 5 must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_course, 1);
        sViewsWithIds.put(R.id.twitter_login_button, 2);
        sViewsWithIds.put(R.id.facebook_login_button, 3);
        sViewsWithIds.put(R.id.sign_up_button, 4);
        sViewsWithIds.put(R.id.lang8_login_button, 5);
    }

    /**
     * -1 counts as pending until the first executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrekStartCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five mapped views at 1 to 5. A view missing from the tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTrekStartCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the superclass's parameter order: 3 facebook, 5 lang8, 4 sign-up, 1
        // course text, 2 twitter. An index that disagrees with sViewsWithIds throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (Button) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Once the layout tag is cleared from the root in slot 0, this binding is stored on root.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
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
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound values exist, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
