/*
 * Wraps the question_compose_edittext layout and exposes its single EditText. The binding is
 * created by inflating that layout or by binding an existing root. Every overload funnels into
 * DataBindingUtil with this layout resource and casts the result, and overloads without a
 * component pass the default one. The concrete subclass assigns the field once, in its
 * constructor.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bratetra.alrovio.R;

public abstract class QuestionComposeEdittextBinding extends ViewDataBinding {
    /**
     * Found by id questionEditText under a LinearLayout root; callers read and write its text
     * directly, since no binding variables exist.
     */
    public final EditText questionEditText;

    protected QuestionComposeEdittextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText questionEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionEditText = questionEditText;
    }

    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot true adds the layout to root immediately; false uses root only for layout
        // parameters.
        return (QuestionComposeEdittextBinding)DataBindingUtil.inflate(inflater, R.layout.question_compose_edittext, root, attachToRoot, bindingComponent);
    }
    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller places the returned root itself.
        return (QuestionComposeEdittextBinding)DataBindingUtil.inflate(inflater, R.layout.question_compose_edittext, null, false, bindingComponent);
    }
    public static QuestionComposeEdittextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionComposeEdittextBinding bind(View view, DataBindingComponent bindingComponent) {
        // view must be the root of an inflated question_compose_edittext layout, as the cast
        // expects its matching binding class.
        return (QuestionComposeEdittextBinding)bind(bindingComponent, view, R.layout.question_compose_edittext);
    }
   
}
