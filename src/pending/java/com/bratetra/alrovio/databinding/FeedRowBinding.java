/*
 * Wraps the feed_row layout, whose exposed content is an included row_feed_question layout held as
 * its own binding. It provides static methods to inflate feed_row or bind an existing view of it.
 */
package com.bratetra.alrovio.databinding;

import com.bratetra.alrovio.R;

public abstract class FeedRowBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Binding of the included row_feed_question layout, supplied from slot 1 by the concrete
     * subclass.
     */
    public final com.bratetra.alrovio.databinding.RowFeedQuestionBinding feedRow;

    protected FeedRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bratetra.alrovio.databinding.RowFeedQuestionBinding feedRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedRow = feedRow;
        // Links the inner binding to this one, so its rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.feedRow);

    }

    public static FeedRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FeedRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return (FeedRowBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.feed_row, root, attachToRoot, bindingComponent);
    }

    public static FeedRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FeedRowBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent or attaching, so the caller adds the returned root.
        return (FeedRowBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.feed_row, null, false, bindingComponent);
    }

    public static FeedRowBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FeedRowBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (FeedRowBinding)bind(bindingComponent, view, R.layout.feed_row);
    }
}
