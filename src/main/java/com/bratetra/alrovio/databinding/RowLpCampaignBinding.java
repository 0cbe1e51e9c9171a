/*
 * Declares the seven view handles of the row_lp_campaign layout: a background image and six text
 * views for title, subtitle, description, terms, extension and deadline. The static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.row_lp_campaign. The public forms fill in a null component, and the one-argument
 * inflate also a null parent with attachToRoot false. Every field is final and set once, in the
 * order that subclasses pass the views to the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class RowLpCampaignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView deadlineTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView extensionTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters are in alphabetical order by field name rather than layout order, so callers must
   * pass bgImage first and titleTextView last; mixing up two TextViews compiles but swaps their
   * contents.
   */
  public RowLpCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, TextView deadlineTextView, TextView descriptionTextView,
      TextView extensionTextView, TextView subtitleTextView, TextView termsTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.deadlineTextView = deadlineTextView;
    this.descriptionTextView = descriptionTextView;
    this.extensionTextView = extensionTextView;
    this.subtitleTextView = subtitleTextView;
    this.termsTextView = termsTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RowLpCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowLpCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowLpCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated row.
    return ViewDataBinding.<RowLpCampaignBinding>inflateInternal(inflater, R.layout.row_lp_campaign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowLpCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLpCampaignBinding>inflateInternal(inflater, R.layout.row_lp_campaign, null, false, component);
  }

  public static RowLpCampaignBinding bind(@NonNull View view) {
    // Uses a null component; the view given must come from row_lp_campaign.
    return bind(view, null);
  }

  @Deprecated
  public static RowLpCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding to this campaign row type.
    return (RowLpCampaignBinding)bind(component, view, R.layout.row_lp_campaign);
  }
}
