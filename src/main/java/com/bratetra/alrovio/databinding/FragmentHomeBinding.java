package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.view.LoopViewPager;
import com.bratetra.alrovio.util.customView.RecyclerTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_home: the home feed: its tab strip with the underline, above the pager of feeds,
 * and the payment alert row (icon, message) that app/feed3/HomeFragment shows.
 * It waits in src/pending/java with the core, as its tab strip is the core's RecyclerTabLayout; the
 * app's data binding mapper takes it in when the core comes in.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabLayout, 1);
        viewsWithIds.put(R.id.tabUnderLine, 2);
        viewsWithIds.put(R.id.pager, 3);
        viewsWithIds.put(R.id.alertView, 4);
        viewsWithIds.put(R.id.imageView, 5);
        viewsWithIds.put(R.id.titleText, 6);
    }

    @NonNull
    public final RecyclerTabLayout tabLayout;
    @NonNull
    public final View tabUnderLine;
    @NonNull
    public final LoopViewPager pager;
    @NonNull
    public final View alertView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;

    public long dirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (RecyclerTabLayout) bindings[1];
        this.tabUnderLine = (View) bindings[2];
        this.pager = (LoopViewPager) bindings[3];
        this.alertView = (View) bindings[4];
        this.imageView = (ImageView) bindings[5];
        this.titleText = (TextView) bindings[6];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return new FragmentHomeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
