/*
 * Gives typed access to the row_profile_edit_native_language layout. It exposes a FrameLayout
 * (backgoundView), a LinearLayout (foregroundView) and four TextViews as final fields. A subclass
 * passes each view to the protected constructor once. The static factories create instances by
 * inflating the layout or by binding an existing view through DataBindingUtil, falling back to the
 * default binding component when none is given.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class RowProfileEditNativeLanguageBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned only in the constructor, in the order its parameters
     * list them.
     */
    public final FrameLayout backgoundView;
    public final LinearLayout foregroundView;
    public final TextView icNative;
    public final TextView nativeLanguage;
    public final TextView nativeLanguageLevel;
    public final TextView textView29;

    /**
     * The parameter order is fixed, with nativeLanguageLevel before textView29; any subclass must
     * pass its mapped views in exactly this sequence or views land in the wrong fields.
     */
    protected RowProfileEditNativeLanguageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                  FrameLayout backgoundView, LinearLayout foregroundView, TextView icNative, TextView nativeLanguage,
                                                  TextView nativeLanguageLevel, TextView textView29) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgoundView = backgoundView;
        this.foregroundView = foregroundView;
        this.icNative = icNative;
        this.nativeLanguage = nativeLanguage;
        this.nativeLanguageLevel = nativeLanguageLevel;
        this.textView29 = textView29;
    }

    /**
     * attachToRoot decides whether the row is added to root; a non-null root also supplies layout
     * params for the inflated view.
     */
    public static RowProfileEditNativeLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RowProfileEditNativeLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowProfileEditNativeLanguageBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_profile_edit_native_language, root, attachToRoot, bindingComponent);
    }

    public static RowProfileEditNativeLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent with attach off, so the returned root view is not in any container until the
     * caller adds it.
     */
    public static RowProfileEditNativeLanguageBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowProfileEditNativeLanguageBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_profile_edit_native_language, null, false, bindingComponent);
    }

    public static RowProfileEditNativeLanguageBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so view must come from row_profile_edit_native_language.
     */
    public static RowProfileEditNativeLanguageBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowProfileEditNativeLanguageBinding) bind(bindingComponent, view, R.layout.row_profile_edit_native_language);
    }

}
