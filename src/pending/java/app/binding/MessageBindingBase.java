package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a single message TextView.
 */
public abstract class MessageBindingBase extends u5.i_2 {
  public final TextView messageText;

  public MessageBindingBase(u5.c_2 bindingComponent, View root_, TextView messageText) {
    // Passes 0 because there are no included bindings.
    super( 0, root_, bindingComponent );
    this.messageText = messageText;
  }
}
