package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with a progress bar and a recycler view; it observes no fields.
 */
public abstract class ProgressListBinding extends u5.i_2 {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ProgressListBinding(u5.c_2 bindingComponent, View root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(0, root, bindingComponent);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
