package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bratetra.alrovio.util.customView.MaskLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_template_select: the template picker: the header, the templates, the footer and the mask over them
 */
public class TemplateSelectBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.option1, 2);
        sViewsWithIds.put(R.id.option2, 3);
        sViewsWithIds.put(R.id.option4, 4);
        sViewsWithIds.put(R.id.option5, 5);
        sViewsWithIds.put(R.id.option6, 6);
        sViewsWithIds.put(R.id.option7, 7);
        sViewsWithIds.put(R.id.option8, 8);
        sViewsWithIds.put(R.id.option9, 9);
        sViewsWithIds.put(R.id.option10, 10);
        sViewsWithIds.put(R.id.footer, 11);
        sViewsWithIds.put(R.id.mask_layout, 12);
    }

    @NonNull
    public final TemplateSelectHeaderBinding header;
    @NonNull
    public final TemplateSelectOptionBinding option1;
    @NonNull
    public final TemplateSelectOptionBinding option2;
    @NonNull
    public final TemplateSelectOptionBinding option4;
    @NonNull
    public final TemplateSelectOptionBinding option5;
    @NonNull
    public final TemplateSelectOptionBinding option6;
    @NonNull
    public final TemplateSelectOptionBinding option7;
    @NonNull
    public final TemplateSelectOptionBinding option8;
    @NonNull
    public final TemplateSelectOptionBinding option9;
    @NonNull
    public final TemplateSelectOptionBinding option10;
    @NonNull
    public final TemplateSelectFooterBinding footer;
    @NonNull
    public final MaskLayout maskLayout;

    public long dirtyFlags = -1L;

    public TemplateSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TemplateSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.header = TemplateSelectHeaderBinding.bind((View) bindings[1]);
        this.option1 = TemplateSelectOptionBinding.bind((View) bindings[2]);
        this.option2 = TemplateSelectOptionBinding.bind((View) bindings[3]);
        this.option4 = TemplateSelectOptionBinding.bind((View) bindings[4]);
        this.option5 = TemplateSelectOptionBinding.bind((View) bindings[5]);
        this.option6 = TemplateSelectOptionBinding.bind((View) bindings[6]);
        this.option7 = TemplateSelectOptionBinding.bind((View) bindings[7]);
        this.option8 = TemplateSelectOptionBinding.bind((View) bindings[8]);
        this.option9 = TemplateSelectOptionBinding.bind((View) bindings[9]);
        this.option10 = TemplateSelectOptionBinding.bind((View) bindings[10]);
        this.footer = TemplateSelectFooterBinding.bind((View) bindings[11]);
        this.maskLayout = (MaskLayout) bindings[12];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
