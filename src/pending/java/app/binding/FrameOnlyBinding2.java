package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for a single frame layout; it observes no fields.
 */
public abstract class FrameOnlyBinding2 extends u5.i_2 {
  public final FrameLayout frameLayout;

  public FrameOnlyBinding2(u5.c_2 bindingComponent, View root,
      FrameLayout frameLayout) {
    super(0, root, bindingComponent);
    this.frameLayout = frameLayout;
  }
}
