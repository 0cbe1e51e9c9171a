/*
 * Gives typed access to the four identified views of the introduce_premium_bookmark layout and
 * builds instances through static factories. Inflate overloads create the view tree, optionally
 * under a parent. Bind overloads wrap a tree that is already inflated. Each overload lacking a
 * component argument delegates to its twin using DataBindingUtil.getDefaultComponent(). The twins
 * give the layout id to the data binding library and cast the returned binding to this type. The
 * view fields never change after the constructor, which a subclass calls with the views it
 * located.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class IntroducePremiumBookmarkBinding extends ViewDataBinding {
  /**
   * Final view references, assigned once by the constructor below.
   */
  public final ImageView imageView7;

  public final TextView textView10;

  public final TextView textView9;

  public final View view7;

  protected IntroducePremiumBookmarkBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView7, TextView textView10, TextView textView9,
      View view7) {
    // The base class receives the local field count and uses it as the number of observable fields
    // it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.view7 = view7;
  }

  public static IntroducePremiumBookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Without a component the default one from androidx.databinding.DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IntroducePremiumBookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true, the new tree is added to root; with false, root only provides layout
    // parameters for it.
    return (IntroducePremiumBookmarkBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.introduce_premium_bookmark, root, attachToRoot, bindingComponent);
  }

  public static IntroducePremiumBookmarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IntroducePremiumBookmarkBinding inflate(LayoutInflater inflater,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // A null parent and false produce a detached tree without parent layout parameters; adding the
    // root view to a hierarchy is left to the caller.
    return (IntroducePremiumBookmarkBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.introduce_premium_bookmark, null, false, bindingComponent);
  }

  public static IntroducePremiumBookmarkBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IntroducePremiumBookmarkBinding bind(View view,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // The view should be the root of an introduce_premium_bookmark tree, since the returned
    // binding is cast to this type.
    return (IntroducePremiumBookmarkBinding)bind(bindingComponent, view, R.layout.introduce_premium_bookmark);
  }
}
