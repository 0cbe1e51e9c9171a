package com.bratetra.alrovio.databinding;

import com.bratetra.alrovio.R;

/**
 * Binding for activity_sign_up3_account_information_edit; exposes one final field per view with an
 * id, all set once in the constructor.
 */
public abstract class ActivitySignUp3AccountInformationEditBinding extends android.databinding.ViewDataBinding  {

    public final android.widget.FrameLayout activitySignUp2NativeLanguageSelect;
    public final android.widget.TextView emailSignUpButton;
    public final android.widget.Button fbSignUpButton;
    public final android.widget.FrameLayout progressContainer;
    public final android.support.v7.widget.Toolbar toolbarSignUp3;
    public final android.widget.Button twSignUpButton;

    /**
     * The view arguments must arrive in the order the subclass resolves them; a swapped pair
     * compiles as long as the types match.
     */
    protected ActivitySignUp3AccountInformationEditBinding(android.databinding.f _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout activitySignUp2NativeLanguageSelect
        , android.widget.TextView emailSignUpButton
        , android.widget.Button fbSignUpButton
        , android.widget.FrameLayout progressContainer
        , android.support.v7.widget.Toolbar toolbarSignUp3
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

    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component taken from g.a().
        return inflate(inflater, root, attachToRoot, android.databinding.g.a());
    }

    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.f bindingComponent) {
        // The cast depends on this layout producing this binding type.
        return (ActivitySignUp3AccountInformationEditBinding)android.databinding.g.a(inflater, R.layout.activity_sign_up3_account_information_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.g.a());
    }

    public static ActivitySignUp3AccountInformationEditBinding inflate(android.view.LayoutInflater inflater, android.databinding.f bindingComponent) {
        // Inflates without a parent and does not attach the result.
        return (ActivitySignUp3AccountInformationEditBinding)android.databinding.g.a(inflater, R.layout.activity_sign_up3_account_information_edit, null, false, bindingComponent);
    }

    public static ActivitySignUp3AccountInformationEditBinding bind(android.view.View view) {
        return bind(view, android.databinding.g.a());
    }

    public static ActivitySignUp3AccountInformationEditBinding bind(android.view.View view, android.databinding.f bindingComponent) {
        // Binds a view that is already inflated; the view must come from this layout.
        return (ActivitySignUp3AccountInformationEditBinding)bind(bindingComponent, view, R.layout.activity_sign_up3_account_information_edit);
    }
}
