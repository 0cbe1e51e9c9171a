package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

/**
 * Binding for a triangle view above a text area; it has no variables.
 */
public final class TriangleTextAreaBinding extends TriangleTextAreaBase  {

    /**
     * Triangle and text area take slots 1 and 2; slot 0 is left free.
     */
    public static final SparseIntArray triangleIds;
    static {
        triangleIds = new SparseIntArray();
        triangleIds.put(R.DetailIds.triangle, 1);
        triangleIds.put(R.DetailIds.text_area, 2);
    }
    public long dirtyFlags;

    @Override
    public final void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

    public TriangleTextAreaBinding(u5.c_2 bindingComponent, View root, LinearLayout triangle, View textArea) {
        super(bindingComponent, root, triangle, textArea);
    }

    @Override
    public final boolean l(int index, Object object) {
        return false;
    }
}
