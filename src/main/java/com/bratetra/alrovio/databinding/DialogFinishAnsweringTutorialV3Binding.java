/*
 * Holds typed references to the views of the finish-answering tutorial dialog layout, each found
 * once by id when the binding is built. A binding comes either from the inflate overloads, which
 * inflate R.layout.dialog_finish_answering_tutorial_v3, or from bind on a view that is already
 * inflated and whose root tag matches; both paths end in the constructor. The layout declares no
 * variables or observables, so a rebind only clears the dirty flag and writes nothing to the
 * views.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

@SuppressWarnings("all")
public class DialogFinishAnsweringTutorialV3Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * tagged root, so the ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header, 1);
        sViewsWithIds.put(R.id.dialog_image, 2);
        sViewsWithIds.put(R.id.dialog_title_finish_answering_tutorial, 3);
        sViewsWithIds.put(R.id.dialog_message_finish_answering_tutorial, 4);
        sViewsWithIds.put(R.id.tutorial_next, 5);
    }

    /**
     * Nonzero means a rebind is pending. The constructor's -1 and invalidateAll's 1 both count as
     * pending until executeBindings sets the flag to 0.
     */
    private long mDirtyFlags;
    public final FrameLayout dialogHeader;
    public final ImageView dialogImage;
    public final TextView dialogMessageFinishAnsweringTutorial;
    public final TextView dialogTitleFinishAnsweringTutorial;
    private final RelativeLayout rootLayout;
    public final Button tutorialNext;

    public DialogFinishAnsweringTutorialV3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array length 6 is the root plus the five ids above, and each cast below reads the
        // slot its id was given; for example, tutorial_next lands at index 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dialogHeader = (FrameLayout) bindings[1];
        this.dialogImage = (ImageView) bindings[2];
        this.dialogMessageFinishAnsweringTutorial = (TextView) bindings[4];
        this.dialogTitleFinishAnsweringTutorial = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once the root's plain tag is null, passing this root to bind again would throw.
        // setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.tutorialNext = (Button) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are tracked (the super call passes 0 of them), so no change ever
     * triggers a rebind from here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only resets the dirty flag, because there are no expressions to evaluate and no views to
     * update.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static DialogFinishAnsweringTutorialV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Leaves creation to DataBindingUtil, which resolves the binding from the layout id. The cast
     * relies on that id mapping to this class.
     */
    public static DialogFinishAnsweringTutorialV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogFinishAnsweringTutorialV3Binding) DataBindingUtil.inflate(inflater, R.layout.dialog_finish_answering_tutorial_v3, root, attachToRoot, bindingComponent);
    }

    public static DialogFinishAnsweringTutorialV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked as it is for any other view.
     */
    public static DialogFinishAnsweringTutorialV3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_finish_answering_tutorial_v3, null, false), bindingComponent);
    }

    public static DialogFinishAnsweringTutorialV3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag differs from the layout's root tag. A view with no tag is
     * rejected too, and the message then ends in "null".
     */
    public static DialogFinishAnsweringTutorialV3Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_finish_answering_tutorial_v3_0".equals(view.getTag())) {
            return new DialogFinishAnsweringTutorialV3Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
