package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a single text view; it observes no fields.
 */
public abstract class TitleTextBinding extends u5.i_2 {
  public final TextView textView;

  public TitleTextBinding(u5.c_2 bindingComponent, View root, TextView textView) {
    super(0, root, bindingComponent);
    this.textView = textView;
  }
}
