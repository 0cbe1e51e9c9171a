/*
 * Gives code typed access to a feed-row layout that holds an ad container and a hide-ads text,
 * with both views looked up by id once in the constructor. The inflate overloads and bind all
 * create the binding through that constructor, and bind first checks the root's tag string. With
 * no variables or observables in the layout, a rebind only resets the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

@SuppressWarnings("all")
public class FeedRowAdmobNativeAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // hide_ads goes to slot 1 and ad_view_container to slot 2. Slot 0 holds the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.hide_ads, 1);
        sViewsWithIds.put(R.id.ad_view_container, 2);
    }

    /**
     * Set to -1 by the constructor and then to 1 by invalidateAll. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags;
    public final FrameLayout adViewContainer;
    public final TextView hideAds;
    private final RelativeLayout rootLayout;

    public FeedRowAdmobNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 3 covers the root and the two ids. The cast of the root to RelativeLayout throws
        // ClassCastException if the layout's root is another view type.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adViewContainer = (FrameLayout) bindings[2];
        this.hideAds = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this the root's plain tag is null, so passing the root to bind again would throw.
        // setRootTag next attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind queues the executeBindings pass that clears the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always false, because no observed fields were registered with the super constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable ids exist for this layout, so none is accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There is nothing to bind, so this only brings hasPendingBindings back to false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Supplies the default DataBindingComponent, as the other overloads that omit one also do.
     */
    public static FeedRowAdmobNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedRowAdmobNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeedRowAdmobNativeAdBinding) DataBindingUtil.inflate(inflater, R.layout.feed_row_admob_native_ad, root, attachToRoot, bindingComponent);
    }

    public static FeedRowAdmobNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is null, so the inflated root is not attached and gets no layout params from a
     * container before bind checks it.
     */
    public static FeedRowAdmobNativeAdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.feed_row_admob_native_ad, null, false), bindingComponent);
    }

    public static FeedRowAdmobNativeAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged "layout/feed_row_admob_native_ad_0" is accepted. Any other tag, or no tag
     * at all, raises RuntimeException.
     */
    public static FeedRowAdmobNativeAdBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/feed_row_admob_native_ad_0".equals(view.getTag())) {
            return new FeedRowAdmobNativeAdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
