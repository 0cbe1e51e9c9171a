/*
 * Declares the typed view holder for the fragment_native_language_select layout: an included
 * add-language binding, a restriction text view and a RecyclerView, all as public final fields.
 * The constructor registers the included binding with setContainedBinding so it is tied to this
 * parent. The static inflate overloads build a new tree via ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from this layout. Forms without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take one.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNativeLanguageSelectBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout rather than a plain view, so the views inside it
     * are reached through this object.
     */
    @androidx.annotation.NonNull
    public final com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBinding buttonAddNativeLanguage;
    @androidx.annotation.NonNull
    public final android.widget.TextView nativeLanguageRestriction;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNativeLanguage;
    /**
     * The subclass passes these from slots 1, 2 and 3 of its view map, in the same order as the
     * parameters.
     */
    public FragmentNativeLanguageSelectBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBinding buttonAddNativeLanguage, android.widget.TextView nativeLanguageRestriction, androidx.recyclerview.widget.RecyclerView rvNativeLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddNativeLanguage = buttonAddNativeLanguage;
        // Runs right after the assignment so the child is linked before use; the subclass relies
        // on this link when it forwards invalidateAll and executeBindings.
        setContainedBinding(this.buttonAddNativeLanguage);
        this.nativeLanguageRestriction = nativeLanguageRestriction;
        this.rvNativeLanguage = rvNativeLanguage;
    }
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent; parent may be null
        // when not attaching.
        return inflate(layoutInflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The fixed layout id decides what inflateInternal builds, and the result is cast to this
        // type.
        return (com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding)ViewDataBinding.inflateInternal(inflater, com.bratetra.alrovio.R.layout.fragment_native_language_select, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller, typically a fragment's
        // view creation, must attach the returned root itself.
        return (com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding)ViewDataBinding.inflateInternal(inflater, com.bratetra.alrovio.R.layout.fragment_native_language_select,
                null, false, component);
    }
    public static com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an existing view rather than inflating a new one, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding bind(@androidx.annotation.NonNull android.view.View view,
                                                                                         @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells the library which binding to create for the given view.
        return (com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding)bind(component, view, com.bratetra.alrovio.R.layout.fragment_native_language_select);
    }
}
