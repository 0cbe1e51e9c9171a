package app.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one generic ViewGroup container, so any layout type fits.
 */
public abstract class ContainerBindingBase extends u5.i_2 {
  public final ViewGroup containerLayout;

  public ContainerBindingBase(u5.c_2 bindingComponent, View root_,
      ViewGroup containerLayout) {
    // Passes 0 because there are no included child bindings.
    super( 0, root_, bindingComponent );
    this.containerLayout = containerLayout;
  }
}
