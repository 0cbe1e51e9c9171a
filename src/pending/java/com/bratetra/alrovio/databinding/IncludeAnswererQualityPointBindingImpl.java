/*
 * Binds an AnswerViewModel to a small layout. The root LinearLayout is shown or hidden by
 * shouldShowAnswererQualityPoint, the first TextView shows getAnswererQualityPoint, and the second
 * is visible only when isAnswererQualityPointOver1000 returns true. setAnswer registers the model
 * as observed field 0 and sets flag 0x1. Whole-object change notices arriving through
 * onFieldChange set the same flag. executeBindings snapshots and clears the flags under the lock,
 * then pushes all three values whenever bit 0 or bit 1 is set.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel;

public class IncludeAnswererQualityPointBindingImpl extends IncludeAnswererQualityPointBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the two bound views through their binding tags. Array
        // size 3 covers the root plus those two views.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces this with 0x2L.
     */
    private long mDirtyFlags = -1L;

    public IncludeAnswererQualityPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeAnswererQualityPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field slot, index 0, which holds the answer model.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags once the views are mapped.
        this.answererQualityPoint.setTag(null);
        this.answererQualityPoint1000.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation flag. executeBindings tests the mask 0x3L, so this
                // flag alone forces every view to be rewritten.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted and routed to setAnswer. Any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setAnswer((AnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(AnswerViewModel Answer) {
        // Moves the slot-0 observer to the new model, replacing any listener on the previous one,
        // so changes on the old model no longer reach onFieldChange.
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding, then requestRebind schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((AnswerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnswer(AnswerViewModel Answer, int fieldId) {
        // fieldId 0 is the whole-object notification (BR._all). A change reported for a single
        // property id returns false and does not mark this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing the flags under the lock means a change that arrives
        // mid-bind sets fresh flags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean answererQualityPointOver1000Java = false;
        String answererQualityPointJava = null;
        boolean shouldShowAnswererQualityPointJava = false;
        int answererQualityPoint1000JavaanswererQualityPointOver1000VISIBLEGONE = 0;
        int mboundView0JavashouldShowAnswererQualityPointVISIBLEGONE = 0;
        AnswerViewModel answer = mAnswer;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null answer the defaults stand: null text and both booleans false. The
                // root and the second TextView therefore both end up GONE.
                if (answer != null) {
                    // read answer.answererQualityPointOver1000
                    answererQualityPointOver1000Java = answer.isAnswererQualityPointOver1000();
                    // read answer.shouldShowAnswererQualityPoint
                    shouldShowAnswererQualityPointJava = answer.shouldShowAnswererQualityPoint();
                    // read answer.answererQualityPoint
                    answererQualityPointJava = answer.getAnswererQualityPoint();
                }
            // Bits 0x20, 0x10, 0x8 and 0x4 record the branch each condition took, and only in the
            // local copy. The view updates below test just 0x3L.
            if((dirtyFlags & 0x3L) != 0) {
                if(answererQualityPointOver1000Java) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(shouldShowAnswererQualityPointJava) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read answererQualityPointOver1000Java ? VISIBLE : GONE
                answererQualityPoint1000JavaanswererQualityPointOver1000VISIBLEGONE = ((answererQualityPointOver1000Java) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read shouldShowAnswererQualityPointJava ? VISIBLE : GONE
                mboundView0JavashouldShowAnswererQualityPointVISIBLEGONE = ((shouldShowAnswererQualityPointJava) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: shouldShow true and over1000 false give a VISIBLE root, a GONE second TextView
        // and the point text in the first.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the setText call when the new text matches the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answererQualityPoint, answererQualityPointJava);
            this.answererQualityPoint1000.setVisibility(answererQualityPoint1000JavaanswererQualityPointOver1000VISIBLEGONE);
            this.mboundView0.setVisibility(mboundView0JavashouldShowAnswererQualityPointVISIBLEGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): null
    flag mapping end*/
}
