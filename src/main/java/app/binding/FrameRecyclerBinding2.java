/*
 * Keeps final references to a FrameLayout and a RecyclerView. Unlike its siblings, the constructor
 * takes the root first and the binding component last, then forwards them to the base in the
 * base's own order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding2 extends androidx.databinding.ViewDataBinding {
  public final FrameLayout frameLayout;

  public final RecyclerView recyclerView;

  public FrameRecyclerBinding2(View root, FrameLayout frameLayout, RecyclerView recyclerView,
      androidx.databinding.DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }
}
