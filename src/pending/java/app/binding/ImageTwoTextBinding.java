package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base for an image with a title and a message.
 */
public abstract class ImageTwoTextBinding extends BaseBinding {

  public final ImageView image;
  public final TextView title;
  public final TextView message;

  /**
   * Unlike most bases here, the root comes first and the binding component last.
   */
  public ImageTwoTextBinding(View root, ImageView image, TextView title, TextView message,
      BindingComponent bindingComponent) {
    // Zero observed local fields.
    super(0, root, bindingComponent);
    this.image = image;
    this.title = title;
    this.message = message;
  }
}
