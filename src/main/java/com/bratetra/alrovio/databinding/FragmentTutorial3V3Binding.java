/*
 * Wraps the inflated fragment_tutorial_3_v3 layout and exposes its text, mascot image, indicator
 * image and two buttons as typed fields, with no variables or expressions to bind. Every static
 * inflate or bind factory ends in the constructor, which resolves the five child views by ID
 * through mapBindings and then schedules a first rebind. After that, the dirty flag only records
 * whether that empty rebind pass has run.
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

public class FragmentTutorial3V3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view IDs and values are slots in the array mapBindings returns; slot 0 is the root,
     * so the array needs six entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView indicator;
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;
    public final Button tutorialBack;
    public final ImageView tutorialMonga;
    public final Button tutorialNext;
    public final TextView tutorialText;

    static {
        sViewsWithIds.put(R.id.tutorial_text, 1);
        sViewsWithIds.put(R.id.tutorial_next, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.tutorial_monga, 4);
        sViewsWithIds.put(R.id.tutorial_back, 5);
    }

    public FragmentTutorial3V3Binding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.indicator = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind() matched on; setRootTag below then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.tutorialBack = (Button) bindings[5];
        this.tutorialMonga = (ImageView) bindings[4];
        this.tutorialNext = (Button) bindings[2];
        this.tutorialText = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it stays set until executeBindings
            // runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentTutorial3V3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTutorial3V3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTutorial3V3Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_3_v3, root, attachToRoot, bindingComponent);
    }

    public static FragmentTutorial3V3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the view is inflated directly and must still pass the tag check in bind.
     */
    public static FragmentTutorial3V3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tutorial_3_v3, null, false), bindingComponent);
    }

    public static FragmentTutorial3V3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the layout tag written for fragment_tutorial_3_v3; any other view,
     * including one with a null tag, raises a RuntimeException that names the tag it found.
     */
    public static FragmentTutorial3V3Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_tutorial_3_v3_0".equals(view.getTag())) {
            return new FragmentTutorial3V3Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
