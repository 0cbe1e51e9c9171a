package com.bratetra.alrovio.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;

/**
 * <p>This class provides a cleaner way to inflate the related layout file.</p>
 */
public abstract class RowFeedAwaitingFooterBinding extends ViewDataBinding {

    /**
     * This binding has no fields with ids. Only the root view is inflated.
     */
    protected RowFeedAwaitingFooterBinding(android.databinding.f bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);

    }
    /**
     * This overload uses the default binding component.
     */
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.g.a());
    }
    /**
     * attachToRoot controls whether the footer is added to root.
     */
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.f bindingComponent) {
        return (RowFeedAwaitingFooterBinding)android.databinding.g.a(inflater, R.layout.row_feed_awaiting_footer, root, attachToRoot, bindingComponent);
    }
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.g.a());
    }
    /**
     * It inflates detached, with a null parent.
     */
    public static RowFeedAwaitingFooterBinding inflate(LayoutInflater inflater, android.databinding.f bindingComponent) {
        return (RowFeedAwaitingFooterBinding)android.databinding.g.a(inflater, R.layout.row_feed_awaiting_footer, null, false, bindingComponent);
    }
    public static RowFeedAwaitingFooterBinding bind(View view) {
        return bind(view, android.databinding.g.a());
    }
    /**
     * The view has to come from row_feed_awaiting_footer, or the cast fails.
     */
    public static RowFeedAwaitingFooterBinding bind(View view, android.databinding.f bindingComponent) {
        return (RowFeedAwaitingFooterBinding)bind(bindingComponent, view, R.layout.row_feed_awaiting_footer);
    }
}
