/*
 * Holds the views of one native-language card: the name, the level text and icon, the step-down
 * and step-up buttons, and a delete button. Construction runs mapBindings over an eight-slot
 * array, passes the views to the public constructor in its parameter order, tags the root and
 * marks itself dirty. inflate builds the view with the plain LayoutInflater and then binds it, so
 * the binding comes from bind rather than from DataBindingUtil's layout lookup.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_native_language_card: a native-language card with the language name, its level with step buttons, and a delete button.
 * It has no variables or expressions; the views are reached by id.
 */
public class IncludedLanguageSelectorBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are not in field order; for example, decrease_button is 1 and
        // increase_button is 5, so the private constructor reorders them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.decrease_button, 1);
        sViewsWithIds.put(R.id.ic_native, 2);
        sViewsWithIds.put(R.id.level_text, 3);
        sViewsWithIds.put(R.id.button_delete, 4);
        sViewsWithIds.put(R.id.increase_button, 5);
        sViewsWithIds.put(R.id.level_icon, 6);
        sViewsWithIds.put(R.id.name_text, 7);
    }

    @NonNull
    public final FrameLayout buttonDelete;
    @NonNull
    public final LinearLayout decreaseButton;
    @NonNull
    public final LinearLayout increaseButton;
    @NonNull
    public final TextView icNative;
    @NonNull
    public final TextView levelIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView nameText;

    /**
     * Starts at -1 so the card counts as pending until the first pass.
     */
    public long dirtyFlags = -1L;

    public IncludedLanguageSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers root slot 0 plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private IncludedLanguageSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the public constructor: delete from slot 4, decrease from 1,
        // increase from 5, icNative from 2, levelIcon from 6, levelText from 3 and name from 7.
        this(bindingComponent, root, (FrameLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public IncludedLanguageSelectorBinding(DataBindingComponent bindingComponent, View root, FrameLayout buttonDelete, LinearLayout decreaseButton, LinearLayout increaseButton, TextView icNative, TextView levelIcon, TextView levelText, TextView nameText) {
        // Zero observed fields, because the card binds no values.
        super(bindingComponent, root, 0);
        this.buttonDelete = buttonDelete;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.icNative = icNative;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.nameText = nameText;
    }

    @NonNull
    public static IncludedLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the card's own root rather than the parent,
        // which is what bind needs; the card is then added by hand when requested.
        View root = inflater.inflate(R.layout.row_native_language_card, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card is inflated without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedLanguageSelectorBinding bind(@NonNull View view) {
        // The view has to come from row_native_language_card so that the slot table matches it.
        return new IncludedLanguageSelectorBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass that only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The card declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view content is written.
            dirtyFlags = 0;
        }
    }
}
