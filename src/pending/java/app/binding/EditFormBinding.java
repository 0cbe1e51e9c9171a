package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Observes two fields, matching the two nested bindings: the category view and the toolbar.
 */
public abstract class EditFormBinding extends u5.i_2 {
  public final AbstractAudioThumbnailBinding categoryView;

  public final EditText inputView;

  public final TextView labelView;

  public final EditText secondInputView;

  public final ToolbarActivityBinding toolbar;

  public final Spinner spinner;

  public EditFormBinding(u5.c_2 bindingComponent, View root,
      AbstractAudioThumbnailBinding categoryView, EditText inputView, TextView labelView,
      EditText secondInputView, ToolbarActivityBinding toolbar, Spinner spinner) {
    super(2, root, bindingComponent);
    this.categoryView = categoryView;
    this.inputView = inputView;
    this.labelView = labelView;
    this.secondInputView = secondInputView;
    this.toolbar = toolbar;
    this.spinner = spinner;
  }
}
