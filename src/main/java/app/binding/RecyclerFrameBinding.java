/*
 * Abstract holder for a RecyclerView and a FrameLayout; the constructor takes the root first and
 * the component last, and registers zero observable fields with the parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final FrameLayout frameLayout;
  public static final int sPlaceholder = 0;

  public RecyclerFrameBinding(View root, FrameLayout frameLayout, RecyclerView recyclerView,
      DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }
}
