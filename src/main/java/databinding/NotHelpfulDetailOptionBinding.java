/*
 * Binds one not-helpful reason row, whose TextView is exposed as the text field; the layout has no
 * variables. The view constructor calls mapBindings with a single slot and no id table, and hands
 * slot 0 to the three-argument constructor. It then clears the root's tag, stores the binding on
 * the root and queues a rebind that only resets dirtyFlags.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_not_helpful_detail_option: one reason row of the not-helpful dialog
 */
public class NotHelpfulDetailOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    public long dirtyFlags = -1L;

    public NotHelpfulDetailOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, nothing is placed by view id, so slot 0 gets only what mapBindings
        // finds from view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NotHelpfulDetailOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[0]);
        // Runs after the field is assigned, so clearing the tag cannot affect which view was
        // mapped.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The app's mapper form: the row is the option's TextView itself (slot 0). */
    public NotHelpfulDetailOptionBinding(DataBindingComponent bindingComponent, View root, TextView text) {
        super(bindingComponent, root, 0);
        this.text = text;
    }

    @NonNull
    public static NotHelpfulDetailOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_not_helpful_detail_option, root, attachToRoot);
    }

    @NonNull
    public static NotHelpfulDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the row is returned detached, without container layout params.
        return DataBindingUtil.inflate(inflater, R.layout.row_not_helpful_detail_option, null, false);
    }

    @NonNull
    public static NotHelpfulDetailOptionBinding bind(@NonNull View view) {
        return new NotHelpfulDetailOptionBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Reads dirtyFlags under the same lock the writers take.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in super, so nothing reaches this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
