/*
 * Binds the views of a feed-row ad layout to public fields, each looked up once by id: an icon, a
 * name, a close area, a content container, a title, social context, a subtitle, a body, an image
 * and an action button. The constructor is the only place those fields are set. The inflate
 * overloads reach it through DataBindingUtil or through bind, and bind guards it with a check on
 * the root tag. The layout has no variables or observables, so executeBindings only clears the
 * dirty flag.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public class FeedRowFacebookNativeAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 through 10 in the order listed. Slot 0 is the root, which gives the
        // array length of 11 used in the constructor.
        sViewsWithIds.put(R.id.iconForAd, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.closeForAd, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.titleForAd, 5);
        sViewsWithIds.put(R.id.socialContextForAd, 6);
        sViewsWithIds.put(R.id.subtitleForAd, 7);
        sViewsWithIds.put(R.id.bodyForAd, 8);
        sViewsWithIds.put(R.id.imageForAd, 9);
        sViewsWithIds.put(R.id.actionForAd, 10);
    }

    /**
     * Read and written only inside synchronized blocks on this binding. Any nonzero value means a
     * rebind is still pending.
     */
    private long mDirtyFlags;
    public final Button actionForAd;
    public final TextView bodyForAd;
    public final LinearLayout closeForAd;
    public final RelativeLayout contentContainer;
    /**
     * CircleImageView comes from the imported circleimageview library. The cast in the constructor
     * needs the layout's iconForAd view to be of that type.
     */
    public final CircleImageView iconForAd;
    public final ImageView imageForAd;
    private final RelativeLayout rootLayout;
    public final TextView socialContextForAd;
    public final TextView subtitleForAd;
    public final TextView titleForAd;
    public final TextView userName;

    public FeedRowFacebookNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The 11 slots are read by index, not by id; for example, actionForAd takes slot 10 and
        // userName takes slot 2. Changing the numbers in the static map without changing these
        // casts would put the wrong view in a field or throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actionForAd = (Button) bindings[10];
        this.bodyForAd = (TextView) bindings[8];
        this.closeForAd = (LinearLayout) bindings[3];
        this.contentContainer = (RelativeLayout) bindings[4];
        this.iconForAd = (CircleImageView) bindings[1];
        this.imageForAd = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, so bind would reject this root from now on. The binding
        // itself is attached by setRootTag below.
        this.rootLayout.setTag(null);
        this.socialContextForAd = (TextView) bindings[6];
        this.subtitleForAd = (TextView) bindings[7];
        this.titleForAd = (TextView) bindings[5];
        this.userName = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first rebind. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest write.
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
     * Returns false for every change, because the super call registered 0 observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no layout variables, every variable id is turned down.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Clearing the flag is the whole rebind; no view property is set here.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FeedRowFacebookNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil builds the binding from the layout id and attaches the view to root only
     * when attachToRoot is true.
     */
    public static FeedRowFacebookNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeedRowFacebookNativeAdBinding) DataBindingUtil.inflate(inflater, R.layout.feed_row_facebook_native_ad, root, attachToRoot, bindingComponent);
    }

    public static FeedRowFacebookNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then hands the view to bind for the tag check.
     */
    public static FeedRowFacebookNativeAdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.feed_row_facebook_native_ad, null, false), bindingComponent);
    }

    public static FeedRowFacebookNativeAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view with a missing or different tag makes this throw instead of building a binding on the
     * wrong layout.
     */
    public static FeedRowFacebookNativeAdBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/feed_row_facebook_native_ad_0".equals(view.getTag())) {
            return new FeedRowFacebookNativeAdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
