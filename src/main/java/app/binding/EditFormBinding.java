/*
 * Holds the views of an edit form: two text inputs, a label, a spinner, an image-attachment
 * button, and two nested bindings for a toolbar and a category view. Subclasses supply every view
 * through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {
  public final AbstractAudioThumbnailBinding categoryView;

  public final EditText inputView;

  public final TextView labelView;

  public final EditText secondInputView;

  public final ToolbarActivityBinding toolbar;

  public final Spinner spinner;

  /** The button that attaches an image to the form. */
  public final View imageAttachmentButton;

  public EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      AbstractAudioThumbnailBinding categoryView, EditText inputView, TextView labelView,
      EditText secondInputView, ToolbarActivityBinding toolbar, Spinner spinner,
      View imageAttachmentButton) {
    // Reserves two observable local fields in the base. The form has two nested bindings, unlike
    // the single-view bindings here that pass 0.
    super(bindingComponent, root, 2);
    this.categoryView = categoryView;
    this.inputView = inputView;
    this.labelView = labelView;
    this.secondInputView = secondInputView;
    this.toolbar = toolbar;
    this.spinner = spinner;
    this.imageAttachmentButton = imageAttachmentButton;
  }
}
