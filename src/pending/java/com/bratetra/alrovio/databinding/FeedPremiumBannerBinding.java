/*
 * Wraps a layout whose only view is its root, a PremiumBanner, and exposes that view as
 * premiumBanner. Creation goes through the constructor, either by way of DataBindingUtil.inflate
 * or by way of bind after a tag check. The layout has no variables or observables, so a rebind
 * only resets the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.PremiumBanner;

@SuppressWarnings("all")
public class FeedPremiumBannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed, because the only view bound is the root itself.
        sViewsWithIds = null;
    }

    /**
     * Any nonzero value means pending. It is set to -1, then to 1, and reaches 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    public final PremiumBanner premiumBanner;

    public FeedPremiumBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot is enough, and slot 0 holds the root. The cast throws ClassCastException if the
        // layout's root is not a PremiumBanner.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.premiumBanner = (PremiumBanner) bindings[0];
        // Once the plain tag is null, bind would reject this view. The binding is tied to it
        // through setRootTag next.
        this.premiumBanner.setTag(null);
        setRootTag(root);
        // Schedules a rebind so the binding starts out dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Checked under the lock shared with invalidateAll and executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false every time, because the super call registered no observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only clears the flag, since there is nothing to write to the banner.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FeedPremiumBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates the binding for R.layout.feed_premium_banner and attaches it to root
     * when asked.
     */
    public static FeedPremiumBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeedPremiumBannerBinding) DataBindingUtil.inflate(inflater, R.layout.feed_premium_banner, root, attachToRoot, bindingComponent);
    }

    public static FeedPremiumBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated with a null parent, then checked by bind.
     */
    public static FeedPremiumBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.feed_premium_banner, null, false), bindingComponent);
    }

    public static FeedPremiumBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged "layout/feed_premium_banner_0" becomes a binding. Any other tag,
     * including none, throws RuntimeException.
     */
    public static FeedPremiumBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/feed_premium_banner_0".equals(view.getTag())) {
            return new FeedPremiumBannerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
