package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import u5.i_2;

/**
 * One class serves several layouts; variant picks the branch, though every branch shown does the
 * same thing.
 */
public final class LinearLayoutBinding extends i_2 {
    public final int variant;
    public long dirtyFlags;

    /**
     * variant is assigned before super so it is already set if the base constructor calls back
     * into an overridden method.
     */
    public LinearLayoutBinding(Object bindingComponent, View view, int localFieldCount, int variant) {
        this.variant = variant;
        super(localFieldCount, view, bindingComponent);
    }

    @Override
    public final void b() {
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
    public final boolean g() {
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
    public final void i() {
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
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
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
     * includes or id table before super runs.
     */
    public LinearLayoutBinding(View view) {
        this.variant = 1;
        Object[] bindings = i_2.k(view, 1, null, null);
        super(0, view, null);
        // All bits set, so the binding counts as pending until the first b() clears it.
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((LinearLayout) bindings[0]).setTag(null);
        q(view);
        // i() sets dirtyFlags to 1 and then calls n(), so this runs after q(view) has attached the
        // root.
        i();
    }
}
