/*
 * Declares the typed view fields of the logged-out course start layout and the static entry points
 * that create its binding. A subclass does the view mapping and the rebind work. inflate and bind
 * both go through ViewDataBinding with the default component and this layout's id. They return
 * whatever binding is registered for that layout, cast to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of fragment_trek_start_course: the course summary and the four sign-in buttons the
 * logged-out course start screen (ui/loggedout/TrekStartCourseFragment) reads.
 */
public abstract class FragmentTrekStartCourseBinding extends ViewDataBinding {
    @NonNull
    public final Button facebookLoginButton;
    @NonNull
    public final Button lang8LoginButton;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final TextView textCourse;
    @NonNull
    public final Button twitterLoginButton;

    /**
     * Only stores the views it is given. A subclass casts them from the mapped slots and passes
     * them in this order: facebook, lang8, sign-up, course text, twitter.
     */
    public FragmentTrekStartCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button facebookLoginButton
        , Button lang8LoginButton
        , Button signUpButton
        , TextView textCourse
        , Button twitterLoginButton
    ) {
        // _localFieldCount is the number of observed fields that the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.facebookLoginButton = facebookLoginButton;
        this.lang8LoginButton = lang8LoginButton;
        this.signUpButton = signUpButton;
        this.textCourse = textCourse;
        this.twitterLoginButton = twitterLoginButton;
    }

    @NonNull
    public static FragmentTrekStartCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_trek_start_course with the default component and
        // returns its registered binding, typed through the type argument.
        return ViewDataBinding.<FragmentTrekStartCourseBinding>inflateInternal(inflater, R.layout.fragment_trek_start_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTrekStartCourseBinding bind(@NonNull View view) {
        // Creates the binding registered for this layout id on the given view. The cast fails if
        // the view was inflated from a different layout.
        return (FragmentTrekStartCourseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_trek_start_course);
    }
}
