/*
 * Exposes one bindable value, a long quick point level, on top of the
 * layout_answerer_quick_point_level_label layout. The binding is created by inflating that layout
 * or by binding an existing root. The getter reads the protected field, while the setter is left
 * to the concrete subclass, which stores the value, marks the binding dirty and schedules a rebind
 * that updates the views. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;

public abstract class LayoutAnswererQuickPointLevelLabelBinding extends ViewDataBinding {
    /**
     * Stays 0 until a level is set, and the subclass hides the label for 0.
     */
    protected long mQuickPointLevel;

    protected LayoutAnswererQuickPointLevelLabelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Returns the last stored value even when the views have not yet been rebound to it.
     */
    public long getQuickPointLevel() {
        return mQuickPointLevel;
    }
    /**
     * Implementations store the value and request a rebind rather than touching views directly.
     */
    public abstract void setQuickPointLevel(long quickPointLevel);

    public static LayoutAnswererQuickPointLevelLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAnswererQuickPointLevelLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutAnswererQuickPointLevelLabelBinding)DataBindingUtil.inflate(inflater, R.layout.layout_answerer_quick_point_level_label, root, attachToRoot, bindingComponent);
    }
    public static LayoutAnswererQuickPointLevelLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAnswererQuickPointLevelLabelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // itself.
        return (LayoutAnswererQuickPointLevelLabelBinding)DataBindingUtil.inflate(inflater, R.layout.layout_answerer_quick_point_level_label, null, false, bindingComponent);
    }
    public static LayoutAnswererQuickPointLevelLabelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAnswererQuickPointLevelLabelBinding bind(View view, DataBindingComponent bindingComponent) {
        return (LayoutAnswererQuickPointLevelLabelBinding)bind(bindingComponent, view, R.layout.layout_answerer_quick_point_level_label);
    }
   
}
