/*
 * Gives typed access to the ProgressBar in the row_gifters_footer layout and the static factories
 * for it. The public inflate overloads add a null component, and the one-argument form also a null
 * parent with attachToRoot false, before calling ViewDataBinding.inflateInternal with this layout
 * id. bind(View) likewise passes a null component to the deprecated bind, which calls
 * ViewDataBinding.bind and casts the result.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class RowGiftersFooterBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * Stores the progress bar in a final field after the superclass constructor has run.
   */
  public RowGiftersFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
  }

  @NonNull
  public static RowGiftersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach flag are kept, and only the component is defaulted to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowGiftersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the footer root must be added to a container by the
    // caller.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowGiftersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGiftersFooterBinding>inflateInternal(inflater, R.layout.row_gifters_footer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowGiftersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGiftersFooterBinding>inflateInternal(inflater, R.layout.row_gifters_footer, null, false, component);
  }

  public static RowGiftersFooterBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static RowGiftersFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding to this footer type for the given layout id.
    return (RowGiftersFooterBinding)bind(component, view, R.layout.row_gifters_footer);
  }
}
