/*
 * Holds the views of an expandable list item: a header, title, icon, subtitle and value. It also
 * has three mutable public fields for item count, index and expanded state, which the constructor
 * does not touch.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ExpandableItemBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * These are never assigned by the constructor, so they start at 0, 0 and false until a caller
   * sets them.
   */
  public int mItemCount;

  public int mItemIndex;

  public boolean mIsExpanded;

  public final View headerView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView valueText;

  public ExpandableItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      View headerView, TextView titleText, ImageView iconImage, TextView subtitleText,
      TextView valueText) {
    super(bindingComponent, root_, 0);
    this.headerView = headerView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
