/*
 * Binds the first sign-up form: a toolbar, a next button, a progress bar and email, name and
 * password inputs, together with their layouts and an email error area. The id table covers
 * fourteen slots, and the constructor passes twelve views straight to FormBaseBinding. The binding
 * keeps one dirty bit that invalidateAll sets, hasPendingBindings reports and executeBindings
 * clears; input text, errors and progress are not written by this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratetra.alrovio.R;

public final class SignUpBindingImpl extends FormBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen ids fill slots 1 to 14 in layout order, and slot 0 has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_sign_up_1_rev2               , 1);
        sViewsWithIds.put(R.id.button_next                          , 2);
        sViewsWithIds.put(R.id.title                                , 3);
        sViewsWithIds.put(R.id.text_fields_container                , 4);
        sViewsWithIds.put(R.id.progress_bar                         , 5);
        sViewsWithIds.put(R.id.email_input_layout                   , 6);
        sViewsWithIds.put(R.id.email_edit_text                      , 7);
        sViewsWithIds.put(R.id.error_email_layout                   , 8);
        sViewsWithIds.put(R.id.email_error_message                  , 9);
        sViewsWithIds.put(R.id.email_error_login                    , 10);
        sViewsWithIds.put(R.id.name_input_layout                    , 11);
        sViewsWithIds.put(R.id.name_edit_text                       , 12);
        sViewsWithIds.put(R.id.password_input_layout                , 13);
        sViewsWithIds.put(R.id.password_edit_text                   , 14);
    }

    /**
     * Each input field comes as a pair of edit text and input layout; the email pair is split by
     * its error message, the name pair is not.
     */
    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Button nextButton, RelativeLayout fieldsContainer,
            TextInputEditText emailEditText, TextView emailErrorMessage, TextInputLayout emailInputLayout,
            LinearLayout emailErrorLayout, TextInputEditText nameEditText, TextInputLayout nameInputLayout,
            TextInputEditText passwordEditText, TextInputLayout passwordInputLayout, ProgressBar progressBar,
            Toolbar toolbar) {
        // The order matches the constructor's parameters exactly, so adding or moving a view means
        // changing both lists together.
        super(bindingComponent, root, nextButton, fieldsContainer, emailEditText, emailErrorMessage, emailInputLayout,
                emailErrorLayout, nameEditText, nameInputLayout, passwordEditText, passwordInputLayout, progressBar,
                toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with the one bit this binding uses.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Typing into the fields is not observed here, so this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is touched.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
