/*
 * Holds the views of a search screen as public final fields for subclasses and callers to use. The
 * constructor stores each view exactly as passed, with no null checks, so any field is null if the
 * caller passed null, and none can change afterwards. It passes 0 to the ViewDataBinding
 * constructor as the count of observed fields, so nothing is observed here, and the binding
 * methods are left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SearchFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout searchLayout;
    public final ImageView ic;
    public final ProgressBar pBar;
    public final EditText searchEditText;
    public final RecyclerView resultContainer;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final ProgressBar entrySearchHistoryProgressBar;
    public final TextView txtEmpty;
    public final ImageView delete;
    public final ImageView back;
    public final Toolbar toolbar;
    public final ShimmerFrameLayout shimmerViewContainer2;
    public final ImageView iconDelete;

    /**
     * Argument order fixes which view lands in which field; several parameters share a type (two
     * ProgressBars, two ShimmerFrameLayouts, four ImageViews), so a swapped argument compiles
     * without error and silently wires the wrong view.
     */
    public SearchFragmentBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RelativeLayout searchLayoutNullable, ImageView icNullable, ProgressBar pBarNullable, EditText searchEditTextNullable, RecyclerView resultContainerNullable, ShimmerFrameLayout shimmerViewContainerNullable, ProgressBar entrySearchHistoryProgressBarNullable, TextView txtEmptyNullable, ImageView deleteNullable, ImageView backNullable, Toolbar toolbarNullable, ShimmerFrameLayout shimmerViewContainer2Nullable, ImageView iconDeleteNullable) {
        super(_bindingComponent, _root, 0);
        this.searchLayout = searchLayoutNullable;
        this.ic = icNullable;
        this.pBar = pBarNullable;
        this.searchEditText = searchEditTextNullable;
        this.resultContainer = resultContainerNullable;
        this.shimmerViewContainer = shimmerViewContainerNullable;
        this.entrySearchHistoryProgressBar = entrySearchHistoryProgressBarNullable;
        this.txtEmpty = txtEmptyNullable;
        this.delete = deleteNullable;
        this.back = backNullable;
        this.toolbar = toolbarNullable;
        this.shimmerViewContainer2 = shimmerViewContainer2Nullable;
        this.iconDelete = iconDeleteNullable;
    }
}
