/*
 * Typed handle for the timezone settings row: the label TextView, the enclosing LinearLayout and
 * the value TextView, each assigned once in the constructor. The three non-deprecated factories
 * each delegate to a deprecated overload with a null component. Those overloads pass the
 * notification_setting_row_timezone layout id to ViewDataBinding.inflateInternal or bind and cast
 * the result to this type, so callers receive a concrete subclass built from that layout.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingRowTimezoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingsLabelTimezone;

  @NonNull
  public final LinearLayout settingsLayoutTimezone;

  @NonNull
  public final TextView settingsTextTimezone;

  /**
   * Called by a subclass with views it has already located; the order here must match the order in
   * which the subclass casts its binding slots.
   */
  public NotificationSettingRowTimezoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingsLabelTimezone, LinearLayout settingsLayoutTimezone,
      TextView settingsTextTimezone) {
    // _localFieldCount sizes the table of observed fields kept by the superclass; the Impl in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsLabelTimezone = settingsLabelTimezone;
    this.settingsLayoutTimezone = settingsLayoutTimezone;
    this.settingsTextTimezone = settingsTextTimezone;
  }

  @NonNull
  public static NotificationSettingRowTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; the parent is used for layout params and, if attachToRoot is
    // true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static NotificationSettingRowTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to inflateInternal with no parent and attachToRoot false, so LayoutInflater ignores
    // the root view's layout_ attributes.
    return inflate(inflater, null);
  }

  @NonNull
  public static NotificationSettingRowTimezoneBinding bind(@NonNull View view) {
    // The view must have been inflated from notification_setting_row_timezone, since the result is
    // cast to this type.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingRowTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NotificationSettingRowTimezoneBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.notification_setting_row_timezone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingRowTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NotificationSettingRowTimezoneBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.notification_setting_row_timezone, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingRowTimezoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view's layout matches notification_setting_row_timezone.
    return (NotificationSettingRowTimezoneBinding)bind(bindingComponent, view, com.bratetra.alrovio.R.layout.notification_setting_row_timezone);
  }
}
