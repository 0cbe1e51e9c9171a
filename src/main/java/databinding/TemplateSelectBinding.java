/*
 * Binds the template chooser screen. Its mask layer holds a header, nine option rows and a footer,
 * each an included layout with its own binding. mapBindings fills seventeen slots, and the private
 * constructor casts them into fields and registers every included binding as a child.
 * invalidateAll, hasPendingBindings and executeBindings each visit the option1 row, the header,
 * the footer and the remaining option rows in the same fixed order. On a full rebind the option
 * rows first get their names, then each child runs its own bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.MaskLayout;

/**
 * Binding of fragment_template_select: the template chooser: the mask layer, the header, the nine template options and the footer
 * (all included), the scroll view and the texts.
 */
public class TemplateSelectBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: 0 is the root, 1 the mask layer, 2 to 12 the included rows and 13 to 16
        // the views found by id.
        sIncludes = new IncludedLayouts(17);
        // The rows are included in the mask layer (binding_1), in the order the layout lists them.
        sIncludes.setIncludes(1, new String[] {"template_select_header", "template_select_option", "template_select_option", "template_select_option", "template_select_option", "template_select_option", "template_select_option", "template_select_option", "template_select_option", "template_select_option", "template_select_footer"}, new int[] {3, 2, 5, 6, 7, 8, 9, 10, 11, 12, 4}, new int[] {R.layout.template_select_header, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_option, R.layout.template_select_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mask_layout, 1);
        // The scroll view and the three texts get slots 13 to 16 but are never stored in a field,
        // so they are reached only through the root view.
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.message_text, 15);
        sViewsWithIds.put(R.id.note_text, 16);
    }

    @NonNull
    public final MaskLayout maskLayout;
    /**
     * Fields are declared out of slot order: option9 holds slot 11, while option1, declared last,
     * holds slot 2.
     */
    @NonNull
    public final TemplateSelectOptionBinding option9;
    @NonNull
    public final TemplateSelectOptionBinding option2;
    @NonNull
    public final TemplateSelectOptionBinding option6;
    @NonNull
    public final TemplateSelectOptionBinding option10;
    @NonNull
    public final TemplateSelectOptionBinding option5;
    @NonNull
    public final TemplateSelectOptionBinding option4;
    @NonNull
    public final TemplateSelectOptionBinding option7;
    @NonNull
    public final TemplateSelectOptionBinding option8;
    @NonNull
    public final TemplateSelectHeaderBinding header;
    @NonNull
    public final TemplateSelectFooterBinding footer;
    @NonNull
    public final TemplateSelectOptionBinding option1;

    public long dirtyFlags = -1L;

    public TemplateSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TemplateSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the fields by position in the public constructor. Slot 2 is option1, 3 the
        // header, 4 the footer, and 5 to 12 are option2 and option4 to option10 in order. No
        // option3 exists, so the second option after option1 is option4.
        this(bindingComponent, root, (MaskLayout) bindings[1], (TemplateSelectOptionBinding) bindings[11], (TemplateSelectOptionBinding) bindings[5], (TemplateSelectOptionBinding) bindings[8], (TemplateSelectOptionBinding) bindings[12], (TemplateSelectOptionBinding) bindings[7], (TemplateSelectOptionBinding) bindings[6], (TemplateSelectOptionBinding) bindings[9], (TemplateSelectOptionBinding) bindings[10], (TemplateSelectHeaderBinding) bindings[3], (TemplateSelectFooterBinding) bindings[4], (TemplateSelectOptionBinding) bindings[2]);
        // Registering each row as a contained binding makes this binding its parent, so a rebind
        // the row requests goes through this one.
        if (this.option1 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option1);
        }
        if (this.header != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.header);
        }
        if (this.footer != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.footer);
        }
        if (this.option2 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option2);
        }
        if (this.option4 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option4);
        }
        if (this.option5 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option5);
        }
        if (this.option6 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option6);
        }
        if (this.option7 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option7);
        }
        if (this.option8 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option8);
        }
        if (this.option9 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option9);
        }
        if (this.option10 != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.option10);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The parameters follow the field order, not the slot order, so callers must pass the rows as
     * named here. This constructor only stores them, without tagging the root or invalidating.
     */
    public TemplateSelectBinding(DataBindingComponent bindingComponent, View root, MaskLayout maskLayout, TemplateSelectOptionBinding option9, TemplateSelectOptionBinding option2, TemplateSelectOptionBinding option6, TemplateSelectOptionBinding option10, TemplateSelectOptionBinding option5, TemplateSelectOptionBinding option4, TemplateSelectOptionBinding option7, TemplateSelectOptionBinding option8, TemplateSelectHeaderBinding header, TemplateSelectFooterBinding footer, TemplateSelectOptionBinding option1) {
        super(bindingComponent, root, 0);
        this.maskLayout = maskLayout;
        this.option9 = option9;
        this.option2 = option2;
        this.option6 = option6;
        this.option10 = option10;
        this.option5 = option5;
        this.option4 = option4;
        this.option7 = option7;
        this.option8 = option8;
        this.header = header;
        this.footer = footer;
        this.option1 = option1;
    }

    @NonNull
    public static TemplateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_template_select, root, attachToRoot);
    }

    @NonNull
    public static TemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_template_select, null, false);
    }

    @NonNull
    public static TemplateSelectBinding bind(@NonNull View view) {
        return new TemplateSelectBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        // Every row is invalidated too, so a full rebind here also redoes each row's own bindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (option1 != null) {
            option1.invalidateAll();
        }
        if (header != null) {
            header.invalidateAll();
        }
        if (footer != null) {
            footer.invalidateAll();
        }
        if (option2 != null) {
            option2.invalidateAll();
        }
        if (option4 != null) {
            option4.invalidateAll();
        }
        if (option5 != null) {
            option5.invalidateAll();
        }
        if (option6 != null) {
            option6.invalidateAll();
        }
        if (option7 != null) {
            option7.invalidateAll();
        }
        if (option8 != null) {
            option8.invalidateAll();
        }
        if (option9 != null) {
            option9.invalidateAll();
        }
        if (option10 != null) {
            option10.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check stops at the first pending source: this binding's own flag first, then
            // each row in turn. The lock covers only the own flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (option1 != null && option1.hasPendingBindings()) {
            return true;
        }
        if (header != null && header.hasPendingBindings()) {
            return true;
        }
        if (footer != null && footer.hasPendingBindings()) {
            return true;
        }
        if (option2 != null && option2.hasPendingBindings()) {
            return true;
        }
        if (option4 != null && option4.hasPendingBindings()) {
            return true;
        }
        if (option5 != null && option5.hasPendingBindings()) {
            return true;
        }
        if (option6 != null && option6.hasPendingBindings()) {
            return true;
        }
        if (option7 != null && option7.hasPendingBindings()) {
            return true;
        }
        if (option8 != null && option8.hasPendingBindings()) {
            return true;
        }
        if (option9 != null && option9.hasPendingBindings()) {
            return true;
        }
        if (option10 != null && option10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so an invalidateAll that arrives
            // while the texts are being set raises them again for another run.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 1 is set by construction and by invalidateAll; runs that follow any other request
        // skip the texts and only run the rows.
        if ((flags & 1L) != 0) {
            // Each option's name, for the template that TemplateSelectClickListener maps its action to.
            option1.select.setText(R.string.template_select_free);
            option2.select.setText(R.string.template_select_country);
            option4.select.setText(R.string.template_select_mypronounce);
            option5.select.setText(R.string.template_select_youpronounce);
            option6.select.setText(R.string.template_select_choice);
            option7.select.setText(R.string.template_select_diary);
            option8.select.setText(R.string.template_select_example);
            option9.select.setText(R.string.template_select_meaning);
            option10.select.setText(R.string.template_select_difference);
        }
        // Rows run after their names are set, in the same order that invalidateAll and
        // hasPendingBindings use.
        if (option1 != null) {
            executeBindingsOn(option1);
        }
        if (header != null) {
            executeBindingsOn(header);
        }
        if (footer != null) {
            executeBindingsOn(footer);
        }
        if (option2 != null) {
            executeBindingsOn(option2);
        }
        if (option4 != null) {
            executeBindingsOn(option4);
        }
        if (option5 != null) {
            executeBindingsOn(option5);
        }
        if (option6 != null) {
            executeBindingsOn(option6);
        }
        if (option7 != null) {
            executeBindingsOn(option7);
        }
        if (option8 != null) {
            executeBindingsOn(option8);
        }
        if (option9 != null) {
            executeBindingsOn(option9);
        }
        if (option10 != null) {
            executeBindingsOn(option10);
        }
    }
}
