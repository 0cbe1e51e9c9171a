package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Has no bound variables, so binding only resets dirtyFlags.
 */
public final class ResultPagerBinding extends PagerBinding {
    /**
     * Only the pager has a slot (1); the root is 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.result_pager, 1);
    }

    public ResultPagerBinding(c_2 bindingComponent, View view, ViewPager resultViewPager) {
        super(bindingComponent, view, resultViewPager);
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }
}
