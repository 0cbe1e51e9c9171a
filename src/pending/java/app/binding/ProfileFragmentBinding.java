package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

/**
 * Profile screen binding with a toolbar and no bound variables.
 */
public final class ProfileFragmentBinding extends AbstractToolbarBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.profile_fragment, 3);
    }

    public ProfileFragmentBinding(u5.c_2 bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, toolbar);
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Single dirty bit; the rebind that n() schedules touches no views.
            this.dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // Every variable id is rejected, as none are declared.
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
