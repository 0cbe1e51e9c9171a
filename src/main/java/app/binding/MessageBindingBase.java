/*
 * Exposes one message text view of a layout as a final field set at construction, with no
 * observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class MessageBindingBase extends androidx.databinding.ViewDataBinding {
  public final TextView messageText;

  public MessageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, TextView messageText) {
    super(bindingComponent, root_, 0);
    this.messageText = messageText;
  }
}
