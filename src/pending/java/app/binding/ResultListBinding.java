package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public final class ResultListBinding extends UnansweredFeedBinding {

    /**
     * 4 slots: root slot 0 holds the empty view include at slot 1, and slots 2 and 3 come from the
     * ids below.
     */
    public static final l.c0_2 sIncludes = new l.c0_2(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.O(0,
                new String[]{"empty_view"},
                new int[]{1},
                new int[]{R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ResultListBinding(u5.c_2 bindingComponent, View root
        , RelativeContainerBinding pagerBinding
        , RecyclerView recyclerView
        , AlroVioSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root
            , pagerBinding
            , recyclerView
            , swipeRefreshLayout
        );
    }

    @Override
    public final void i() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        pagerBinding.i();
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (pagerBinding.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        RelativeContainerBinding changedBinding = (RelativeContainerBinding) object;
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        pagerBinding.c();
    }

    @Override
    public final void p(androidx.lifecycle.z_2 lifecycleOwner) {
        // The include inherits the parent's lifecycle owner.
        super.p(lifecycleOwner);
        pagerBinding.p(lifecycleOwner);
    }

}
