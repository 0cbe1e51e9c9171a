/*
 * Declares the public face of the template free-period description dialog's binding: its OK button
 * and title fields and the static inflate and bind entry points. The class is abstract. inflate
 * and bind go through DataBindingUtil with this layout id and cast the result, so which concrete
 * subclass they return is decided by the app's binding mapper and not here.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Binding for R.layout.dialog_template_free_period_description (the template free-period
 * description dialog): the title that shows the "until" label and the OK button.
 */
public abstract class DialogTemplateFreePeriodDescriptionBinding extends ViewDataBinding {
  public final Button okButton;

  public final TextView title;

  /**
   * localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0, as it observes
   * no fields.
   */
  protected DialogTemplateFreePeriodDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root_, int localFieldCount, Button okButton, TextView title) {
    super(bindingComponent, root_, localFieldCount);
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static DialogTemplateFreePeriodDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTemplateFreePeriodDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil returns a generic binding for this layout id, hence the cast to this type.
    return (DialogTemplateFreePeriodDescriptionBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_template_free_period_description, root, attachToRoot, bindingComponent);
  }

  public static DialogTemplateFreePeriodDescriptionBinding bind(@NonNull View view) {
    // Resolves the binding for view under this layout id with the default component, then casts it
    // to this type.
    return (DialogTemplateFreePeriodDescriptionBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_template_free_period_description);
  }
}
