/*
 * Exposes four views of the mission-completed dialog layout as final fields. Static factories
 * either inflate that layout or wrap a view already inflated from it. Each factory passes the same
 * layout id to the library, and the forms without a component fill in the default one. Subclass
 * constructors supply the view references, so this class only stores them.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

public abstract class DialogMissionCompletedBinding extends ViewDataBinding {

  public final TextView description;
  public final ImageView image;
  public final AppCompatButton okButton;
  public final TextView title;
  /**
   * Only stores references; _localFieldCount goes to ViewDataBinding, which sizes its
   * observable-field tracking by it.
   */
  public DialogMissionCompletedBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView description, ImageView image, AppCompatButton okButton,
        TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.okButton = okButton;
    this.title = title;
  }

  public static DialogMissionCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // All overloads end up in DataBindingUtil.inflate with the same layout, differing only in parent,
    // attach flag and component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static DialogMissionCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (DialogMissionCompletedBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_mission_completed, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attach, so the root's layout params from a parent are not
   * applied and the caller must add the root view itself.
   */
  public static DialogMissionCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static DialogMissionCompletedBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (DialogMissionCompletedBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_mission_completed, null, false, component);
  }
  /**
   * The view's hierarchy must come from dialog_mission_completed; the cast relies on the library
   * returning this binding type for that layout id.
   */
  public static DialogMissionCompletedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogMissionCompletedBinding bind(View view,
      DataBindingComponent component) {
    return (DialogMissionCompletedBinding)bind(component, view, R.layout.dialog_mission_completed);
  }
}
