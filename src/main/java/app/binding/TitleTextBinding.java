/*
 * Keeps a final reference to one TextView and declares no observed fields or binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleTextBinding extends androidx.databinding.ViewDataBinding {
  public final TextView textView;

  public TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
  }
}
