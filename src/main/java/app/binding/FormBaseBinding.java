/*
 * Abstract binding holder for a form with email, password and confirm inputs, each kept as both
 * its edit field and its TextInputLayout, plus a header, a button row, a submit button, a status
 * text, a progress bar and a toolbar. The constructor only stores the twelve views; no observable
 * state is tracked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
    public final LinearLayout buttonRow;
    public final TextInputEditText confirmEdit;
    public final TextInputLayout confirmLayout;
    public final TextInputEditText emailEdit;
    public final TextInputLayout emailLayout;
    public final RelativeLayout headerLayout;
    public final TextInputEditText passwordEdit;
    public final TextInputLayout passwordLayout;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final Button submitButton;
    public final Toolbar toolbar;

    /**
     * Parameters are positional and three pairs share types (edit field and input layout for
     * email, password and confirm), so a caller that swaps password and confirm still compiles but
     * binds the wrong views.
     */
    public FormBaseBinding(final DataBindingComponent bindingComponent, final View root, final Button submitButton, final RelativeLayout headerLayout, final TextInputEditText emailEdit, final TextView statusText, final TextInputLayout emailLayout, final LinearLayout buttonRow, final TextInputEditText passwordEdit, final TextInputLayout passwordLayout, final TextInputEditText confirmEdit, final TextInputLayout confirmLayout, final ProgressBar progressBar, final Toolbar toolbar) {
        // Zero local fields: no observable data.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.emailEdit = emailEdit;
        this.statusText = statusText;
        this.emailLayout = emailLayout;
        this.buttonRow = buttonRow;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.confirmEdit = confirmEdit;
        this.confirmLayout = confirmLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
