/*
 * Abstract binding for a scrolling form: a submit button, an input field, a message text, two side
 * layouts and two included bindings, a header and a body. The local field count of 2 matches the
 * two included bindings. All fields are final and assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollFormBinding extends ViewDataBinding {
  public final Button submitButton;
  public final AbstractAudioThumbnailBinding headerBinding;
  public final ImageButtonBarBinding bodyBinding;
  public final LinearLayout leftLayout;
  public final LinearLayout rightLayout;
  public final ScrollView scrollView;
  public final EditText inputText;
  public final TextView messageText;

  public ScrollFormBinding(DataBindingComponent bindingComponent, View rootView, Button submitButton,
      AbstractAudioThumbnailBinding headerBinding, ImageButtonBarBinding bodyBinding, LinearLayout leftLayout, LinearLayout rightLayout, ScrollView scrollView,
      EditText inputText, TextView messageText) {
    // Two local fields, one for each included binding.
    super(bindingComponent, rootView, 2);
    this.submitButton = submitButton;
    this.headerBinding = headerBinding;
    this.bodyBinding = bodyBinding;

      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;

    this.scrollView = scrollView;
    this.inputText = inputText;
    this.messageText = messageText;
  }
}
