/*
 * Abstract binding holding a title view and a subtitle view from a subclass; the 0 passed up means
 * it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding2 extends androidx.databinding.ViewDataBinding {
  public final TextView subtitleView;
  public final TextView titleView;
  public TwoTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView subtitleView, TextView titleView) {
    super(bindingComponent, root, 0);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
