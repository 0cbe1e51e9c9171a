/*
 * Binds the residence form's views to fields. The public constructor has mapBindings fill a
 * 21-slot array from sViewsWithIds, the private constructor casts twelve of the slots, and the
 * last constructor stores them. The layout declares no variables and observes no fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear dirtyFlags under
 * the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_residence_settings: the residence form: the description, the with/without address choice, the postal code,
 * prefecture, city, town and street fields with their labels, the submit button and the progress block.
 */
public class FragmentResidenceSettingsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 20. The title (1), labels (6, 9, 12, 14, 16), postal code note
        // (8) and prefecture container (10) are filled but kept by no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.address_radio_group, 2);
        sViewsWithIds.put(R.id.with_address_button, 3);
        sViewsWithIds.put(R.id.without_address_button, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.postal_code_label, 6);
        sViewsWithIds.put(R.id.postal_code, 7);
        sViewsWithIds.put(R.id.postal_code_note, 8);
        sViewsWithIds.put(R.id.prefecture_label, 9);
        sViewsWithIds.put(R.id.prefecture_container, 10);
        sViewsWithIds.put(R.id.prefecture_spinner, 11);
        sViewsWithIds.put(R.id.city_label, 12);
        sViewsWithIds.put(R.id.city, 13);
        sViewsWithIds.put(R.id.town_label, 14);
        sViewsWithIds.put(R.id.town, 15);
        sViewsWithIds.put(R.id.street_label, 16);
        sViewsWithIds.put(R.id.street, 17);
        sViewsWithIds.put(R.id.submit_button, 18);
        sViewsWithIds.put(R.id.address_group, 19);
        sViewsWithIds.put(R.id.progress_container, 20);
    }

    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final EditText city;
    @NonNull
    public final RadioGroup addressRadioGroup;
    @NonNull
    public final RadioButton withAddressButton;
    @NonNull
    public final RadioButton withoutAddressButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText town;
    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references.
     */
    @NonNull
    public final Group addressGroup;
    @NonNull
    public final EditText street;
    @NonNull
    public final EditText postalCode;
    @NonNull
    public final Spinner prefectureSpinner;
    @NonNull
    public final Button submitButton;

    /**
     * Starts at -1 so a bind counts as pending even before the constructor's invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags = -1L;

    public FragmentResidenceSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 must exceed the highest index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentResidenceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order. For example, progressContainer comes from 20, city
        // from 13 and the radio group from 2. Five parameters are EditTexts (city 13, town 15,
        // street 17, postal code 7), so swapping two of these indices would compile but bind the
        // wrong field.
        this(bindingComponent, root, (FrameLayout) bindings[20], (EditText) bindings[13], (RadioGroup) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (TextView) bindings[5], (EditText) bindings[15], (Group) bindings[19], (EditText) bindings[17], (EditText) bindings[7], (Spinner) bindings[11], (Button) bindings[18]);
        // Drops the layout tag that mapBindings read, then records this binding on the root.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the flag is reset once after construction.
        invalidateAll();
    }

    public FragmentResidenceSettingsBinding(DataBindingComponent bindingComponent, View root, FrameLayout progressContainer, EditText city, RadioGroup addressRadioGroup, RadioButton withAddressButton, RadioButton withoutAddressButton, TextView description, EditText town, Group addressGroup, EditText street, EditText postalCode, Spinner prefectureSpinner, Button submitButton) {
        super(bindingComponent, root, 0);
        this.progressContainer = progressContainer;
        this.city = city;
        this.addressRadioGroup = addressRadioGroup;
        this.withAddressButton = withAddressButton;
        this.withoutAddressButton = withoutAddressButton;
        this.description = description;
        this.town = town;
        this.addressGroup = addressGroup;
        this.street = street;
        this.postalCode = postalCode;
        this.prefectureSpinner = prefectureSpinner;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentResidenceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_residence_settings, root, attachToRoot);
    }

    @NonNull
    public static FragmentResidenceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_residence_settings, null, false);
    }

    @NonNull
    public static FragmentResidenceSettingsBinding bind(@NonNull View view) {
        return new FragmentResidenceSettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so a concurrent hasPendingBindings sees either the old or the new
            // value, never a partial one.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True from construction or the latest invalidateAll until executeBindings clears
                // the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole pass is this reset; after it, hasPendingBindings returns false until the
            // next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
