package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import u5.c_2;
import u5.i_2;

/**
 * The base is given 0 as its first argument; the toolbar is kept as given.
 */
public abstract class ToolbarFragmentBinding2 extends i_2 {
  public final Toolbar toolbar;

  public ToolbarFragmentBinding2(c_2 component, View root, Toolbar toolbar) {
    super(0, root, component);
    this.toolbar = toolbar;
  }
}
