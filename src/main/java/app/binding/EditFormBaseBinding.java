/*
 * Abstract binding holder giving direct access to a title, an editable input field, a message text
 * and a progress bar of one layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBaseBinding extends ViewDataBinding {
    public final AppCompatEditText inputField;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final TextView titleText;

    /**
     * Title and message are both TextViews, so the caller must pass them in this exact order; a
     * swap still compiles.
     */
    public EditFormBaseBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final AppCompatEditText inputField, final TextView messageText, final ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.inputField = inputField;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }
}
