/*
 * Wraps an inflated template picker header and gives typed access to its frame and arrow image,
 * with no data to bind. A layout is inflated through DataBindingUtil, or an existing view is
 * wrapped with bind. Either way the public constructor has mapBindings gather the views listed in
 * sViewsWithIds into an array, and the private one casts those slots into fields. dirtyFlags is
 * guarded by the binding's lock and marks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of template_select_header: the header of the template picker: its frame and arrow
 */
public class TemplateSelectHeaderBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its index in the array that mapBindings returns: header_frame lands
        // at 1 and arrow_image at 2, the indices the private constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_frame, 1);
        sViewsWithIds.put(R.id.arrow_image, 2);
    }

    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final ImageView arrowImage;

    /**
     * Starts nonzero, so the binding counts as pending from the moment it exists; the
     * constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public TemplateSelectHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3 covers indices 0 to 2, which is one past the highest index in
        // sViewsWithIds; a smaller length could not hold index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TemplateSelectHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerFrame = (FrameLayout) bindings[1];
        this.arrowImage = (ImageView) bindings[2];
        // Clears the root's plain tag; setRootTag then stores this binding on the root, so
        // DataBindingUtil can find the binding from the view.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static TemplateSelectHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.template_select_header, root, attachToRoot);
    }

    @NonNull
    public static TemplateSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view comes back unattached and gets no layout params
        // from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.template_select_header, null, false);
    }

    @NonNull
    public static TemplateSelectHeaderBinding bind(@NonNull View view) {
        // Builds a new binding over view on each call, using whatever default component
        // DataBindingUtil holds, which may be null.
        return new TemplateSelectHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings for later instead of binding at once.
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
        // The layout declares no variables, so every variable ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flags is the whole pass, and
            // hasPendingBindings then reports false.
            dirtyFlags = 0;
        }
    }
}
