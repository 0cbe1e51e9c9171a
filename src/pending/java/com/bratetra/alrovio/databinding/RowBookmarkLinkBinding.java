package com.bratetra.alrovio.databinding;

import android.databinding.ViewDataBinding;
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
     * The bookmarkLink field holds the FrameLayout that has the bookmark_link id.
     */
    protected RowBookmarkLinkBinding(android.databinding.f bindingComponent, View root_, int localFieldCount
        , FrameLayout bookmarkLink) {
        super(bindingComponent, root_, localFieldCount);

        this.bookmarkLink = bookmarkLink;
    }
    /**
     * This overload falls back to the default binding component.
     */
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.g.a());
    }
    /**
     * Passing true for attachToRoot adds the inflated view to root.
     */
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.f bindingComponent) {
        return (RowBookmarkLinkBinding)android.databinding.g.a(inflater, R.layout.row_bookmark_link, root, attachToRoot, bindingComponent);
    }
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.g.a());
    }
    /**
     * It inflates detached, with a null parent, so the caller has to attach the view.
     */
    public static RowBookmarkLinkBinding inflate(LayoutInflater inflater, android.databinding.f bindingComponent) {
        return (RowBookmarkLinkBinding)android.databinding.g.a(inflater, R.layout.row_bookmark_link, null, false, bindingComponent);
    }
    public static RowBookmarkLinkBinding bind(View view) {
        return bind(view, android.databinding.g.a());
    }
    /**
     * The view has to be the root of row_bookmark_link, or the cast fails.
     */
    public static RowBookmarkLinkBinding bind(View view, android.databinding.f bindingComponent) {
        return (RowBookmarkLinkBinding)bind(bindingComponent, view, R.layout.row_bookmark_link);
    }
}
