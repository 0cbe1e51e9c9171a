/*
 * Holds the views of the activity_sign_up1_language_select layout and offers static inflate and
 * bind calls that produce a binding for it. The screen holds two FrameLayout containers,
 * nativeLanguageSelectFragmentContainer and ixbeVoSelectFragmentContainer, along with a toolbar, a
 * description text and a next button. Every overload funnels into DataBindingUtil with this
 * layout's id. Those without a component argument use DataBindingUtil's default component.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class ActivitySignUp1LanguageSelectBinding extends ViewDataBinding {

    
    /**
     * Subclasses pass the views in this parameter order after finding them in the inflated tree.
     * The root LinearLayout is stored under the field name
     * activitySignUp1InterestedLanguageSelect, so code reaching this screen's root uses that name.
     */
    protected ActivitySignUp1LanguageSelectBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout activitySignUp1InterestedLanguageSelect, Button buttonNext, TextView editableDescription, FrameLayout nativeLanguageSelectFragmentContainer, FrameLayout ixbeVoSelectFragmentContainer, Toolbar toolbarSignUp1LanguageSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySignUp1InterestedLanguageSelect = activitySignUp1InterestedLanguageSelect;
        this.buttonNext = buttonNext;
        this.editableDescription = editableDescription;
        this.nativeLanguageSelectFragmentContainer = nativeLanguageSelectFragmentContainer;
        this.ixbeVoSelectFragmentContainer = ixbeVoSelectFragmentContainer;
        this.toolbarSignUp1LanguageSelector = toolbarSignUp1LanguageSelector;
    }
    public final LinearLayout activitySignUp1InterestedLanguageSelect;
    public final Button buttonNext;
    public final TextView editableDescription;
    public final FrameLayout nativeLanguageSelectFragmentContainer;
    public final FrameLayout ixbeVoSelectFragmentContainer;
    public final Toolbar toolbarSignUp1LanguageSelector;
    public static ActivitySignUp1LanguageSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root right away, or whether root
        // is only used to compute layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp1LanguageSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySignUp1LanguageSelectBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up1_language_select, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignUp1LanguageSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp1LanguageSelectBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the tree comes back detached.
        return (ActivitySignUp1LanguageSelectBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up1_language_select, null, false, bindingComponent);
    }
    public static ActivitySignUp1LanguageSelectBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp1LanguageSelectBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view instead of creating a new tree.
        return (ActivitySignUp1LanguageSelectBinding)bind(bindingComponent, view, R.layout.activity_sign_up1_language_select);
    }
}
