/*
 * Abstract binding base for a screen with header and body layouts, a logo, two frames, two
 * RecyclerViews, an action button, a nested TextBinding3 footer and a swipe-refresh layout. It
 * only keeps these references in public final fields and reserves one observed-field slot in
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public abstract class RefreshListBinding2 extends androidx.databinding.ViewDataBinding {

    public final LinearLayout headerLayout;

    public final LinearLayout bodyLayout;

    public final ImageView logoImage;

    /**
     * topFrame and bottomFrame are both FrameLayout; the first FrameLayout argument becomes
     * topFrame.
     */
    public final FrameLayout topFrame;

    /**
     * listView and secondListView share the RecyclerView type; the earlier argument fills
     * listView.
     */
    public final RecyclerView listView;

    public final RecyclerView secondListView;

    public final MaterialButton actionButton;

    public final TextBinding3 footerBinding;

    public final FrameLayout bottomFrame;

    public final AlroVioSwipeRefreshLayout refreshLayout;

    /**
     * Holds 0; the constructor passes a literal 1 instead.
     */
    public static final int sPageCount = 0;

    public RefreshListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView recyclerView2, MaterialButton materialButton, TextBinding3 textBinding3, FrameLayout frameLayout2, AlroVioSwipeRefreshLayout alroVioSwipeRefreshLayout) {
        // One slot, equal to the single nested binding field footerBinding.
        super(bindingComponent, view, 1);
        this.headerLayout = linearLayout;
        this.bodyLayout = linearLayout2;
        this.logoImage = imageView;
        this.topFrame = frameLayout;
        this.listView = recyclerView;
        this.secondListView = recyclerView2;
        this.actionButton = materialButton;
        this.footerBinding = textBinding3;
        this.bottomFrame = frameLayout2;
        this.refreshLayout = alroVioSwipeRefreshLayout;
    }
}
