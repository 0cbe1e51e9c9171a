/*
 * Abstract binding for a screen built from fifteen included child bindings, sectionA through
 * sectionO, plus a separate root view. Each field is final and set once in the constructor, in
 * parameter order. The local field count of 15 handed to ViewDataBinding matches the number of
 * sections, so adding or removing a section means changing the fields, the constructor and that
 * count together.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentBinding extends ViewDataBinding {

    /**
     * Kept apart from the root passed to super; the constructor stores whatever view the caller
     * supplies.
     */
    public final View rootView;
    public final ItemBinding sectionA;
    public final ItemHolderBase sectionB;
    public final SingleFieldBinding sectionC;
    public final AbstractViewModelBinding sectionD;
    public final SingleRefBindingBase sectionE;
    public final ContentBaseBinding sectionF;
    public final WrappedViewBinding sectionG;
    public final ContentBinding sectionH;
    public final EmbeddedViewBinding sectionI;
    public final IncludedBaseBinding sectionJ;
    public final ContentItemBinding sectionK;
    public final ItemContentBinding sectionL;
    public final ItemHolderAltBase sectionM;
    public final ItemBinding2 sectionN;
    public final AbstractViewModelBinding2 sectionO;

    public ComponentBinding(DataBindingComponent bindingComponent, View root,
        View rootView, ItemBinding sectionA, ItemHolderBase sectionB,
        SingleFieldBinding sectionC, AbstractViewModelBinding sectionD,
        SingleRefBindingBase sectionE, ContentBaseBinding sectionF, WrappedViewBinding sectionG,
        ContentBinding sectionH, EmbeddedViewBinding sectionI, IncludedBaseBinding sectionJ,
        ContentItemBinding sectionK, ItemContentBinding sectionL, ItemHolderAltBase sectionM,
        ItemBinding2 sectionN, AbstractViewModelBinding2 sectionO) {
        // Fifteen local fields, one for each section binding from sectionA to sectionO.
        super(bindingComponent, root, 15);
        this.rootView = rootView;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.sectionF = sectionF;
        this.sectionG = sectionG;
        this.sectionH = sectionH;
        this.sectionI = sectionI;
        this.sectionJ = sectionJ;
        this.sectionK = sectionK;
        this.sectionL = sectionL;
        this.sectionM = sectionM;
        this.sectionN = sectionN;
        this.sectionO = sectionO;
    }

}
