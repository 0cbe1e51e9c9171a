/*
 * Exposes the views of the activity_question_composer layout, along with the static calls that
 * create or attach its binding. The views are a toolbar, a title, a post button, a
 * FloatingHintView and a FrameLayout named composeFragment. The inflate and bind overloads pass
 * that layout id to DataBindingUtil and cast the result to this type, using the default component
 * unless one is supplied.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FloatingHintView;

public abstract class ActivitySymeRoBinding extends ViewDataBinding {

    
    /**
     * No field is declared for the root view; callers reach it through getRoot() from the base
     * class.
     */
    protected ActivitySymeRoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout composeFragment, Button postBtn, FloatingHintView questionPostButtonHint, TextView title, Toolbar toolbarComposerActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeFragment = composeFragment;
        this.postBtn = postBtn;
        this.questionPostButtonHint = questionPostButtonHint;
        this.title = title;
        this.toolbarComposerActivity = toolbarComposerActivity;
    }
    public final FrameLayout composeFragment;
    public final Button postBtn;
    public final FloatingHintView questionPostButtonHint;
    public final TextView title;
    public final Toolbar toolbarComposerActivity;
    public static ActivitySymeRoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySymeRoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id here is activity_question_composer; it does not follow the binding class
        // name.
        return (ActivitySymeRoBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_question_composer, root, attachToRoot, bindingComponent);
    }
    public static ActivitySymeRoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySymeRoBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attachment, the tree is returned detached.
        return (ActivitySymeRoBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_question_composer, null, false, bindingComponent);
    }
    public static ActivitySymeRoBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySymeRoBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated activity_question_composer tree.
        return (ActivitySymeRoBinding)bind(bindingComponent, view, R.layout.activity_question_composer);
    }
}
