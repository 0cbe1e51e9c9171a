/*
 * Holds the HomeTabView of layout_feed_tab_trek and offers static ways to obtain a binding for it.
 * The three-argument inflate attaches to, or takes layout parameters from, a parent; the
 * one-argument form inflates with no parent; and bind wraps a view already inflated. Each
 * delegates to a deprecated overload with a null component, which passes
 * R.layout.layout_feed_tab_trek to the library and casts the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.HomeTabView;

public abstract class LayoutFeedTabTrekBinding extends ViewDataBinding {
    public final HomeTabView tabView;

    public LayoutFeedTabTrekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeTabView tabView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabView = tabView;
    }
    public static LayoutFeedTabTrekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LayoutFeedTabTrekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutFeedTabTrekBinding)inflateInternal(inflater, R.layout.layout_feed_tab_trek, root, attachToRoot, bindingComponent);
    }
    /**
     * With a null root and attachToRoot false, the returned root view has no parent and gets no
     * layout parameters from one.
     */
    public static LayoutFeedTabTrekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static LayoutFeedTabTrekBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (LayoutFeedTabTrekBinding)inflateInternal(inflater, R.layout.layout_feed_tab_trek, null, false, bindingComponent);
    }
    public static LayoutFeedTabTrekBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static LayoutFeedTabTrekBinding bind(View view, Object bindingComponent) {
        return (LayoutFeedTabTrekBinding)bind(bindingComponent, view, R.layout.layout_feed_tab_trek);
    }

}
