/*
 * Wraps the activity_tutorial2_v3 layout, whose only exposed view is its root RelativeLayout. It
 * supplies static methods that inflate the layout or bind an existing view of it. The overloads
 * without a DataBindingComponent use DataBindingUtil's default component and forward to the ones
 * that take it.
 */
package com.bratetra.alrovio.databinding;

import com.bratetra.alrovio.R;

public abstract class ActivityTutorial2V3Binding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.RelativeLayout activityTutorial2V3;

    /**
     * Protected so only a subclass builds it; the base class receives the observable-field count,
     * which is 0 from the concrete subclass.
     */
    protected ActivityTutorial2V3Binding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout activityTutorial2V3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityTutorial2V3 = activityTutorial2V3;
    }

    /**
     * attachToRoot true adds the result to root; false uses root only for layout parameters.
     */
    public static ActivityTutorial2V3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorial2V3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTutorial2V3Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tutorial2_v3, root, attachToRoot, bindingComponent);
    }

    public static ActivityTutorial2V3Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorial2V3Binding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, so the caller must attach the returned root.
        return (ActivityTutorial2V3Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tutorial2_v3, null, false, bindingComponent);
    }

    public static ActivityTutorial2V3Binding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorial2V3Binding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_tutorial2_v3 instead of creating a new one.
        return (ActivityTutorial2V3Binding)bind(bindingComponent, view, R.layout.activity_tutorial2_v3);
    }
}
