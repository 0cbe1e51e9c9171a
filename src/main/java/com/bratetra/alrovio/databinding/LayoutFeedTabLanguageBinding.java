/*
 * Gives typed access to the HomeTabView in layout_feed_tab_language and creates bindings for that
 * layout. Every inflate overload ends in inflateInternal and both bind overloads end in the
 * library's bind, each passing R.layout.layout_feed_tab_language. The returned ViewDataBinding is
 * cast to this abstract type, and a concrete subclass supplies tabView through the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.HomeTabView;

public abstract class LayoutFeedTabLanguageBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the view the subclass located, and fixed for the life
     * of the binding.
     */
    public final HomeTabView tabView;

    public LayoutFeedTabLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeTabView tabView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabView = tabView;
    }
    /**
     * Passes a null component, which the library replaces with its default binding component.
     */
    public static LayoutFeedTabLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LayoutFeedTabLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutFeedTabLanguageBinding)inflateInternal(inflater, R.layout.layout_feed_tab_language, root, attachToRoot, bindingComponent);
    }
    public static LayoutFeedTabLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static LayoutFeedTabLanguageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (LayoutFeedTabLanguageBinding)inflateInternal(inflater, R.layout.layout_feed_tab_language, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; the cast holds only when that view's layout maps to
     * this binding type.
     */
    public static LayoutFeedTabLanguageBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static LayoutFeedTabLanguageBinding bind(View view, Object bindingComponent) {
        return (LayoutFeedTabLanguageBinding)bind(bindingComponent, view, R.layout.layout_feed_tab_language);
    }

}
