/*
 * Abstract binding exposing the layout's root LinearLayout. With no observed fields,
 * ViewDataBinding gets a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding2 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public LinearBinding2(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }
}
