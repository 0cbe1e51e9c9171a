/*
 * Holds references to the four views of the layout_premium_banner layout: a RelativeLayout root,
 * two ImageViews and a description TextView. Instances come from inflating that layout or from
 * binding an existing root. In either case DataBindingUtil returns the concrete subclass, which
 * fills the final fields once in its constructor. The overloads without a component delegate to
 * the overloads that take one, passing the default component. No binding variables are declared,
 * so callers set images or text on the fields directly.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class LayoutPremiumBannerBinding extends ViewDataBinding {
    /**
     * The layout root itself, slot 0 in the subclass's binding array, so it is also what getRoot
     * returns.
     */
    public final RelativeLayout banner;
    public final ImageView iconImg;
    public final TextView premiumDescription;
    /**
     * Filled from slot 1 (id ribbonImg); iconImg comes from slot 2 and premiumDescription from
     * slot 3.
     */
    public final ImageView ribbonImg;

    protected LayoutPremiumBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout banner
        , ImageView iconImg
        , TextView premiumDescription
        , ImageView ribbonImg
        ) {
        // The premium banner subclass passes 0 here, as it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.iconImg = iconImg;
        this.premiumDescription = premiumDescription;
        this.ribbonImg = ribbonImg;
    }

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent().
     */
    public static LayoutPremiumBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPremiumBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the banner is added to root at once; with false, root only
        // provides layout parameters.
        return (LayoutPremiumBannerBinding)DataBindingUtil.inflate(inflater, R.layout.layout_premium_banner, root, attachToRoot, bindingComponent);
    }
    public static LayoutPremiumBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPremiumBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned banner to a container.
        return (LayoutPremiumBannerBinding)DataBindingUtil.inflate(inflater, R.layout.layout_premium_banner, null, false, bindingComponent);
    }
    public static LayoutPremiumBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPremiumBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // view must be the root of an inflated layout_premium_banner layout, since the cast
        // expects its matching binding class.
        return (LayoutPremiumBannerBinding)bind(bindingComponent, view, R.layout.layout_premium_banner);
    }
   
}
