/*
 * Abstract binding type for the bookmark link row layout, exposing its one frame view as a final
 * field. The static inflate overloads create a new view tree from row_bookmark_link, while the
 * bind overloads attach a binding to a tree that already exists. Each overload that takes no
 * component forwards to the one that does, with the default one from DataBindingUtil.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

/**
 * <p>This class provides a cleaner way to inflate the related layout file.</p>
 */
public abstract class RowBookmarkLinkBinding extends ViewDataBinding {
    // views
    public final android.widget.FrameLayout bookmarkLink;

    /**
     * localFieldCount is how many observed fields the base class tracks; the concrete subclass
     * passes 0.
     */
    protected RowBookmarkLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout bookmarkLink) {
        super(bindingComponent, root_, localFieldCount);

        this.bookmarkLink = bookmarkLink;
    }
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends its layout parameters to the new view; with
        // true the view is also added to it.
        return (RowBookmarkLinkBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_bookmark_link, root, attachToRoot, bindingComponent);
    }
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false for attachToRoot leave the new root without layout parameters
        // from a container.
        return (RowBookmarkLinkBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_bookmark_link, null, false, bindingComponent);
    }
    public static RowBookmarkLinkBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowBookmarkLinkBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowBookmarkLinkBinding)bind(bindingComponent, view, R.layout.row_bookmark_link);
    }
}
