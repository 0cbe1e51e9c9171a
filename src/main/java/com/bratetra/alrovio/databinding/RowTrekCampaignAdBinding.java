/*
 * Declares the binding type for the row_trek_campaign_ad layout, exposing its banner ImageView as
 * a public final field set once in the constructor. The static inflate and bind overloads all
 * reach ViewDataBinding with this layout's resource id. The non-deprecated ones pass null as the
 * component to their deprecated counterparts.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class RowTrekCampaignAdBinding extends ViewDataBinding {
  public final ImageView banner;

  public RowTrekCampaignAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public static RowTrekCampaignAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component argument goes to inflateInternal as is; every non-deprecated overload here
   * passes null.
   */
  @Deprecated
  public static RowTrekCampaignAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RowTrekCampaignAdBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_trek_campaign_ad, root, attachToRoot, component);
  }

  public static RowTrekCampaignAdBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static RowTrekCampaignAdBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<RowTrekCampaignAdBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_trek_campaign_ad, null, false, component);
  }

  public static RowTrekCampaignAdBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowTrekCampaignAdBinding bind(View view, Object component) {
    // Binds an already inflated view against row_trek_campaign_ad and casts the result to this
    // type.
    return (RowTrekCampaignAdBinding)bind(component, view, com.bratetra.alrovio.R.layout.row_trek_campaign_ad);
  }
}
