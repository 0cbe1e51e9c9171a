/*
 * Abstract binding for a subscription plan item: a title, price, icon, badge, divider and a
 * SubsPlanView. It observes no fields, so the local field count is 0, and the constructor stores
 * each view once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.ui.billing.SubsPlanView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubsPlanBinding extends ViewDataBinding {
  public final TextView titleView;
  public final View dividerView;
  public final ImageView iconView;
  /**
   * Plain View type, so anything view-specific needs a cast.
   */
  public final View badgeView;
  public final SubsPlanView subsPlanView;
  public final TextView priceView;

  public SubsPlanBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
      View dividerView, ImageView iconView, View badgeView, SubsPlanView subsPlanView,
      TextView priceView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.subsPlanView = subsPlanView;
    this.priceView = priceView;
  }
}
