/*
 * Holds a section header's icon and title views, which are passed in already found, root first and
 * component last. The constructor neither tags the root nor marks the binding dirty. Passes only
 * clear the flag, so nothing here writes the title or the icon.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of search_language_section_title_row_view (the app's mapper, case 293): a section title of the search language selector: its title and icon.
 */
public class SearchLanguageSectionTitleRowViewBindingImpl extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the title and slot 2 the icon. This class only declares these slots.
        viewsWithIds.put(R.id.section_title, 1);
        viewsWithIds.put(R.id.section_icon, 2);
    }

    public final ImageView sectionIcon;
    public final TextView sectionTitle;
    /**
     * Defaults to 0, so no pass is pending until invalidateAll sets bit 0.
     */
    public long dirtyFlags;

    public SearchLanguageSectionTitleRowViewBindingImpl(View root, ImageView sectionIcon, TextView sectionTitle, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.sectionIcon = sectionIcon;
        this.sectionTitle = sectionTitle;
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
