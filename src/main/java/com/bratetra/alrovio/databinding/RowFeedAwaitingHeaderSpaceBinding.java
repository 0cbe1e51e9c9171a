/*
 * Gives typed access to the row_feed_awaiting_header_space layout. Its text field is held as a
 * plain View, so the layout may use any widget under R.id.text. The static factories inflate the
 * layout or wrap an existing view via DataBindingUtil, using the default binding component when
 * none is given. They then cast the result to this type.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;

public abstract class RowFeedAwaitingHeaderSpaceBinding extends ViewDataBinding {

    /**
     * Declared as View rather than TextView, so callers need a cast before using any text methods.
     */
    public final View text;

    protected RowFeedAwaitingHeaderSpaceBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                View text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    /**
     * attachToRoot decides whether the new row is added to root; a non-null root also supplies
     * layout params.
     */
    public static RowFeedAwaitingHeaderSpaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RowFeedAwaitingHeaderSpaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAwaitingHeaderSpaceBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_awaiting_header_space, root, attachToRoot, bindingComponent);
    }

    public static RowFeedAwaitingHeaderSpaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attach off, so the caller adds the returned root view itself.
     */
    public static RowFeedAwaitingHeaderSpaceBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAwaitingHeaderSpaceBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_awaiting_header_space, null, false, bindingComponent);
    }

    public static RowFeedAwaitingHeaderSpaceBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when view belongs to row_feed_awaiting_header_space.
     */
    public static RowFeedAwaitingHeaderSpaceBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAwaitingHeaderSpaceBinding) bind(bindingComponent, view, R.layout.row_feed_awaiting_header_space);
    }

}
