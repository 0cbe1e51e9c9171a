/*
 * Abstract binding that holds four views of a button panel as public fields and tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * bottomText becomes titleText and labelText becomes subtitleText, so callers must pass them in
   * that order.
   */
  public ButtonPanelBinding(DataBindingComponent component, View root, TextView bottomText, TextView labelText, ImageView icon, AppCompatButton actionButton) {
    super(component, root, 0);
    this.titleText = bottomText;
    this.subtitleText = labelText;
    this.iconImage = icon;
    this.actionButton = actionButton;
  }

  /**
   * viewIdMap is a fixed int set to 0 in the static block.
   */
  public static final int viewIdMap;

  static {
    viewIdMap = 0;
  }
}
