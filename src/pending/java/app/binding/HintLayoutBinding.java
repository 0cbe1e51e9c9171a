package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Hint layout binding with three hints and an OK button. It holds no variables.
 */
public final class HintLayoutBinding extends HintLayoutBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public HintLayoutBinding(final c_2 bindingComponent, final View root, final TextView hint1Text, final TextView hint2Text, final TextView hint3Text, final Button okButton) {
        super(bindingComponent, root, hint1Text, hint2Text, hint3Text, okButton);
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Hints map to 1 to 3 and the OK button to 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.hint1, 1);
        viewIds.put(R.DetailIds.hint2, 2);
        viewIds.put(R.DetailIds.hint3, 3);
        viewIds.put(R.DetailIds.ok_button, 4);
    }

}
