/*
 * Base binding that holds one title TextView and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TitleTextBindingBase extends ViewDataBinding {

  public static final int defaultValue = 0;
  public final TextView titleView;

  public TitleTextBindingBase(DataBindingComponent bindingComponent, View root,
      TextView titleView) {
    // 0 local fields, so the runtime registers no field listeners for this binding.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }
}
