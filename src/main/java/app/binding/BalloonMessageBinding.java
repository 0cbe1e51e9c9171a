/*
 * Holds the views of a balloon-style message: title, time, selectable message text, avatar,
 * header, options container, action button, two frame slots and the BalloonLayout itself.
 * Subclasses pass every view through the constructor and keep them in final fields, and nothing
 * here observes data.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.util.customView.SelectableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BalloonMessageBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleView;

  public final FrameLayout contentFrame;

  public final SelectableTextView messageView;

  public final BalloonLayout balloonLayout;

  public final CircleImageView avatarView;

  public final LinearLayout optionsContainer;

  public final FrameLayout footerFrame;

  public final Button actionButton;

  public final RelativeLayout headerLayout;

  public final TextView timeView;

  /**
   * Every argument is stored exactly as given, and none is checked for null.
   */
  public BalloonMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
      FrameLayout contentFrame, SelectableTextView messageView, BalloonLayout balloonLayout,
      CircleImageView avatarView, LinearLayout optionsContainer, FrameLayout footerFrame,
      Button actionButton, RelativeLayout headerLayout, TextView timeView) {
    // Passes 0 as the number of observable local fields the data-binding base should track for
    // this layout.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.contentFrame = contentFrame;
    this.messageView = messageView;
    this.balloonLayout = balloonLayout;
    this.avatarView = avatarView;
    this.optionsContainer = optionsContainer;
    this.footerFrame = footerFrame;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.timeView = timeView;
  }
}
