/*
 * Exposes the tutorial screen's views as typed fields: two page arrows, a start text, a ViewPager
 * and a ViewPagerIndicator custom view. Static inflate and bind methods create a binding for the
 * activity_trek_tutorial layout; each convenience overload forwards a null component to a
 * deprecated overload that calls ViewDataBinding.inflateInternal or bind with the layout id and
 * casts the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.ViewPagerIndicator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTrekTutorialBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView nextPageButton;
    @NonNull
    public final AppCompatImageView prevPageButton;
    @NonNull
    public final TextView startTrekText;
    @NonNull
    public final ViewPager tutorialViewPager;
    @NonNull
    public final ViewPagerIndicator tutorialViewPagerIndicator;

    /**
     * Fields are set once here, in the same order the subclass passes them.
     */
    public ActivityTrekTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView nextPageButton
        , AppCompatImageView prevPageButton
        , TextView startTrekText
        , ViewPager tutorialViewPager
        , ViewPagerIndicator tutorialViewPagerIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextPageButton = nextPageButton;
        this.prevPageButton = prevPageButton;
        this.startTrekText = startTrekText;
        this.tutorialViewPager = tutorialViewPager;
        this.tutorialViewPagerIndicator = tutorialViewPagerIndicator;
    }
    @NonNull
    public static ActivityTrekTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component.
                return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityTrekTutorialBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates without a parent, so the tree is returned detached.
        return (ActivityTrekTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trek_tutorial, null, false, component);
    }

    @NonNull
    public static ActivityTrekTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component; root and attachToRoot pass through unchanged.
                return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityTrekTutorialBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root; when false root only supplies
        // layout parameters.
        return (ActivityTrekTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trek_tutorial, root, attachToRoot, component);
    }

    public static ActivityTrekTutorialBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component.
                return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivityTrekTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout; the returned binding is cast to this type.
        return (ActivityTrekTutorialBinding)bind(component, view, R.layout.activity_trek_tutorial);
    }
}
