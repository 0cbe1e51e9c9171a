/*
 * Abstract binding type for the feed awaiting footer row, a layout with no mapped child views, so
 * the type adds no fields and only offers ways to get a binding. The inflate overloads build the
 * layout row_feed_awaiting_footer, and the bind overloads wrap an existing view from it. Overloads
 * without a component forward with DataBindingUtil's default one.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;

/**
 * <p>This class provides a cleaner way to inflate the related layout file.</p>
 */
public abstract class RowFeedAwaitingFooterBinding extends ViewDataBinding {

    /**
     * Only forwards to the base class; the subclass passes 0 observed fields.
     */
    protected RowFeedAwaitingFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);

    }
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root; false leaves adding it to the caller.
        return (RowFeedAwaitingFooterBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_awaiting_footer, root, attachToRoot, bindingComponent);
    }
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAwaitingFooterBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_awaiting_footer, null, false, bindingComponent);
    }
    public static RowFeedAwaitingFooterBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFeedAwaitingFooterBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from this same layout.
        return (RowFeedAwaitingFooterBinding)bind(bindingComponent, view, R.layout.row_feed_awaiting_footer);
    }
}
