/*
 * Concrete binding for the problem detail layout with no variables, so binding only resets the
 * flags. The public constructor maps the tree into a five-slot array using sViewsWithIds. The
 * private constructor casts slots 1 to 4 into the parent's fields and keeps slot 0, the
 * RelativeLayout root. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings clears that mark without changing any view.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ActivityProblemDetailBindingImpl extends ActivityProblemDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a binding pass is pending: -1 in the constructor, 1 from invalidateAll, 0
     * after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // The numbers are array slots, e.g. problem_detail_progress at 4 is later read as
        // bindings[4] and becomes problemDetailProgress.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.progress_bar_container, 3);
        sViewsWithIds.put(R.id.problem_detail_progress, 4);
    }

    public ActivityProblemDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 covers the root at slot 0 plus the four registered ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable as handled while storing nothing.
        return true;
    }

    private ActivityProblemDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: bindings[2] first, the
        // toolbar at bindings[1] last.
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (ProgressBar) bindings[4], (FrameLayout) bindings[3], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // Clears the root's plain tag before setRootTag attaches this binding to the view.
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        // Requests the first binding pass, which only resets mDirtyFlags.
        invalidateAll();
    }
}
