package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import u5.c_2;
import u5.i_2;

public abstract class ButtonPanelBinding extends i_2 {
  public final AppCompatButton actionButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public ButtonPanelBinding(c_2 component, View root, TextView bottomText, TextView labelText, ImageView icon, AppCompatButton actionButton) {
    super(0, root, component);
    this.titleText = bottomText;
    this.subtitleText = labelText;
    this.iconImage = icon;
    this.actionButton = actionButton;
  }

  public static final int viewIdMap;

  static {
    viewIdMap = 0;
  }
}
