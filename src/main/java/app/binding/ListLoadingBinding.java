/*
 * Abstract holder for a list section with a title, a progress bar and a RecyclerView inside a
 * LinearLayout container; all four views come from the subclass and no observable field is
 * registered, so nothing here tracks or rebinds data.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ListLoadingBinding extends ViewDataBinding {

  public final AppCompatTextView title;
  public final ProgressBar progressBar;
  public final LinearLayout container;
  public final RecyclerView recyclerView;

  public ListLoadingBinding(DataBindingComponent bindingComponent, View root,
      AppCompatTextView title, LinearLayout container, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.title = title;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
