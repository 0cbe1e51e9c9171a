/*
 * Holds the four views of a dialog header (title, message, header image and OK button) as final
 * fields that are set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHeaderBinding extends ViewDataBinding  {

    // views
    public final AppCompatButton okButton;

    public final TextView messageText;

    public final TextView titleText;

    public final ImageView headerImage;

    // values
    public static final int DEFAULT_INDEX = 0;

    public DialogHeaderBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView messageText, final ImageView headerImage, final AppCompatButton okButton) {
        // The 0 means this binding tracks no observable fields of its own; the views are stored
        // only after super returns.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
        this.headerImage = headerImage;
        this.okButton = okButton;
    }
}
