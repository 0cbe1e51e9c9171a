/*
 * Exposes the three views of notification_setting_row_delivery_time as typed fields and creates
 * bindings for that layout. The constructor only stores the references a subclass hands to it.
 * Every inflate and bind overload reaches inflateInternal or the library's bind with
 * R.layout.notification_setting_row_delivery_time and casts the result to this type. The
 * non-deprecated forms pass a null component, which the library treats as its default.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class NotificationSettingRowDeliveryTimeBinding extends ViewDataBinding {
    public final TextView settingsLabelDeliveryTime;
    /**
     * The row's LinearLayout is kept as a field so callers can reach the container as well as the
     * two TextViews.
     */
    public final LinearLayout settingsLayoutDeliveryTime;
    public final TextView settingsTextDeliveryTime;

    public NotificationSettingRowDeliveryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView settingsLabelDeliveryTime, LinearLayout settingsLayoutDeliveryTime
        , TextView settingsTextDeliveryTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsLabelDeliveryTime = settingsLabelDeliveryTime;
        this.settingsLayoutDeliveryTime = settingsLayoutDeliveryTime;
        this.settingsTextDeliveryTime = settingsTextDeliveryTime;
    }
    public static NotificationSettingRowDeliveryTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static NotificationSettingRowDeliveryTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NotificationSettingRowDeliveryTimeBinding)inflateInternal(inflater, R.layout.notification_setting_row_delivery_time, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root is left unattached and keeps no layout parameters
     * derived from a parent.
     */
    public static NotificationSettingRowDeliveryTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static NotificationSettingRowDeliveryTimeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (NotificationSettingRowDeliveryTimeBinding)inflateInternal(inflater, R.layout.notification_setting_row_delivery_time, null, false, bindingComponent);
    }
    /**
     * Use on a view already inflated from this layout; the cast holds only if the library maps
     * that view's layout to this binding type.
     */
    public static NotificationSettingRowDeliveryTimeBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static NotificationSettingRowDeliveryTimeBinding bind(View view, Object bindingComponent) {
        return (NotificationSettingRowDeliveryTimeBinding)bind(bindingComponent, view, R.layout.notification_setting_row_delivery_time);
    }

}
