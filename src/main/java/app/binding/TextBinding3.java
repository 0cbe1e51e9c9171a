/*
 * Holds one TextView for a layout and otherwise only tracks whether a rebind is pending. The
 * data-binding base observes no local fields, and neither variables nor field changes are
 * accepted, so this class never sets the text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public final class TextBinding3 extends androidx.databinding.ViewDataBinding {

    public final TextView textView;
    public long mDirtyFlags;

    public TextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one bit this class uses. Any non-zero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
