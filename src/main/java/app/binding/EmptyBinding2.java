package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no mapped views and no variables; its state is a single dirty bit.
 */
public final class EmptyBinding2 extends androidx.databinding.ViewDataBinding  {

    public long dirtyFlags;

    /**
     * Ids of the views the app's mapper looks up in the layouts it binds to this class
     * (each id belongs to one layout, so one table serves them all): row_priority_section_header's
     * icon at slot 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.bratetra.alrovio.R.id.priority_section_header_icon, 1);
        viewsWithIds.put(com.bratetra.alrovio.R.id.second_opinion_offer_text, 1);
        viewsWithIds.put(com.bratetra.alrovio.R.id.second_opinion_offer_button, 2);
        viewsWithIds.put(com.bratetra.alrovio.R.id.second_opinion_offer_balloon, 3);
        viewsWithIds.put(com.bratetra.alrovio.R.id.section_spacing, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public EmptyBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The app's mapper's constructor for row_section_spacing_item (its spacing view at slot 1 binds nothing). */
    public EmptyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, View spacing) {
        super(bindingComponent, root, 0);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
