/*
 * Abstract holder composing eight nested bindings, from a container and a list section to a
 * toolbar activity binding, each passed in by the subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MultiPanelBinding extends ViewDataBinding {

  /**
   * Fields are declared in a different order from the constructor parameters; each is assigned by
   * name, not by position.
   */
  public final ContainerBinding panel;
  public final LinearBinding panel2;
  public final ListSectionBinding panel1;
  public final LinearContainerBinding panel3;
  public final SectionBinding panel4;
  public final LinearLayoutBase panel5;
  public final LinearBinding2 panel6;
  public final ToolbarActivityBinding panel7;

  public MultiPanelBinding(DataBindingComponent bindingComponent, View root, ContainerBinding panel,
      ListSectionBinding panel1, LinearBinding panel2, LinearContainerBinding panel3,
      SectionBinding panel4, LinearLayoutBase panel5, LinearBinding2 panel6,
      ToolbarActivityBinding panel7) {
    // The count of 8 registered observable fields matches the eight nested panel bindings.
    super(bindingComponent, root, 8);
    this.panel = panel;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.panel7 = panel7;
  }
}
