/*
 * Exposes the views of activity_sign_up2_native_language_select. The add-language control is an
 * included layout, held as its own ProfileEditAddNativeLanguageBinding rather than as a view. The
 * static inflate and bind overloads go through DataBindingUtil with this layout's id, using the
 * default component unless one is given. DataBindingUtil builds the concrete subclass, whose
 * constructor fills the fields here. Because one field is a nested binding, the parent registers
 * it so that the two bindings rebind together.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class ActivitySignUp2NativeLanguageSelectBinding extends ViewDataBinding {

    
    protected ActivitySignUp2NativeLanguageSelectBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout activitySignUp2NativeLanguageSelect, ProfileEditAddNativeLanguageBinding buttonAddNativeLanguage, Button buttonNext, TextView editableDescription, RecyclerView rvNativeLanguage, Toolbar toolbarSignUp2NativeLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySignUp2NativeLanguageSelect = activitySignUp2NativeLanguageSelect;
        this.buttonAddNativeLanguage = buttonAddNativeLanguage;
        // Registering the included binding makes this binding its container, so a rebind the child
        // requests is routed through this parent rather than run as a separate pass.
        setContainedBinding(this.buttonAddNativeLanguage);
        this.buttonNext = buttonNext;
        this.editableDescription = editableDescription;
        this.rvNativeLanguage = rvNativeLanguage;
        this.toolbarSignUp2NativeLanguage = toolbarSignUp2NativeLanguage;
    }
    public final LinearLayout activitySignUp2NativeLanguageSelect;
    /**
     * Callers reach the included layout's views through this binding's own fields, not through a
     * View.
     */
    public final ProfileEditAddNativeLanguageBinding buttonAddNativeLanguage;
    public final Button buttonNext;
    public final TextView editableDescription;
    public final RecyclerView rvNativeLanguage;
    public final Toolbar toolbarSignUp2NativeLanguage;
    public static ActivitySignUp2NativeLanguageSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp2NativeLanguageSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // root may be null; then there is no parent to attach to, whatever attachToRoot says.
        return (ActivitySignUp2NativeLanguageSelectBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up2_native_language_select, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignUp2NativeLanguageSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp2NativeLanguageSelectBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySignUp2NativeLanguageSelectBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up2_native_language_select, null, false, bindingComponent);
    }
    public static ActivitySignUp2NativeLanguageSelectBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp2NativeLanguageSelectBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the base bind which binding class to build for the view.
        return (ActivitySignUp2NativeLanguageSelectBinding)bind(bindingComponent, view, R.layout.activity_sign_up2_native_language_select);
    }
}
