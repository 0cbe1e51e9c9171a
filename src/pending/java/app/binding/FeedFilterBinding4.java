package app.binding;

import android.view.View;

import com.bratetra.alrovio.util.customView.FeedFilterDetailView;

/**
 * Binding for a single feed filter detail view; it observes no fields.
 */
public abstract class FeedFilterBinding4 extends u5.i_2 {
  public static final int NONE;

  public final FeedFilterDetailView filterDetailView;

  static {
    NONE = 0;
  }

  public FeedFilterBinding4(u5.c_2 bindingComponent, View root,
      FeedFilterDetailView filterDetailView) {
    super(0, root, bindingComponent);
    this.filterDetailView = filterDetailView;
  }
}
