/*
 * Exposes the views of the activity_sign_up1_interested_language_select layout as final fields,
 * and supplies the static calls that create or attach a binding for it. The inflate overloads turn
 * the layout into a view tree through DataBindingUtil. DataBindingUtil builds the concrete
 * subclass, which finds each view and hands it to the protected constructor. bind does the same
 * for a tree that is already inflated. Overloads without a DataBindingComponent use
 * DataBindingUtil's default component.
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

/**
 * Binding for the interested-language sign-up layout; buttonAddIxbeVo is kept as a plain
 * View, not a Button.
 */
public abstract class ActivitySignUp1InterestedLanguageSelectBinding extends ViewDataBinding {

    
    /**
     * Only subclasses call this, after they have found each view in the tree. The fields are set
     * once here and never reassigned, so every reference stays tied to that one inflated tree.
     * _localFieldCount tells the base class how many observable sources it must track.
     */
    protected ActivitySignUp1InterestedLanguageSelectBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout activitySignUp1InterestedLanguageSelect, View buttonAddIxbeVo, Button buttonNext, TextView editableDescription, RecyclerView rvInterestedLanguage, Toolbar toolbarSignUp1InterestedLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySignUp1InterestedLanguageSelect = activitySignUp1InterestedLanguageSelect;
        this.buttonAddIxbeVo = buttonAddIxbeVo;
        this.buttonNext = buttonNext;
        this.editableDescription = editableDescription;
        this.rvInterestedLanguage = rvInterestedLanguage;
        this.toolbarSignUp1InterestedLanguage = toolbarSignUp1InterestedLanguage;
    }
    public final LinearLayout activitySignUp1InterestedLanguageSelect;
    public final View buttonAddIxbeVo;
    public final Button buttonNext;
    public final TextView editableDescription;
    public final RecyclerView rvInterestedLanguage;
    public final Toolbar toolbarSignUp1InterestedLanguage;
    public static ActivitySignUp1InterestedLanguageSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp1InterestedLanguageSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast is needed because DataBindingUtil returns the general ViewDataBinding type; the
        // layout id decides which subclass it builds.
        return (ActivitySignUp1InterestedLanguageSelectBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up1_interested_language_select, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignUp1InterestedLanguageSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp1InterestedLanguageSelectBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent and false returns the new tree unattached, so layout params a
        // parent would supply are not applied until the caller adds the tree somewhere.
        return (ActivitySignUp1InterestedLanguageSelectBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up1_interested_language_select, null, false, bindingComponent);
    }
    public static ActivitySignUp1InterestedLanguageSelectBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUp1InterestedLanguageSelectBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the base bind which layout the given view is expected to come from,
        // and so which binding class to build.
        return (ActivitySignUp1InterestedLanguageSelectBinding)bind(bindingComponent, view, R.layout.activity_sign_up1_interested_language_select);
    }
}
