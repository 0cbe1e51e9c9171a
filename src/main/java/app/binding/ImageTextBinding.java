/*
 * Abstract binding holding an icon view and a label view passed in by a subclass, with no observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;
  public final ImageView iconView;
  public final TextView labelView;
  /**
   * The component is taken last here but passed first to the superclass.
   */
  public ImageTextBinding(View root, ImageView iconView, TextView labelView, androidx.databinding.DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
