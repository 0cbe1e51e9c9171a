/*
 * Typed handle for the problem settings row. It holds a nested NotificationSettingRowIconsBinding
 * for an included layout alongside a plain label TextView, both assigned once by the constructor.
 * The three non-deprecated factories each delegate to a deprecated overload with a null component.
 * Those overloads pass the notification_setting_row_problem layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result, so a caller reaches the included
 * icons row through notificationSettingRowIcons instead of through a View field.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingRowProblemBinding extends ViewDataBinding {
  @NonNull
  public final NotificationSettingRowIconsBinding notificationSettingRowIcons;

  @NonNull
  public final TextView settingsLabelProblem;

  /**
   * Subclasses supply the already-built included binding, not its root view; the Impl passes 1 as
   * _localFieldCount for it.
   */
  public NotificationSettingRowProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotificationSettingRowIconsBinding notificationSettingRowIcons,
      TextView settingsLabelProblem) {
    // The superclass sizes its observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSettingRowIcons = notificationSettingRowIcons;
    this.settingsLabelProblem = settingsLabelProblem;
  }

  @NonNull
  public static NotificationSettingRowProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Null component; attachToRoot decides whether root becomes the row's parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static NotificationSettingRowProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored at inflation.
    return inflate(inflater, null);
  }

  @NonNull
  public static NotificationSettingRowProblemBinding bind(@NonNull View view) {
    // The view must come from notification_setting_row_problem for the cast to hold.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingRowProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflating this layout also creates the included icons row; the result carries both bindings.
    return ViewDataBinding.<NotificationSettingRowProblemBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.notification_setting_row_problem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingRowProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NotificationSettingRowProblemBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.notification_setting_row_problem, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingRowProblemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Cast holds only when the view's layout is notification_setting_row_problem.
    return (NotificationSettingRowProblemBinding)bind(bindingComponent, view, com.bratetra.alrovio.R.layout.notification_setting_row_problem);
  }
}
