package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shamanland.fonticon.FontIconView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the password form, holding six views. Every field is final and set exactly once, in
 * the constructor.
 */
public abstract class PasswordFormBinding extends ViewDataBinding {
    /**
     * Passed as the first argument to the ViewDataBinding constructor. PasswordChangeBinding inherits this
     * value through the super call.
     */
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final FontIconView clearButton;
    @NonNull
    public final FontIconView clearConfirmButton;
    @NonNull
    public final EditText newPasswordField;
    @NonNull
    public final EditText confirmPasswordField;
    @NonNull
    public final LinearLayout forgotPassword;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     * @param clearButton the {@link FontIconView}.
     * @param clearConfirmButton the {@link FontIconView}.
     * @param newPasswordField the new {@link EditText}.
     * @param confirmPasswordField the confirmation {@link EditText}.
     * @param forgotPassword the {@link LinearLayout} for forgot password.
     * @param progressBar the {@link ProgressBar}.
     */
    public PasswordFormBinding(@Nullable DataBindingComponent component,
                               @NonNull View rootView,
                               @NonNull FontIconView clearButton,
                               @NonNull FontIconView clearConfirmButton,
                               @NonNull EditText newPasswordField,
                               @NonNull EditText confirmPasswordField,
                               @NonNull LinearLayout forgotPassword,
                               @NonNull ProgressBar progressBar
    ) {
        // The component may be null here, unlike most bindings in this package;
        // PasswordChangeBinding passes null.
        super(component, rootView, INCLUDE_INDEX);
        this.clearButton = clearButton;
        this.clearConfirmButton = clearConfirmButton;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.forgotPassword = forgotPassword;
        this.progressBar = progressBar;
    }

}
