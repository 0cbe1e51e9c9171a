package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds two included bindings, actionBinding and footerBinding, alongside a title view.
 */
public abstract class ActionFooterBindingBase extends u5.i_2 {
  public final TextView titleText;

  public final SingleTextBinding3 actionBinding;

  public final SingleTextBinding footerBinding;

  public ActionFooterBindingBase(u5.c_2 bindingComponent, View root_,
      TextView titleText, SingleTextBinding3 actionBinding, SingleTextBinding footerBinding) {
    // Passes 2 to match the two included child binding fields.
    super( 2, root_, bindingComponent );
    this.titleText = titleText;
    this.actionBinding = actionBinding;
    this.footerBinding = footerBinding;
  }

  public static final int DEFAULT_VALUE = 0;
}
