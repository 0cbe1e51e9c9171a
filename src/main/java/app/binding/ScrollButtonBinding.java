/*
 * Abstract binding that holds a toolbar, a nested scroll view, a frame layout, a content layout
 * and a button, with no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollButtonBinding
  extends ViewDataBinding
{
  public final Button button;
  public final LinearLayout contentLayout;
  public final FrameLayout frameLayout;
  public final NestedScrollView scrollView;
  public final Toolbar toolbar;

  /**
   * contentLayout comes first among the views even though button is declared first. Each field is
   * stored as passed, and the 0 reserves no observed-field slots.
   */
  public ScrollButtonBinding(DataBindingComponent component, View root, LinearLayout contentLayout, Button button, FrameLayout frameLayout, NestedScrollView scrollView, Toolbar toolbar)
  {
    super(component, root, 0);
    this.contentLayout = contentLayout;
    this.button = button;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
