/*
 * Abstract binding over four ImageViews with no observed fields, so the local field count is 0.
 * The constructor takes the images in one-to-four order, which is not the order the fields are
 * declared in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Four images.
 *
 */
public abstract class FourImageBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public final ImageView imageFour;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  /**
   * Boxed Boolean, so it starts as null rather than false.
   */
  public Boolean mFlag;

  static {
    DEFAULT_ID = 0;
  }

  public FourImageBinding(DataBindingComponent bindingComponent, View root, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour) {
    super(bindingComponent, root, 0);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
  }
}
