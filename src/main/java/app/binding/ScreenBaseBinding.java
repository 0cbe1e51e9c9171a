/*
 * Composes a screen from ten included child bindings, each kept in a final field: the header,
 * body, footer, list, image, button, empty, menu, info and extra sections.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding {

    public final TwoLinearBinding headerSection;
    public final LinearContainerBinding2 bodySection;
    public final ListFooterBinding footerSection;
    public final ListContainerBinding listSection;
    public final SectionHeaderBinding imageSection;
    public final DualLinearLayoutBase buttonSection;
    public final TextBinding emptySection;
    public final SingleTextBinding2 menuSection;
    public final InfoRowBaseBinding infoSection;
    public final ConstraintTextBinding extraSection;

    public ScreenBaseBinding(DataBindingComponent bindingComponent, View root, TwoLinearBinding first, LinearContainerBinding2 second, ListFooterBinding third, ListContainerBinding fourth, SectionHeaderBinding fifth, DualLinearLayoutBase sixth, TextBinding seventh, SingleTextBinding2 eighth, InfoRowBaseBinding ninth, ConstraintTextBinding tenth) {
        // The local field count of 10 matches the ten included bindings stored below, one per
        // section.
        super(bindingComponent, root, 10);

        // The first to tenth arguments fill the sections in declaration order; for example, the
        // fifth, a SectionHeaderBinding, becomes imageSection.
        this.headerSection = first;
        this.bodySection = second;
        this.footerSection = third;
        this.listSection = fourth;
        this.imageSection = fifth;
        this.buttonSection = sixth;
        this.emptySection = seventh;
        this.menuSection = eighth;
        this.infoSection = ninth;
        this.extraSection = tenth;
    }
}
