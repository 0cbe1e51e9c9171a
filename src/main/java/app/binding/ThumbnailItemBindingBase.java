/*
 * Holds an item's icon container, title, thumbnail image and description as final fields assigned
 * once at construction. It passes 0 observable local fields, so it watches nothing itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ThumbnailItemBindingBase extends androidx.databinding.ViewDataBinding {
  public final FrameLayout iconContainer;

  public final TextView titleText;

  public final ImageView thumbnailImage;

  public final TextView descriptionText;

  public ThumbnailItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      FrameLayout iconContainer, TextView titleText, ImageView thumbnailImage,
      TextView descriptionText) {
    super(bindingComponent, root_, 0);
    this.iconContainer = iconContainer;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.descriptionText = descriptionText;
  }
}
