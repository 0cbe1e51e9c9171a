/*
 * Declares the typed view holder for the activity_introduce_premiun layout: a frame layout and an
 * included toolbar binding, both exposed as public final fields. The static inflate overloads
 * build a new view tree from that layout through ViewDataBinding.inflateInternal, while bind wraps
 * a view that was already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. The
 * concrete subclass resolves the views and hands them to the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityIntroducePremiunBinding extends ViewDataBinding {
    /**
     * Frame from the layout, which the subclass reads from slot 2 of its view map.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout fragmentContainer;
    /**
     * Binding object of the included toolbar layout rather than a plain view, so the toolbar's own
     * views are reached through it.
     */
    @androidx.annotation.NonNull
    public final app.binding.ToolbarActivityBinding toolbarWithShadow;
    public ActivityIntroducePremiunBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer, app.binding.ToolbarActivityBinding toolbarWithShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbarWithShadow = toolbarWithShadow;
        // Runs right after the field is assigned so the child is linked to this binding, which the
        // subclass relies on when it forwards invalidateAll and executeBindings to the toolbar.
        setContainedBinding(this.toolbarWithShadow);
    }
    /**
     * When attachToParent is true, the inflated root is added to parent; parent may be null when
     * not attaching.
     */
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The fixed layout id decides what inflateInternal builds, and the result is cast to this
        // type.
        return (com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding)ViewDataBinding.inflateInternal(inflater, com.bratetra.alrovio.R.layout.activity_introduce_premiun, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.Nullable
    public static com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding)ViewDataBinding.inflateInternal(inflater, com.bratetra.alrovio.R.layout.activity_introduce_premiun,
                null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating a new one, using the default component.
     */
    public static com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding bind(@androidx.annotation.NonNull android.view.View view,
                                                                                  @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells the library which binding to create for the given view.
        return (com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding)bind(component, view, com.bratetra.alrovio.R.layout.activity_introduce_premiun);
    }
}
