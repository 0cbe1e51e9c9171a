package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import u5.c_2;
import u5.i_2;

/**
 * Base for an edit form with a title, an input field, a message and a progress bar.
 */
public abstract class EditFormBaseBinding extends i_2 {
    public final AppCompatEditText inputField;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final TextView titleText;

    /**
     * Field assignment order doesn't matter, since every field is final and assigned once.
     */
    public EditFormBaseBinding(final c_2 bindingComponent, final View root, final TextView titleText, final AppCompatEditText inputField, final TextView messageText, final ProgressBar progressBar) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.inputField = inputField;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }
}
