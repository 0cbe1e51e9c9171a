/*
 * Gives typed access to the close button of the free ticket explanation dialog while fitting into
 * the data binding rebind cycle. Inflation through DataBindingUtil, or bind on an existing view,
 * reaches the two-argument constructor, which maps the tagged views into slots and passes the
 * button on to the field constructor. invalidateAll then schedules a rebind, and because no
 * expression is bound, executeBindings only resets dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_about_free_ticket: the explanation of free tickets and its close button.
 */
public class DialogAboutFreeTicketBinding extends ViewDataBinding {
    /**
     * Id-to-slot table for mapBindings; R.id.button gets slot 1 because slot 0 is taken by the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
    }

    @NonNull
    public final Button button;
    /**
     * Starting at -1 sets every bit, so a rebind is reported as pending from construction until
     * executeBindings sets the flags to 0.
     */
    public long dirtyFlags = -1L;

    public DialogAboutFreeTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: the root and the one button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogAboutFreeTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (Button) bindings[1]);
        // Removes the root's binding tag, then setRootTag attaches this binding to the root so a
        // later DataBindingUtil lookup on it returns this instance.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public DialogAboutFreeTicketBinding(DataBindingComponent bindingComponent, View root, Button button) {
        // The 0 means no observable field is tracked, so onFieldChange is never given a change to
        // handle.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    @NonNull
    public static DialogAboutFreeTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_about_free_ticket, root, attachToRoot);
    }

    @NonNull
    public static DialogAboutFreeTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_about_free_ticket, null, false);
    }

    @NonNull
    public static DialogAboutFreeTicketBinding bind(@NonNull View view) {
        return new DialogAboutFreeTicketBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Returns false for any id, because this binding declares no variables.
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
