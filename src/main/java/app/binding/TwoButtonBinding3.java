package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Holds two buttons, and passes a field count of 0 because nothing is observed.
 */
public abstract class TwoButtonBinding3 extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;
  public final Button leftButton;
  public final Button rightButton;
  public TwoButtonBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Button leftButton, Button rightButton) {
    super(bindingComponent, root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * Inflates dialog_premium_cancel_confirm, the layout whose binding this is (DialogMessageBinding):
   * the left button keeps the plan, the right one goes on to cancel it.
   */
  public static TwoButtonBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(com.bratetra.alrovio.R.layout.dialog_premium_cancel_confirm, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return DialogMessageBinding.bind(view);
  }
}
