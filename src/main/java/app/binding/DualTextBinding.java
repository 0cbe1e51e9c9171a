/*
 * Keeps final references to a title and a subtitle TextView for a two-line layout, with no
 * observed fields and no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class DualTextBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public DualTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
      TextView subtitleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
