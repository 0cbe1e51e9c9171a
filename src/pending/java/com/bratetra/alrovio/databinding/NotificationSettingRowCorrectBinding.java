/*
 * Exposes the parts of notification_setting_row_correct: the binding of an included icons layout
 * and a label TextView. The constructor stores what a subclass found. The static inflate and bind
 * overloads each pass R.layout.notification_setting_row_correct to inflateInternal or the
 * library's bind before casting to this type. The non-deprecated overloads supply a null
 * component, so the library uses its default.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class NotificationSettingRowCorrectBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view: the icons row comes from an included layout, so its
     * views are reached through this object's own fields.
     */
    public final NotificationSettingRowIconsBinding notificationSettingRowIcons;
    public final TextView settingsLabelCorrect;

    public NotificationSettingRowCorrectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotificationSettingRowIconsBinding notificationSettingRowIcons, TextView settingsLabelCorrect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationSettingRowIcons = notificationSettingRowIcons;
        this.settingsLabelCorrect = settingsLabelCorrect;
    }
    public static NotificationSettingRowCorrectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static NotificationSettingRowCorrectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NotificationSettingRowCorrectBinding)inflateInternal(inflater, R.layout.notification_setting_row_correct, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, leaving the caller to attach the returned root.
     */
    public static NotificationSettingRowCorrectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static NotificationSettingRowCorrectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (NotificationSettingRowCorrectBinding)inflateInternal(inflater, R.layout.notification_setting_row_correct, null, false, bindingComponent);
    }
    public static NotificationSettingRowCorrectBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static NotificationSettingRowCorrectBinding bind(View view, Object bindingComponent) {
        return (NotificationSettingRowCorrectBinding)bind(bindingComponent, view, R.layout.notification_setting_row_correct);
    }

}
