package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView.
 */
public abstract class RecyclerBindingBase extends u5.i_2 {
  public final RecyclerView recyclerView;

  public RecyclerBindingBase(u5.c_2 bindingComponent, View root_,
      RecyclerView recyclerView) {
    // Passes 0 because there are no included child bindings.
    super( 0, root_, bindingComponent );
    this.recyclerView = recyclerView;
  }
}
