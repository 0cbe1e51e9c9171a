/*
 * Holds the fifteen views of a form layout as final fields. The constructor assigns them once, in
 * parameter order, and passes no observable local fields to the base.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final View separator;

  public final TextView leftLabel;

  public final TextView rightLabel;

  public final FrameLayout frameContainer;

  public final CheckBox checkBox;

  public final LinearLayout optionsLayout;

  public final TextView hintText;

  public final TextView errorText;

  public final EditText inputField;

  public final Button submitButton;

  /**
   * Several parameters share the TextView, View or ConstraintLayout type. A swapped argument
   * therefore still compiles but binds the wrong view, so the subclass call must keep this exact
   * order.
   */
  public FormBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, TextView titleText,
      TextView subtitleText, View divider, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, View separator, TextView leftLabel, TextView rightLabel,
      FrameLayout frameContainer, CheckBox checkBox, LinearLayout optionsLayout, TextView hintText,
      TextView errorText, EditText inputField, Button submitButton) {
    // Passes 0 because the form holds only view references and no observable fields of its own.
    super(bindingComponent, root_, 0);
    // No argument is checked, so a null view leaves its field null for callers to handle.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.separator = separator;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.frameContainer = frameContainer;
    this.checkBox = checkBox;
    this.optionsLayout = optionsLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.inputField = inputField;
    this.submitButton = submitButton;
  }
}
