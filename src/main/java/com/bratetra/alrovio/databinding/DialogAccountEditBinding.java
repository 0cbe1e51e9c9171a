/*
 * Exposes the account-edit dialog layout's ten views as typed fields: name, email and password
 * text inputs with their enclosing layouts, a checkbox, a terms-of-use text, a sign-up button and
 * a toolbar. Static inflate and bind methods create the binding. Each convenience overload passes
 * a null component to a deprecated overload that calls ViewDataBinding.inflateInternal or bind
 * with R.layout.dialog_account_edit and casts the result to this type. A subclass supplies the
 * views through the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DialogAccountEditBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonSignUp;
    @NonNull
    public final CheckBox checkboxInfo;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final TextView termOfUse;
    @NonNull
    public final Toolbar toolbarAccountEdit;

    /**
     * Parameters arrive in alphabetical field order and each is assigned once; a subclass must
     * pass them in exactly this order because several share a type, and a swap would compile but
     * bind the wrong view.
     */
    public DialogAccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonSignUp
        , CheckBox checkboxInfo
        , TextInputEditText emailEditText
        , TextInputLayout emailInputLayout
        , TextInputEditText nameEditText
        , TextInputLayout nameInputLayout
        , TextInputEditText passwordEditText
        , TextInputLayout passwordInputLayout
        , TextView termOfUse
        , Toolbar toolbarAccountEdit
    ) {
        // _localFieldCount sets how many observable slots the base class allocates for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSignUp = buttonSignUp;
        this.checkboxInfo = checkboxInfo;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.passwordEditText = passwordEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.termOfUse = termOfUse;
        this.toolbarAccountEdit = toolbarAccountEdit;
    }
    @NonNull
    public static DialogAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component.
                return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static DialogAccountEditBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // With no parent the dialog's tree is returned detached, ready to be set as content.
        return (DialogAccountEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_edit, null, false, component);
    }

    @NonNull
    public static DialogAccountEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component; root and attachToRoot pass through unchanged.
                return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @NonNull
    @Deprecated
    public static DialogAccountEditBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the tree is not
        // added to it.
        return (DialogAccountEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_edit, root, attachToRoot, component);
    }

    public static DialogAccountEditBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component.
                return bind(view, (Object) null);
    }

    @Deprecated
    public static DialogAccountEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of dialog_account_edit; the bind result is cast to this
        // type.
        return (DialogAccountEditBinding)bind(component, view, R.layout.dialog_account_edit);
    }
}
