/*
 * Base binding that holds a title TextView and an AppCompatButton, with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonTextBindingBase extends ViewDataBinding {

  public static final int defaultValue = 0;
  public final TextView titleView;

  public final AppCompatButton actionButton;

  public ButtonTextBindingBase(DataBindingComponent bindingComponent, View root,
      TextView titleView, AppCompatButton actionButton) {
    // The 0 tells ViewDataBinding that this layout observes no fields, so it keeps no field
    // listeners.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.actionButton = actionButton;
  }
}
