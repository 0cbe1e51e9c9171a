/*
 * Abstract holder for a card with a progress bar, an icon, a title, an arrow icon and a
 * ConstraintLayout container, all given by the subclass; zero observable fields are registered,
 * and sPlaceholder is a constant zero.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressCardBinding extends ViewDataBinding {

  public final ProgressBar progressBar;
  public final AppCompatImageView icon;
  public final ConstraintLayout container;
  public final AppCompatTextView title;
  public final AppCompatImageView arrowIcon;
  public static final int sPlaceholder = 0;

  public ProgressCardBinding(DataBindingComponent bindingComponent, View root,
      ProgressBar progressBar, AppCompatImageView icon, ConstraintLayout container,
      AppCompatTextView title, AppCompatImageView arrowIcon) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.arrowIcon = arrowIcon;
  }
}
