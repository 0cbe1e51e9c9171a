/*
 * Declares the typed view holder for the dialog_premium_search layout, exposing a banner frame,
 * title and description text views, and two buttons as public final fields. Instances come from
 * the static inflate overloads, which build a new tree through ViewDataBinding.inflateInternal, or
 * from bind, which wraps a view already inflated from this layout. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that
 * take one explicitly. The constructor only stores the views handed in by the concrete subclass
 * and registers no contained binding, since there are no included layouts.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPremiumSearchBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout banner;
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    @androidx.annotation.NonNull
    public final android.widget.Button laterButton;
    /**
     * okButton is typed as AppCompatButton while laterButton is a plain Button, so
     * AppCompat-specific calls are only available on okButton.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton okButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    /**
     * Each argument is stored unchanged. The subclass reads them from its view map, where banner
     * is slot 1, title slot 2, description slot 3, laterButton slot 4 and okButton slot 5, so the
     * argument order differs from the slot order.
     */
    public DialogPremiumSearchBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.FrameLayout banner, android.widget.TextView description, android.widget.Button laterButton, androidx.appcompat.widget.AppCompatButton okButton, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.description = description;
        this.laterButton = laterButton;
        this.okButton = okButton;
        this.title = title;
    }
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.DialogPremiumSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent; parent may be null
        // when not attaching.
        return inflate(layoutInflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.DialogPremiumSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.DialogPremiumSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The fixed layout id decides what inflateInternal builds, and the result is cast to this
        // type.
        return (com.bratetra.alrovio.databinding.DialogPremiumSearchBinding)ViewDataBinding.inflateInternal(inflater, com.bratetra.alrovio.R.layout.dialog_premium_search, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.DialogPremiumSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root into a hierarchy, for example as dialog content.
        return (com.bratetra.alrovio.databinding.DialogPremiumSearchBinding)ViewDataBinding.inflateInternal(inflater, com.bratetra.alrovio.R.layout.dialog_premium_search,
                null, false, component);
    }
    /**
     * Wraps an existing view rather than inflating a new one, using the default component.
     */
    public static com.bratetra.alrovio.databinding.DialogPremiumSearchBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.bratetra.alrovio.databinding.DialogPremiumSearchBinding bind(@androidx.annotation.NonNull android.view.View view,
                                                                                 @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells the library which binding to create for the given view.
        return (com.bratetra.alrovio.databinding.DialogPremiumSearchBinding)bind(component, view, com.bratetra.alrovio.R.layout.dialog_premium_search);
    }
}
