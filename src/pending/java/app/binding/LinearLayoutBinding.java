/*
 * Binding whose root is a LinearLayout, with no variables or observed fields and a variant number
 * fixed at construction. Each variant handles the dirty flag the same way. invalidateAll sets it
 * to 0x1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class LinearLayoutBinding extends ViewDataBinding {
    /**
     * Picks a switch branch in each method; any value other than 0 or 1 takes the default branch,
     * which acts like the others.
     */
    public final int variant;
    public long dirtyFlags;

    /**
     * variant is assigned after super; the base constructor calls back into no overridden method,
     * so nothing reads it before then.
     */
    public LinearLayoutBinding(Object bindingComponent, View view, int localFieldCount, int variant) {
        super(bindingComponent, view, localFieldCount);
        this.variant = variant;
    }

    @Override
    public final void executeBindings() {
        switch (this.variant) {
          case 0:
            synchronized (this) {
                this.dirtyFlags = 0L;
            }
            break;
          case 1:
            synchronized (this) {
                this.dirtyFlags = 0L;
            }
            break;
          default:
            synchronized (this) {
                this.dirtyFlags = 0L;
            }
            break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (this.variant) {
          case 0:
            synchronized (this) {
                return this.dirtyFlags != 0;
            }
          case 1:
            synchronized (this) {
                return this.dirtyFlags != 0;
            }
          default:
            synchronized (this) {
                return this.dirtyFlags != 0;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (this.variant) {
          case 0:
            synchronized (this) {
                this.dirtyFlags = 0x1L;
            }
            break;
          case 1:
            synchronized (this) {
                this.dirtyFlags = 0x1L;
            }
            break;
          default:
            synchronized (this) {
                this.dirtyFlags = 0x1L;
            }
            break;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every variant, so observed field changes never schedule a rebind.
        switch (this.variant) {
          case 0:
            return false;
          case 1:
            return false;
          default:
            return false;
        }
    }

    /**
     * Inflation path: variant is fixed at 1, and the views are collected with a count of 1 and no
     * includes or id table after super runs.
     */
    public LinearLayoutBinding(View view) {
        super(null, view, 0);
        this.variant = 1;
        // The single slot holds the root, which is cast to LinearLayout below so that its tag can
        // be cleared.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
        // This all-ones value lasts only until invalidateAll below replaces it with 0x1.
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
