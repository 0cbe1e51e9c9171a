/*
 * Binding for a layout whose only bound view is its root. It binds no variables, so its dirty flag
 * is only set by invalidateAll and cleared by executeBindings. One constructor serves the app's
 * mapper, which has already mapped the views; the other maps the root itself through
 * ViewDataBinding.mapBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SingleViewBinding
        extends ViewDataBinding {
    public final View rootView;
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings is true from construction, even on the
     * mapper path, which never calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    /** Ids of row_review_request's views, for the app's mapper (slots 1 and 2). */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.bratetra.alrovio.R.id.image, 1);
        viewsWithIds.put(com.bratetra.alrovio.R.id.title, 2);
    }

    /** The app's mapper form: it maps the views and sets the tags itself. */
    public SingleViewBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = root;
    }

    public SingleViewBinding(View root) {
        super(null, root, 0);
        // Asks for one slot with no include table or id table; slot 0 is then read back as the
        // root view.
        Object[] boundViews = ViewDataBinding.mapBindings(null, root, 1, null, null);
        this.rootView = ((View) boundViews[0]);
        // The layout tag is cleared first, and then root is tagged with this binding so that the
        // binding can later be found from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
