/*
 * Holds a mask layout and eleven nested bindings for the parts of a main screen, from the header
 * to the footer buttons, so subclasses can reach each included layout directly. The constructor
 * passes 11 to ViewDataBinding as the count of local fields to reserve, which equals the number of
 * nested binding fields. layoutVersion is fixed at 0 in the static block.
 */
package app.binding;

import android.view.View;

import com.bratetra.alrovio.util.customView.MaskLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBindingBase extends ViewDataBinding {
    public static final int layoutVersion;
    public final ImageFrameBindingBase actionsView;
    public final FrameBinding bannerView;
    public final FrameBaseBinding bodyView;
    public final FrameLayoutBase cardView;
    public final AbstractContainerBinding footerButtons;
    public final FrameOnlyBinding2 footerView;
    public final FrameLayoutBinding headerView;
    public final FrameOnlyBinding iconView;
    public final FrameBinding2 listView;
    public final MaskLayout maskLayout;
    public final FrameBaseBinding2 sideView;
    public final DividerFrameBinding tabView;

    static {
        layoutVersion = 0;
    }

    /**
     * Each argument goes to the field of the same name. Callers must follow this parameter order,
     * which differs from the field declaration order; for example, maskLayout is first here but is
     * declared after listView.
     */
    public MainScreenBindingBase(DataBindingComponent bindingComponent, View view, MaskLayout maskLayout, FrameLayoutBinding headerView, FrameBaseBinding bodyView, FrameOnlyBinding2 footerView, FrameBinding bannerView, FrameBaseBinding2 sideView, FrameOnlyBinding iconView, FrameBinding2 listView, FrameLayoutBase cardView, ImageFrameBindingBase actionsView, DividerFrameBinding tabView, AbstractContainerBinding footerButtons) {
        super(bindingComponent, view, 11);
        this.maskLayout = maskLayout;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.bannerView = bannerView;
        this.sideView = sideView;
        this.iconView = iconView;
        this.listView = listView;
        this.cardView = cardView;
        this.actionsView = actionsView;
        this.tabView = tabView;
        this.footerButtons = footerButtons;
    }
}
