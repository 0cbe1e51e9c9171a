/*
 * Abstract holder for a summary block made of a frame, left and right LinearLayouts and three
 * labels, all handed in by the subclass. No observable field is registered, and sPlaceholder is a
 * constant zero.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SummaryBinding extends ViewDataBinding {

  public final LinearLayout leftLayout;
  public final TextView label3;
  public final TextView label2;
  public final FrameLayout frame;
  public final TextView label1;
  public final LinearLayout rightLayout;
  public static final int sPlaceholder = 0;

  public SummaryBinding(DataBindingComponent bindingComponent, View root, FrameLayout frame,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView label1, TextView label2,
      TextView label3) {
    super(bindingComponent, root, 0);
    this.frame = frame;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }
}
