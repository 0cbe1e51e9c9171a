/*
 * Binds row_profile_edit_your_country to its four views: the country image, the name text, the
 * error icon and the delete button. It declares no variables or observed fields. Construction maps
 * the tree once into an array, casts each slot into its field, tags the root with this binding and
 * requests a rebind. executeBindings only resets the dirty flag, so the views' contents are set
 * outside this class.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_profile_edit_your_country: the profile's country row: the flag, the name, the error mark and the delete button
 */
public class YourCountryRowBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_country_your, 1);
        sViewsWithIds.put(R.id.text_country_name, 2);
        sViewsWithIds.put(R.id.ic_error, 3);
        // Indices 1 to 4 hold the image, the name, the error icon and the delete button. With the
        // root at 0, the mapped array needs 5 slots.
        sViewsWithIds.put(R.id.button_delete, 4);
    }

    @NonNull
    public final ImageView imageCountryYour;
    @NonNull
    public final TextView textCountryName;
    @NonNull
    public final ImageView icError;
    @NonNull
    public final ImageView buttonDelete;

    public long dirtyFlags = -1L;

    public YourCountryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size (the root plus the four ids above). The null means this layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private YourCountryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the type of the view at that id, so a layout whose view at an id
        // has another type fails here with ClassCastException.
        this.imageCountryYour = (ImageView) bindings[1];
        this.textCountryName = (TextView) bindings[2];
        this.icError = (ImageView) bindings[3];
        this.buttonDelete = (ImageView) bindings[4];
        root.setTag(null);
        // The layout tag on the root is cleared and replaced by this binding through setRootTag.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static YourCountryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_profile_edit_your_country, root, attachToRoot);
    }

    @NonNull
    public static YourCountryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.row_profile_edit_your_country, null, false);
    }

    @NonNull
    public static YourCountryRowBinding bind(@NonNull View view) {
        return new YourCountryRowBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A flag of 1 followed by requestRebind defers executeBindings to the library's rebind
            // pass instead of running it at once.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has zeroed the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so no id is accepted.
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
