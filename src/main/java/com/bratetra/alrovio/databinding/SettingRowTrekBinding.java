/*
 * Holds typed references to the premium settings row views and offers the ways to get a binding
 * for the setting_row_trek layout. Every inflate and bind overload ends in one of the two
 * deprecated forms. Those pass the layout id to ViewDataBinding and then return or cast its
 * result. The view fields are assigned once in the constructor and never change afterwards.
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

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class SettingRowTrekBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout premiumRow;
    @NonNull
    public final TextView settingsLabelPremium;
    @NonNull
    public final LinearLayout trekSetting;

    /**
     * Receives views that a subclass has already found, and stores each one as given.
     * _localFieldCount is passed straight through to ViewDataBinding.
     */
    public SettingRowTrekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout premiumRow
        , TextView settingsLabelPremium
        , LinearLayout trekSetting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.premiumRow = premiumRow;
        this.settingsLabelPremium = settingsLabelPremium;
        this.trekSetting = trekSetting;
    }

    @NonNull
    public static SettingRowTrekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the four-argument form below, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SettingRowTrekBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With no parent, the layout is inflated detached. The two-argument form calls
        // inflateInternal with root null and attachToRoot false.
        return inflate(inflater, null);
    }


    @Deprecated
    @NonNull
    public static SettingRowTrekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.setting_row_trek, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SettingRowTrekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.setting_row_trek, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating new views.
     */
    public static SettingRowTrekBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static SettingRowTrekBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from setting_row_trek, the same layout id passed to
        // ViewDataBinding.bind.
        return (SettingRowTrekBinding) ViewDataBinding.bind(component, view, R.layout.setting_row_trek);
    }
}
