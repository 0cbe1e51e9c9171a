/*
 * Abstract holder for an image with a title and a message; its constructor takes the root first
 * and the component last, then passes them on in the parent's order with zero observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTwoTextBinding extends ViewDataBinding {

  public final ImageView image;
  public final TextView title;
  public final TextView message;

  public ImageTwoTextBinding(View root, ImageView image, TextView title, TextView message,
      DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.title = title;
    this.message = message;
  }
}
