/*
 * Binds the views of the second tutorial page layout to fields: back and next buttons, an
 * indicator image, an image and a text view named tutorialText. The root RelativeLayout is exposed
 * as contentContainer. The inflate overloads and bind all end in the constructor, and bind only
 * proceeds after the root tag matches. With no variables or observables, a rebind does no work
 * beyond clearing the dirty flag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

@SuppressWarnings("all")
public class FragmentTutorial2V3Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Same slot layout as the first tutorial page, except that slot 5 is tutorial_text; slot 0
        // is kept for the root.
        sViewsWithIds.put(R.id.tutorial_next, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.tutorial_back, 3);
        sViewsWithIds.put(R.id.tutorial_monga, 4);
        sViewsWithIds.put(R.id.tutorial_text, 5);
    }

    /**
     * Guarded by synchronized blocks on this binding. It stays nonzero until executeBindings
     * resets it.
     */
    private long mDirtyFlags;
    public final RelativeLayout contentContainer;
    public final ImageView indicator;
    public final Button tutorialBack;
    public final ImageView tutorialMonga;
    public final Button tutorialNext;
    public final TextView tutorialText;

    public FragmentTutorial2V3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The length of 6 is the root plus the five mapped ids. A view whose slot stays empty
        // would leave its field null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentContainer = (RelativeLayout) bindings[0];
        // Clears the plain tag on the public root, so bind would refuse it later. setRootTag then
        // stores this binding on it.
        this.contentContainer.setTag(null);
        this.indicator = (ImageView) bindings[2];
        this.tutorialBack = (Button) bindings[3];
        this.tutorialMonga = (ImageView) bindings[4];
        this.tutorialNext = (Button) bindings[1];
        this.tutorialText = (TextView) bindings[5];
        setRootTag(root);
        // Queues the first executeBindings pass, so hasPendingBindings is true until that pass
        // runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True whenever the flag is nonzero, whether that is the constructor's -1 or invalidateAll's
     * 1.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing is observed, so false is always returned.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable exists in this layout, so no id is taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Resetting the flag is all there is to bind.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentTutorial2V3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast depends on DataBindingUtil resolving R.layout.fragment_tutorial_2_v3 to this class.
     */
    public static FragmentTutorial2V3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTutorial2V3Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_2_v3, root, attachToRoot, bindingComponent);
    }

    public static FragmentTutorial2V3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then routes through bind, so a root without the expected tag
     * fails there.
     */
    public static FragmentTutorial2V3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tutorial_2_v3, null, false), bindingComponent);
    }

    public static FragmentTutorial2V3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for a missing or different tag instead of casting views from an
     * unknown layout.
     */
    public static FragmentTutorial2V3Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_tutorial_2_v3_0".equals(view.getTag())) {
            return new FragmentTutorial2V3Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
