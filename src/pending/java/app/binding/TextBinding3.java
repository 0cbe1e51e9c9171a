package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding holding one TextView; the super call passes 0, no observable field slots.
 */
public final class TextBinding3 extends u5.i_2 {

    public final TextView textView;
    public long mDirtyFlags;

    public TextBinding3(u5.c_2 bindingComponent, View root, TextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void i() {
        synchronized (this) {
            // Marks a full rebind; the pass only clears the flag because there are no variables to
            // apply.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
