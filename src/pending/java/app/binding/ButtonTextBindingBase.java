package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import binding.BaseBinding;
import binding.BindingComponent;

/**
 * Base holding a title and an AppCompat button, with no observed fields.
 */
public abstract class ButtonTextBindingBase extends BaseBinding {

  public static final int defaultValue = 0;
  public final TextView titleView;

  public final AppCompatButton actionButton;

  public ButtonTextBindingBase(BindingComponent bindingComponent, View root,
      TextView titleView, AppCompatButton actionButton) {
    // 0 is passed because no local fields are observed.
    super(0, root, bindingComponent);
    this.titleView = titleView;
    this.actionButton = actionButton;
  }
}
