/*
 * Exposes one RecyclerView of a layout as a final field set at construction, and passes 0
 * observable local fields to the base.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;

  public RecyclerBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      RecyclerView recyclerView) {
    super(bindingComponent, root_, 0);
    this.recyclerView = recyclerView;
  }
}
