/*
 * Abstract binding that holds three image views for a concrete subclass to bind, with no
 * observed-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTripleBinding
  extends ViewDataBinding
{
  public static final int sDefaultFlag = 0;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;

  /**
   * All three view parameters are ImageView, so only their order at the call site decides which
   * field gets which view.
   */
  public ImageTripleBinding(DataBindingComponent component, View root, ImageView firstImage, ImageView secondImage, ImageView thirdImage)
  {
    super(component, root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }
}
