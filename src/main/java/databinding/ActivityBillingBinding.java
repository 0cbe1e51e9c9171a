/*
 * Binding of the billing screen over an already inflated view. mapBindings walks the tree and
 * fills a three-slot array: root at 0, the included toolbar binding at 1 and the container at 2.
 * The private constructor takes the toolbar binding from slot 1 and hands it to the public
 * three-argument one, which stores it and looks the container up by id. The layout declares no
 * variables, so its rebind cycle only sets and clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.ToolbarActivityBinding;
import app.binding.ToolbarBinding10;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_billing: the premium billing screen, a toolbar over the container that the screen's fragment
 * replaces.
 */
public class ActivityBillingBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarActivityBinding toolbarLayout;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * -1 has every bit set, so the binding reports pending bindings from construction until its
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // The included toolbar_with_shadow layout is slot 1 under the root; the container is slot 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"toolbar_with_shadow"}, new int[] {1}, new int[] {R.layout.toolbar_with_shadow});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container_layout, 2);
    }

    public ActivityBillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActivityBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ToolbarActivityBinding) bindings[1]);
        // Clears the layout tag the inflated root carried, so that setRootTag can store this
        // binding as the root's tag from then on.
        root.setTag(null);
        // Registers the included toolbar binding as contained in this one, so a rebind the toolbar
        // requests is routed through this binding.
        setContainedBinding(toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityBillingBinding(DataBindingComponent bindingComponent, View root, ToolbarActivityBinding toolbarLayout) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = toolbarLayout;
        // The container is found by id here rather than taken from mapped slot 2; findViewById
        // gives null when the id is absent from the view tree.
        this.containerLayout = root.findViewById(R.id.container_layout);
    }

    /** Binds the root of an activity_billing view that is already inflated (the content view). */
    @NonNull
    public static ActivityBillingBinding bind(@NonNull View view) {
        return new ActivityBillingBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // The layout has no variables, so every set is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
