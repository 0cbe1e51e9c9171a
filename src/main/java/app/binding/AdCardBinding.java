/*
 * Binds an ad card layout that declares no variables, so a rebind only clears its dirty flag.
 * invalidateAll sets the flag to 1 and schedules executeBindings through requestRebind, and
 * hasPendingBindings reports the flag until that runs. The static table pairs eight view ids with
 * slot numbers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class AdCardBinding extends AdItemBindingBase {
    /**
     * Maps each layout view id to a slot number from 1 to 8; filled once in the static block.
     */
    public static final SparseIntArray viewIds;
    /**
     * Nonzero while a rebind is pending; read and written only under the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.user_name, 1);
        viewIds.put(R.id.user_image, 2);
        viewIds.put(R.id.content_container, 3);
        viewIds.put(R.id.title_text, 4);
        viewIds.put(R.id.container, 5);
        viewIds.put(R.id.pattern_c_layout, 6);
        viewIds.put(R.id.ad_text_view, 7);
        viewIds.put(R.id.go_detail_button, 8);
    }

    public AdCardBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
