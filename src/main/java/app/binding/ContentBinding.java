/*
 * Abstract holder wrapping one nested TwoTextBinding3; the parent is told of one observable field,
 * which matches that single nested binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ContentBinding extends ViewDataBinding {

  public final TwoTextBinding3 content;

  public ContentBinding(DataBindingComponent bindingComponent, View root, TwoTextBinding3 content) {
    super(bindingComponent, root, 1);
    this.content = content;
  }
}
