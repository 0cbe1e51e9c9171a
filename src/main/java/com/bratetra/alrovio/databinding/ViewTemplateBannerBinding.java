/*
 * Declares the banner binding's two views and the static entry points that produce it. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call inflateInternal with the view_template_banner layout and cast the result.
 * bind does the same for a view that already exists.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class ViewTemplateBannerBinding extends ViewDataBinding {

    public final TextView questionUntilLabel;
    public final RelativeLayout questionUntilLayout;

    /**
     * Subclasses pass the views they have already found; questionUntilLayout is the root and
     * questionUntilLabel its child.
     */
    public ViewTemplateBannerBinding(Object component, View view, int visible, TextView questionUntilLabel, RelativeLayout questionUntilLayout) {
        super(component, view, visible);
        this.questionUntilLabel = questionUntilLabel;
        this.questionUntilLayout = questionUntilLayout;
    }

    public static ViewTemplateBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTemplateBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewTemplateBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_template_banner, root, attachToRoot,
            component);
    }

    /**
     * Passes no parent and false for attaching, so the layout comes back detached and gets no
     * layout parameters from a parent.
     */
    public static ViewTemplateBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTemplateBannerBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewTemplateBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_template_banner,
                                                                    null, false, component);
    }

    /**
     * Expects a view inflated from view_template_banner, since the result is cast to this binding
     * type.
     */
    public static ViewTemplateBannerBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTemplateBannerBinding bind(View view, Object component) {
        return (ViewTemplateBannerBinding) ViewDataBinding.bind(component, view, R.layout.view_template_banner);
    }
}
