/*
 * Keeps final references to a ProgressBar and a RecyclerView in one list layout. Subclasses add
 * any binding behavior.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends androidx.databinding.ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
