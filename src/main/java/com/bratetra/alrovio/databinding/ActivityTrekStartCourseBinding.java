/*
 * Exposes the views of the activity_trek_start_course layout as typed fields and gives the static
 * entry points that create or attach a binding for it. The convenience inflate and bind overloads
 * pass a null component to their deprecated counterparts. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's resource id and cast the result to
 * this type; the concrete subclass fills the fields.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTrekStartCourseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityTrekSetting;
    @NonNull
    public final ScrollView bottomShadowContainer;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Fields are assigned once here and never change; _localFieldCount is the number of observable
     * slots the subclass tracks.
     */
    public ActivityTrekStartCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout activityTrekSetting
        , ScrollView bottomShadowContainer
        , FrameLayout fragmentContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityTrekSetting = activityTrekSetting;
        this.bottomShadowContainer = bottomShadowContainer;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityTrekStartCourseBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Same as the overload below with a null component.
                return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityTrekStartCourseBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // A null parent with attach set to false returns the inflated tree detached, with no
        // parent layout parameters applied to its root.
        return (ActivityTrekStartCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trek_start_course, null, false, component);
    }

    @NonNull
    public static ActivityTrekStartCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // With attachToRoot true and a non-null root, the inflated tree is added to root
                // before the binding is returned.
                return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityTrekStartCourseBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTrekStartCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trek_start_course, root, attachToRoot, component);
    }

    public static ActivityTrekStartCourseBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Delegates with a null component.
                return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivityTrekStartCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of this layout; the result of the shared bind lookup
        // is cast to this type.
        return (ActivityTrekStartCourseBinding)bind(component, view, R.layout.activity_trek_start_course);
    }
}
