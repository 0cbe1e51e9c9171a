/*
 * Holds a title text view and two nested bindings for one layout. All three are assigned once by
 * the constructor and exposed as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class ActionFooterBindingBase extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public final SingleTextBinding3 actionBinding;

  public final SingleTextBinding footerBinding;

  public ActionFooterBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      TextView titleText, SingleTextBinding3 actionBinding, SingleTextBinding footerBinding) {
    // The 2 tells the base class how many local observable fields to track. The view-only bases in
    // this package pass 0.
    super(bindingComponent, root_, 2);
    this.titleText = titleText;
    this.actionBinding = actionBinding;
    this.footerBinding = footerBinding;
  }

  public static final int DEFAULT_VALUE = 0;
}
