/*
 * Abstract data-binding base that only holds a frame container and two text views handed in by a
 * subclass. It binds no variables and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FrameTextBinding extends androidx.databinding.ViewDataBinding {
  public final TextView detailView;
  public final FrameLayout containerLayout;
  public final TextView titleView;
  /**
   * Root comes first here but second in the super call; the trailing 0 is the observed-field
   * count.
   */
  public FrameTextBinding(View root, FrameLayout containerLayout, TextView detailView,
      TextView titleView, androidx.databinding.DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.detailView = detailView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
  }
}
