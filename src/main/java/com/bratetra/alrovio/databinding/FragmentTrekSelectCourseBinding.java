/*
 * Holds typed references to the views of fragment_trek_select_course, plus the
 * TrekSelectCourseViewModel the layout binds to. The views are three groups, each with a
 * RelativeLayout, an ImageView and a LinearLayout, along with a price text, a scroll view and a
 * progress bar. The views are fixed at construction. The view model is the one non-final field: it
 * is set through the abstract setViewModel, which a subclass implements, and read back through
 * getViewModel. Every inflate and bind factory leads to ViewDataBinding.inflateInternal or bind
 * with this layout's id, and the short overloads use DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.loggedout.TrekSelectCourseViewModel;

public abstract class FragmentTrekSelectCourseBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView curriculumPriceText;

  @NonNull
  public final LinearLayout detailBusiness;

  @NonNull
  public final LinearLayout detailItPart1;

  @NonNull
  public final LinearLayout detailItPart2;

  @NonNull
  public final ImageView imageBusiness;

  @NonNull
  public final ImageView imageItPart1;

  @NonNull
  public final ImageView imageItPart2;

  @NonNull
  public final RelativeLayout layoutBusiness;

  @NonNull
  public final RelativeLayout layoutItPart1;

  @NonNull
  public final RelativeLayout layoutItPart2;

  @NonNull
  public final ProgressBar progress;

  /**
   * The constructor leaves this null, since the view model is not among the constructor arguments.
   */
  @Bindable
  public TrekSelectCourseViewModel mViewModel;

  /**
   * _localFieldCount is the number of fields the subclass observes. The twelve views are stored in
   * this parameter order, which a subclass must follow.
   */
  public FragmentTrekSelectCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView content, TextView curriculumPriceText,
      LinearLayout detailBusiness, LinearLayout detailItPart1, LinearLayout detailItPart2,
      ImageView imageBusiness, ImageView imageItPart1, ImageView imageItPart2,
      RelativeLayout layoutBusiness, RelativeLayout layoutItPart1, RelativeLayout layoutItPart2,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.curriculumPriceText = curriculumPriceText;
    this.detailBusiness = detailBusiness;
    this.detailItPart1 = detailItPart1;
    this.detailItPart2 = detailItPart2;
    this.imageBusiness = imageBusiness;
    this.imageItPart1 = imageItPart1;
    this.imageItPart2 = imageItPart2;
    this.layoutBusiness = layoutBusiness;
    this.layoutItPart1 = layoutItPart1;
    this.layoutItPart2 = layoutItPart2;
    this.progress = progress;
  }

  /**
   * Abstract, so the implementing subclass decides how the new model is stored and applied; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable TrekSelectCourseViewModel viewModel);

  /**
   * Returns the field as it stands, which is null if no model has been set.
   */
  @Nullable
  public TrekSelectCourseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated variant with an untyped component. It inflates without a parent, like the
    // one-argument form.
    return ViewDataBinding.<FragmentTrekSelectCourseBinding>inflateInternal(inflater, R.layout.fragment_trek_select_course, null, false, component);
  }

  @NonNull
  public static FragmentTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent as root so the layout parameters resolve against it; attachToRoot
    // true also adds the inflated view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrekSelectCourseBinding>inflateInternal(inflater, R.layout.fragment_trek_select_course, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout. The returned binding's getViewModel gives null
   * until a model is set.
   */
  public static FragmentTrekSelectCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrekSelectCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTrekSelectCourseBinding)bind(component, view, R.layout.fragment_trek_select_course);
  }
}
