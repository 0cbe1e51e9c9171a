/*
 * Binding for a residence address form whose radio buttons, edit texts, spinner, group and save
 * button come in through the constructor and go to the base class unchanged. The layout has no
 * variables and no observed fields. Its dirty flag goes to 1 on invalidateAll, which then requests
 * a rebind, and back to 0 in executeBindings, which updates no view; hasPendingBindings just tests
 * it under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class ResidenceFormBinding extends ProfileEditBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // Twenty ids, from the country label to the progress container, take slots 1 to 20.
        idIndexes.put(R.id.residence_country_label, 1);
        idIndexes.put(R.id.residence_country_choice, 2);
        idIndexes.put(R.id.residence_country_japan, 3);
        idIndexes.put(R.id.residence_country_not_japan, 4);
        idIndexes.put(R.id.residence_description, 5);
        idIndexes.put(R.id.residence_post_code_label, 6);
        idIndexes.put(R.id.residence_post_code_input, 7);
        idIndexes.put(R.id.residence_post_code_hint, 8);
        idIndexes.put(R.id.residence_prefecture_label, 9);
        idIndexes.put(R.id.residence_prefecture_input, 10);
        idIndexes.put(R.id.residence_prefecture_input_spinner, 11);
        idIndexes.put(R.id.residence_city_label, 12);
        idIndexes.put(R.id.residence_city_input, 13);
        idIndexes.put(R.id.residence_following_address_label, 14);
        idIndexes.put(R.id.residence_following_address_input, 15);
        idIndexes.put(R.id.residence_name_label, 16);
        idIndexes.put(R.id.residence_name_input, 17);
        idIndexes.put(R.id.residence_save_button, 18);
        idIndexes.put(R.id.residence_input_group, 19);
        idIndexes.put(R.id.progress_container, 20);
    }

    public ResidenceFormBinding(DataBindingComponent bindingComponent, View root, FrameLayout errorFrame, EditText email, RadioGroup genderRadio, RadioButton male, RadioButton female, TextView genderLabel, EditText emailEdit, Group countryContainer, EditText countryCode, EditText phoneNumber, Spinner reason, Button residenceSaveButton) {
        // Twelve views plus the component pass through in order; several share a type, such as the
        // four EditTexts, so their positions must match the base constructor's.
        super(bindingComponent, root, errorFrame, email, genderRadio, male, female, genderLabel, emailEdit, countryContainer, countryCode, phoneNumber, reason, residenceSaveButton);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view, so input typed into the form is left as
            // is.
            dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // No observed fields, so any change notification is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
