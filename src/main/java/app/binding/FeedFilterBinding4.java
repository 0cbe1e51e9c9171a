/*
 * Holds a single FeedFilterDetailView for a feed-filter layout and declares no observed fields or
 * binding logic.
 */
package app.binding;

import android.view.View;

import com.bratetra.alrovio.util.customView.FeedFilterDetailView;

public abstract class FeedFilterBinding4 extends androidx.databinding.ViewDataBinding {
  /**
   * Constant 0, assigned in the static block below.
   */
  public static final int NONE;

  public final FeedFilterDetailView filterDetailView;

  static {
    NONE = 0;
  }

  public FeedFilterBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
      FeedFilterDetailView filterDetailView) {
    super(bindingComponent, root, 0);
    this.filterDetailView = filterDetailView;
  }
}
