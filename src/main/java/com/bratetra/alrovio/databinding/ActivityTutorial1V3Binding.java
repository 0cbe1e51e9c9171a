/*
 * Exposes the two views of the activity_tutorial_1_v3 layout, a RelativeLayout and a ViewPager. It
 * also provides static methods that inflate that layout or bind a view already inflated from it.
 * Overloads lacking a DataBindingComponent forward with DataBindingUtil's default component to the
 * overload that takes one.
 */
package com.bratetra.alrovio.databinding;

import com.bratetra.alrovio.R;

public abstract class ActivityTutorial1V3Binding extends androidx.databinding.ViewDataBinding  {

    /**
     * Receives the layout's root, which is bindings[0] in the concrete subclass.
     */
    public final android.widget.RelativeLayout activityTutorial1V3;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityTutorial1V3Binding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout activityTutorial1V3
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityTutorial1V3 = activityTutorial1V3;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false root only supplies
     * layout parameters.
     */
    public static ActivityTutorial1V3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorial1V3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTutorial1V3Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tutorial_1_v3, root, attachToRoot, bindingComponent);
    }

    public static ActivityTutorial1V3Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorial1V3Binding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller places the returned root view itself.
        return (ActivityTutorial1V3Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tutorial_1_v3, null, false, bindingComponent);
    }

    public static ActivityTutorial1V3Binding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorial1V3Binding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id must match the layout the view came from, since the base class selects the
        // binding class by that id.
        return (ActivityTutorial1V3Binding)bind(bindingComponent, view, R.layout.activity_tutorial_1_v3);
    }
}
