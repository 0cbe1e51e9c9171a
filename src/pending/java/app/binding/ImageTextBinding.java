package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Has an icon view and a label view, and passes a field count of 0.
 */
public abstract class ImageTextBinding extends u5.i_2 {
  /**
   * Zero is used as the "no id" value.
   */
  public static final int NO_ID = 0;
  public final ImageView iconView;
  public final TextView labelView;
  public ImageTextBinding(View root, ImageView iconView, TextView labelView, u5.c_2 bindingComponent) {
    super(0, root, bindingComponent);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
