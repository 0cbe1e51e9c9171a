package com.bratetra.alrovio.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.f;
import android.databinding.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bratetra.alrovio.R;

/**
 * Exposes the compose text field; the root LinearLayout stays private in the subclass.
 */
public abstract class QuestionComposeEdittextBinding extends ViewDataBinding {
    public final EditText questionEditText;

    protected QuestionComposeEdittextBinding(f _bindingComponent, View _root, int _localFieldCount
        , EditText questionEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionEditText = questionEditText;
    }

    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, g.a());
    }
    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, f bindingComponent) {
        // Returns this binding type only when the layout is the compose edit text layout.
        return (QuestionComposeEdittextBinding)g.a(inflater, R.layout.question_compose_edittext, root, attachToRoot, bindingComponent);
    }
    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, g.a());
    }
    public static QuestionComposeEdittextBinding inflate(LayoutInflater inflater, f bindingComponent) {
        // With null parent and no attach, the caller adds the root view itself.
        return (QuestionComposeEdittextBinding)g.a(inflater, R.layout.question_compose_edittext, null, false, bindingComponent);
    }
    public static QuestionComposeEdittextBinding bind(View view) {
        return bind(view, g.a());
    }
    public static QuestionComposeEdittextBinding bind(View view, f bindingComponent) {
        // Fails with a cast error if the view came from another layout.
        return (QuestionComposeEdittextBinding)bind(bindingComponent, view, R.layout.question_compose_edittext);
    }
   
}
