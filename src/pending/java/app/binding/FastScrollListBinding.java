package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.RecyclerViewFastScroller;

import u5.c_2;
import u5.i_2;

/**
 * The base is given 0 as its first argument; the three views are kept exactly as passed.
 */
public abstract class FastScrollListBinding extends i_2 {
  public final RecyclerViewFastScroller fastScroller;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public FastScrollListBinding(c_2 component, View root, RecyclerViewFastScroller fastScroller, RecyclerView recyclerView, Toolbar toolbar) {
    super(0, root, component);
    this.fastScroller = fastScroller;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
