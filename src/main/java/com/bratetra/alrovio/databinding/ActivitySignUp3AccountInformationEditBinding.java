/*
 * Gives typed access to the views of the activity_sign_up3_account_information_edit layout through
 * six final view references set once in the constructor. It also provides static factories that
 * either inflate that layout or wrap a view already inflated from it. Each overload without a
 * DataBindingComponent fetches DataBindingUtil's default component and forwards to its sibling
 * that takes one, so every path ends in one of three methods that name the layout resource.
 */
package com.bratetra.alrovio.databinding;

import com.bratetra.alrovio.R;

public abstract class ActivitySignUp3AccountInformationEditBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * The concrete subclass passes the layout's root FrameLayout here; the other five fields
     * receive the views it finds by id.
     */
    public final android.widget.FrameLayout activitySignUp2NativeLanguageSelect;
    public final android.widget.TextView emailSignUpButton;
    public final android.widget.Button fbSignUpButton;
    public final android.widget.FrameLayout progressContainer;
    public final androidx.appcompat.widget.Toolbar toolbarSignUp3;
    public final android.widget.Button twSignUpButton;

    /**
     * Protected so only a subclass can build it; _localFieldCount tells the base class how many
     * observable fields it will watch, and the concrete subclass passes 0.
     */
    protected ActivitySignUp3AccountInformationEditBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout activitySignUp2NativeLanguageSelect
        , android.widget.TextView emailSignUpButton
        , android.widget.Button fbSignUpButton
        , android.widget.FrameLayout progressContainer
        , androidx.appcompat.widget.Toolbar toolbarSignUp3
        , android.widget.Button twSignUpButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySignUp2NativeLanguageSelect = activitySignUp2NativeLanguageSelect;
        this.emailSignUpButton = emailSignUpButton;
        this.fbSignUpButton = fbSignUpButton;
        this.progressContainer = progressContainer;
        this.toolbarSignUp3 = toolbarSignUp3;
        this.twSignUpButton = twSignUpButton;
    }

    /**
     * attachToRoot has LayoutInflater's meaning: true adds the inflated tree to root, false only
     * uses root for layout parameters.
     */
    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySignUp3AccountInformationEditBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up3_account_information_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root view is detached and the caller
        // must add it to a hierarchy.
        return (ActivitySignUp3AccountInformationEditBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sign_up3_account_information_edit, null, false, bindingComponent);
    }

    public static ActivitySignUp3AccountInformationEditBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUp3AccountInformationEditBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view tree instead of inflating, and the layout id lets the base class
        // pick the binding class for that layout.
        return (ActivitySignUp3AccountInformationEditBinding)bind(bindingComponent, view, R.layout.activity_sign_up3_account_information_edit);
    }
}
