package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one FrameLayout container. Passes 0 because it has no included child bindings.
 */
public abstract class FrameBindingBase extends u5.i_2 {
  public final FrameLayout containerLayout;

  public FrameBindingBase(u5.c_2 bindingComponent, View root_,
      FrameLayout containerLayout) {
    super( 0, root_, bindingComponent );
    this.containerLayout = containerLayout;
  }
}
