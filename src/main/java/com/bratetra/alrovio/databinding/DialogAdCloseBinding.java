/*
 * Binds the ad-close dialog layout. It holds the root LinearLayout, the description text and the
 * dismiss button, which the dialog code fills and wires. Building from a View maps six slots by
 * viewsWithIds, takes the root from slot 0, looks the other two views up by id and then
 * invalidates once. The binding declares no variables, so executeBindings only clears the dirty
 * flag and field changes are ignored.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_ad_close: the dialog offered on closing an ad: the premium description and the dismiss button.
 */
public class DialogAdCloseBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 5 cover the image, title, description, premium button and dismiss button;
        // only description and dismiss get fields.
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.description, 3);
        viewsWithIds.put(R.id.premium_button, 4);
        viewsWithIds.put(R.id.dissmiss, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final Button dissmiss;

    public long dirtyFlags = -1L;

    public DialogAdCloseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private DialogAdCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the mapped array is the layout root, cast to LinearLayout. Its tag is cleared
        // and setRootTag then records this binding on the root view, so DataBindingUtil can find
        // the binding from that view.
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogAdCloseBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.description = root.findViewById(R.id.description);
        this.dissmiss = root.findViewById(R.id.dissmiss);
    }

    @NonNull
    public static DialogAdCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ad_close, root, attachToRoot);
    }

    @NonNull
    public static DialogAdCloseBinding bind(@NonNull View view) {
        return new DialogAdCloseBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag bit and requesting a rebind schedules executeBindings, which
            // has nothing to set on the views.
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
        // With no variables, false tells the caller that the id was not consumed.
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
