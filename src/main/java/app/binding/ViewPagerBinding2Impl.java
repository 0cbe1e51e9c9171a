/*
 * Wraps the tutorial layout. Construction maps two slots, keeps the pager from slot 1, clears the
 * tag of the RelativeLayout root in slot 0, tags the root with this binding and marks it dirty.
 * The one rebind that follows has nothing to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

import androidx.viewpager.widget.ViewPager;

/**
 * The tutorial layout's binding: the pager under its root, and it binds no variables.
 */
public class ViewPagerBinding2Impl extends ViewPagerBinding2 {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewPager, 1);
    }

    public ViewPagerBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots: index 0 for the root and index 1 for the pager mapped in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ViewPagerBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ViewPager) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ViewPagerBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, ViewPager viewPager) {
        super(bindingComponent, root, viewPager);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This field is declared last, yet its initializer still runs after super returns and before
     * any constructor body here. So the 1 that invalidateAll sets during construction is the value
     * that remains.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
