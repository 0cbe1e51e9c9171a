package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds two text views, and passes 0 because this binding observes no fields.
 */
public abstract class TwoTextBinding2 extends u5.i_2 {
  public final TextView subtitleView;
  public final TextView titleView;
  public TwoTextBinding2(u5.c_2 bindingComponent, View root, TextView subtitleView, TextView titleView) {
    super(0, root, bindingComponent);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
