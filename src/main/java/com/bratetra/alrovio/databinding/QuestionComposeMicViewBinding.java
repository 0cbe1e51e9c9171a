/*
 * Holds references to the views of the question_compose_mic_view layout: a mic Button, a
 * LinearLayout named micLayout and a TextView. Instances come from inflating that layout or from
 * binding an existing root. Every overload ends in DataBindingUtil with this layout resource, and
 * the result is cast to this type, whose subclass fills the final fields once. Overloads without a
 * component delegate to the overloads that take one.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class QuestionComposeMicViewBinding extends ViewDataBinding {
    /**
     * No binding variables are declared, so click handling and text changes are set on these views
     * by the caller.
     */
    public final Button micButton;
    public final LinearLayout micLayout;
    public final TextView textView6;

    protected QuestionComposeMicViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button micButton
        , LinearLayout micLayout
        , TextView textView6
        ) {
        // The count of observable fields that the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.micButton = micButton;
        this.micLayout = micLayout;
        this.textView6 = textView6;
    }

    public static QuestionComposeMicViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionComposeMicViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated views to root; false uses root only to build layout
        // parameters.
        return (QuestionComposeMicViewBinding)DataBindingUtil.inflate(inflater, R.layout.question_compose_mic_view, root, attachToRoot, bindingComponent);
    }
    public static QuestionComposeMicViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionComposeMicViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root.
        return (QuestionComposeMicViewBinding)DataBindingUtil.inflate(inflater, R.layout.question_compose_mic_view, null, false, bindingComponent);
    }
    public static QuestionComposeMicViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionComposeMicViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // view must be the root of an inflated question_compose_mic_view layout, since the cast
        // expects its matching binding class.
        return (QuestionComposeMicViewBinding)bind(bindingComponent, view, R.layout.question_compose_mic_view);
    }
   
}
