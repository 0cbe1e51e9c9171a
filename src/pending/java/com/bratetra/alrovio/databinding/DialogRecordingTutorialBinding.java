package com.bratetra.alrovio.databinding;

import com.bratetra.alrovio.R;

/**
 * Binding for dialog_recording_tutorial; exposes the header image and the OK button, but not the
 * root.
 */
public abstract class DialogRecordingTutorialBinding extends android.databinding.ViewDataBinding  {

    public final android.widget.ImageView headerImage;
    public final android.support.v7.widget.AppCompatButton okButton;

    /**
     * The views must be passed in the order the subclass uses: headerImage, then okButton.
     */
    protected DialogRecordingTutorialBinding(android.databinding.f _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView headerImage
        , android.support.v7.widget.AppCompatButton okButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.okButton = okButton;
    }

    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from g.a().
        return inflate(inflater, root, attachToRoot, android.databinding.g.a());
    }

    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.f bindingComponent) {
        // The cast depends on this layout producing this binding type.
        return (DialogRecordingTutorialBinding)android.databinding.g.a(inflater, R.layout.dialog_recording_tutorial, root, attachToRoot, bindingComponent);
    }

    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.g.a());
    }

    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater, android.databinding.f bindingComponent) {
        // The inflated view is created without a parent and is not attached.
        return (DialogRecordingTutorialBinding)android.databinding.g.a(inflater, R.layout.dialog_recording_tutorial, null, false, bindingComponent);
    }

    public static DialogRecordingTutorialBinding bind(android.view.View view) {
        return bind(view, android.databinding.g.a());
    }

    public static DialogRecordingTutorialBinding bind(android.view.View view, android.databinding.f bindingComponent) {
        // Binds an existing view, which must be inflated from dialog_recording_tutorial.
        return (DialogRecordingTutorialBinding)bind(bindingComponent, view, R.layout.dialog_recording_tutorial);
    }
}
