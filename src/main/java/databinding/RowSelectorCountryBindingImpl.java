/*
 * Holds a country row's root frame for its adapter and binds no views. The only constructor takes
 * the frame already found and neither tags the root nor marks the binding dirty. Each pass just
 * clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_selector_country (the app's mapper, case 285): a country row of the country selector (app.stickyheader.CountryAdapter): its flag icon and name.
 */
public class RowSelectorCountryBindingImpl extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These ids name the icon and the country name, but no field keeps either view.
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.language_text_view, 2);
    }

    public final FrameLayout countryRow;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets bit 0.
     */
    public long dirtyFlags;

    public RowSelectorCountryBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout countryRow) {
        super(bindingComponent, root, 0);
        this.countryRow = countryRow;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is all a pass touches.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
