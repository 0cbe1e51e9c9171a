/*
 * Abstract holder for a screen with a RecyclerView, a TextView and a FrameLayout on each side,
 * named left and right; every view is handed in by the subclass and no observable field is
 * registered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FrameRecyclerBinding extends ViewDataBinding {

  public final FrameLayout leftFrame;
  public final RecyclerView recyclerView;
  public final FrameLayout rightFrame;
  public final TextView textView;

  public FrameRecyclerBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout leftFrame, FrameLayout rightFrame, TextView textView,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }
}
