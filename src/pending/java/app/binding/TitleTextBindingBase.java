package app.binding;

import android.view.View;
import android.widget.TextView;

import binding.BaseBinding;
import binding.BindingComponent;

/**
 * Base holding one title view; 0 observed fields is passed to the parent.
 */
public abstract class TitleTextBindingBase extends BaseBinding {

  public static final int defaultValue = 0;
  public final TextView titleView;

  public TitleTextBindingBase(BindingComponent bindingComponent, View root,
      TextView titleView) {
    super(0, root, bindingComponent);
    this.titleView = titleView;
  }
}
