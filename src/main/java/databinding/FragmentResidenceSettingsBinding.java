package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_residence_settings: the residence settings: with or without an address, the postal code, prefecture, city, town and street, and submit.
 */
public class FragmentResidenceSettingsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.address_radio_group, 2);
        sViewsWithIds.put(R.id.with_address_button, 3);
        sViewsWithIds.put(R.id.without_address_button, 4);
        sViewsWithIds.put(R.id.postal_code, 5);
        sViewsWithIds.put(R.id.prefecture_spinner, 6);
        sViewsWithIds.put(R.id.city, 7);
        sViewsWithIds.put(R.id.town, 8);
        sViewsWithIds.put(R.id.street, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
    }

    @NonNull
    public final TextView description;
    @NonNull
    public final RadioGroup addressRadioGroup;
    @NonNull
    public final RadioButton withAddressButton;
    @NonNull
    public final RadioButton withoutAddressButton;
    @NonNull
    public final EditText postalCode;
    @NonNull
    public final Spinner prefectureSpinner;
    @NonNull
    public final EditText city;
    @NonNull
    public final EditText town;
    @NonNull
    public final EditText street;
    @NonNull
    public final Button submitButton;

    public long dirtyFlags = -1L;

    public FragmentResidenceSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentResidenceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.description = (TextView) bindings[1];
        this.addressRadioGroup = (RadioGroup) bindings[2];
        this.withAddressButton = (RadioButton) bindings[3];
        this.withoutAddressButton = (RadioButton) bindings[4];
        this.postalCode = (EditText) bindings[5];
        this.prefectureSpinner = (Spinner) bindings[6];
        this.city = (EditText) bindings[7];
        this.town = (EditText) bindings[8];
        this.street = (EditText) bindings[9];
        this.submitButton = (Button) bindings[10];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
