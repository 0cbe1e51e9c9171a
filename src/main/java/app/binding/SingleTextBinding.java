/*
 * Abstract holder for one TextView supplied by the subclass, with no observable fields registered
 * on the parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SingleTextBinding extends ViewDataBinding {

  public final TextView textView;

  public SingleTextBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
  }
}
