package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds four thumbnail-row views. They are assigned once and never reassigned.
 */
public abstract class ThumbnailItemBindingBase extends u5.i_2 {
  public final FrameLayout iconContainer;

  public final TextView titleText;

  public final ImageView thumbnailImage;

  public final TextView descriptionText;

  public ThumbnailItemBindingBase(u5.c_2 bindingComponent, View root_,
      FrameLayout iconContainer, TextView titleText, ImageView thumbnailImage,
      TextView descriptionText) {
    // Passes 0 because there are no included child bindings.
    super( 0, root_, bindingComponent );
    this.iconContainer = iconContainer;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.descriptionText = descriptionText;
  }
}
