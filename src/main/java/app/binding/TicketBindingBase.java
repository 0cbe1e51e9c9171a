/*
 * Holds the views of a ticket screen, all set once at construction: a back button, two ticket
 * count views, a hint container with two floating hints, and an option container with its ticket
 * option view. Three public ints for count, animation step and last value are left for callers to
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.TicketCountTextView;
import com.bratetra.alrovio.util.customView.UseTicketOptionView;

public abstract class TicketBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * The constructor never assigns these three, so each starts at 0, the same value as
   * DEFAULT_COUNT.
   */
  public int mTicketCount;

  public int mAnimationStep;

  public int mLastValue;

  public final ImageButton backButton;

  public final TicketCountTextView ticketCountView;

  public final FrameLayout hintContainer;

  public final FloatingHintView leftHintView;

  public final FloatingHintView rightHintView;

  public final FrameLayout ticketOptionContainer;

  public final TicketCountTextView secondTicketCountView;

  public final UseTicketOptionView useTicketOption;

  public TicketBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      ImageButton backButton, TicketCountTextView ticketCountView, FrameLayout hintContainer,
      FloatingHintView leftHintView, FloatingHintView rightHintView,
      FrameLayout ticketOptionContainer, TicketCountTextView secondTicketCountView,
      UseTicketOptionView useTicketOption) {
    // Passes 0 observable local fields, so changes to the public ints are not picked up by any
    // rebind.
    super(bindingComponent, root_, 0);
    this.backButton = backButton;
    this.ticketCountView = ticketCountView;
    this.hintContainer = hintContainer;
    this.leftHintView = leftHintView;
    this.rightHintView = rightHintView;
    this.ticketOptionContainer = ticketOptionContainer;
    this.secondTicketCountView = secondTicketCountView;
    this.useTicketOption = useTicketOption;
  }

  public static final int DEFAULT_COUNT = 0;
}
