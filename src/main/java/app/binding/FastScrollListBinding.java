/*
 * Abstract binding holding a list screen's fast scroller, RecyclerView and toolbar as public final
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.RecyclerViewFastScroller;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FastScrollListBinding extends ViewDataBinding {
  public final RecyclerViewFastScroller fastScroller;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public FastScrollListBinding(DataBindingComponent component, View root, RecyclerViewFastScroller fastScroller, RecyclerView recyclerView, Toolbar toolbar) {
    // Zero observable fields, so this binding only gives typed access to views.
    super(component, root, 0);
    this.fastScroller = fastScroller;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
