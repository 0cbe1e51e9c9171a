package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Binding for the title layout; the flags and view map follow the same pattern as the other simple
 * bindings.
 */
public final class TitleBinding extends EmptyBindingBase2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public TitleBinding(int bindingFlags, View mRoot, Object bindings) {
        super(bindingFlags, mRoot, bindings);

    }

    static {
        // The title view takes slot 1.
        viewIdToIndex.put(R.DetailIds.title, 1);
    }

    /**
     * Marks this binding dirty and requests a rebind.
     */
    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No observed fields, so this always returns false.
     */
    @Override
    public final boolean l(int fieldId, Object object) {
        return false;
    }

}
