package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes the root first and the component last, unlike the others; it observes no fields.
 */
public abstract class FrameRecyclerBinding2 extends u5.i_2 {
  public final FrameLayout frameLayout;

  public final RecyclerView recyclerView;

  public FrameRecyclerBinding2(View root, FrameLayout frameLayout, RecyclerView recyclerView,
      u5.c_2 bindingComponent) {
    super(0, root, bindingComponent);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }
}
