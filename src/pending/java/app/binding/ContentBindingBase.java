/*
 * Wraps one nested question detail binding as a final field. The 1 passed up tells the base to
 * track one local observable field.
 */
package app.binding;

import android.view.View;

public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {
  public final QuestionDetailBinding2 contentBinding;

  public ContentBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      QuestionDetailBinding2 contentBinding) {
    super(bindingComponent, root_, 1);
    this.contentBinding = contentBinding;
  }
}
