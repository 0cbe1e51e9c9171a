package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base for a recycler view inside a frame.
 */
public abstract class RecyclerFrameBinding extends BaseBinding {

  public final RecyclerView recyclerView;

  public final FrameLayout frameLayout;
  public static final int sPlaceholder = 0;

  /**
   * The frame comes before the recycler in this parameter list, and the binding component comes
   * last.
   */
  public RecyclerFrameBinding(View root, FrameLayout frameLayout, RecyclerView recyclerView,
      BindingComponent bindingComponent) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }
}
