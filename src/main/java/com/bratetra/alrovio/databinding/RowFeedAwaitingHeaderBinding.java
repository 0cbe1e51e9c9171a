/*
 * Gives typed access to the row_feed_awaiting_header layout, exposing its one TextView as text.
 * Every static factory either inflates the layout or wraps an existing view through
 * DataBindingUtil. When no binding component is passed, it uses the default one, and it casts the
 * result to this type.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class RowFeedAwaitingHeaderBinding extends ViewDataBinding {

    /**
     * The view with id R.id.text; it is assigned once in the constructor and never replaced.
     */
    public final TextView text;

    protected RowFeedAwaitingHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    /**
     * attachToRoot decides whether the new row is added to root; a non-null root also supplies the
     * layout params used for the inflated view.
     */
    public static RowFeedAwaitingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RowFeedAwaitingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAwaitingHeaderBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_awaiting_header, root, attachToRoot, bindingComponent);
    }

    public static RowFeedAwaitingHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent with attach off, so the caller must add the returned root view to a
     * container itself.
     */
    public static RowFeedAwaitingHeaderBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAwaitingHeaderBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_awaiting_header, null, false, bindingComponent);
    }

    public static RowFeedAwaitingHeaderBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so view must come from row_feed_awaiting_header.
     */
    public static RowFeedAwaitingHeaderBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAwaitingHeaderBinding) bind(bindingComponent, view, R.layout.row_feed_awaiting_header);
    }

}
