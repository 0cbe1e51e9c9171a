/*
 * Exposes the header image and OK button of the dialog_recording_tutorial layout. It provides
 * static methods to inflate that layout or bind a view already inflated from it. Each overload
 * lacking a DataBindingComponent forwards with DataBindingUtil's default one, so all paths end in
 * three methods that name the layout.
 */
package com.bratetra.alrovio.databinding;

import com.bratetra.alrovio.R;

public abstract class DialogRecordingTutorialBinding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.ImageView headerImage;
    public final androidx.appcompat.widget.AppCompatButton okButton;

    /**
     * The concrete subclass supplies both views from its bindings array and passes 0 observable
     * fields.
     */
    protected DialogRecordingTutorialBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView headerImage
        , androidx.appcompat.widget.AppCompatButton okButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.okButton = okButton;
    }

    /**
     * attachToRoot true adds the inflated tree to root; false only borrows root's layout
     * parameters.
     */
    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (DialogRecordingTutorialBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_recording_tutorial, root, attachToRoot, bindingComponent);
    }

    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogRecordingTutorialBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Null parent and no attaching, so the returned root is not yet in any hierarchy.
        return (DialogRecordingTutorialBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_recording_tutorial, null, false, bindingComponent);
    }

    public static DialogRecordingTutorialBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogRecordingTutorialBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (DialogRecordingTutorialBinding)bind(bindingComponent, view, R.layout.dialog_recording_tutorial);
    }
}
