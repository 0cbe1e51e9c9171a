/*
 * Binds the view_problem_detail_homework layout. It has no variables and watches no objects, so
 * its only job is to find the eight named views by id and pass them to
 * ViewProblemDetailHomeworkBinding. The root CardView sits in slot 0. invalidateAll sets a single
 * dirty bit, and executeBindings only clears it.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class ViewProblemDetailHomeworkBindingImpl extends ViewProblemDetailHomeworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts each id in its own slot from 1 to 8, leaving slot 0 for the root CardView.
        sViewsWithIds.put(R.id.homework_type_color_border, 1);
        sViewsWithIds.put(R.id.homework_type_text, 2);
        sViewsWithIds.put(R.id.homework_type_detail_text, 3);
        sViewsWithIds.put(R.id.homework_content_text, 4);
        sViewsWithIds.put(R.id.audio_player_view, 5);
        sViewsWithIds.put(R.id.shimmer_image_view_container, 6);
        sViewsWithIds.put(R.id.attached_image, 7);
        sViewsWithIds.put(R.id.homework_supplement_text, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewProblemDetailHomeworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 passed here counts slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewProblemDetailHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means that no observable object is registered. The casts follow
        // the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.bratetra.alrovio.util.customView.AudioPlayerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            );
        // The root view is kept only so that its tag can be cleared.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag that this layout uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
