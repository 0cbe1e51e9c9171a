/*
 * Binds fragment_change_mail_address, keeping five of its views in fields: the e-mail EditText,
 * the update button, the title text, the progress bar and the error text. The public constructors
 * run mapBindings over the root to fill a 6-slot array. The private one casts slots 1 to 5 into
 * those fields, tags the root and invalidates. Nothing is bound from data: the fields give callers
 * direct access, and executeBindings only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_change_mail_address: the current address, the new e-mail address field and the
 * button that sends it, the progress bar shown while it is sent and the error text.
 */
public class FragmentChangeMailAddressBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is the array slot the private constructor reads back. The slots must be
        // kept in step with the casts and with the size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_edit_text, 1);
        sViewsWithIds.put(R.id.button_update_email, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.error_text, 5);
    }

    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final Button buttonUpdateEmail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView errorText;
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public FragmentChangeMailAddressBinding(View root) {

        // Delegates with a null binding component.
        this(null, root);

    }


    public FragmentChangeMailAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentChangeMailAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts assume the layout's types; a view of another type under these ids throws
        // ClassCastException.
        this.emailEditText = (EditText) bindings[1];
        this.buttonUpdateEmail = (Button) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.errorText = (TextView) bindings[5];
        // Cleared before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentChangeMailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_mail_address, root, attachToRoot);
    }

    @NonNull
    public static FragmentChangeMailAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so the caller must add the root to a view
        // group.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_mail_address, null, false);
    }

    @NonNull
    public static FragmentChangeMailAddressBinding bind(@NonNull View view) {
        return new FragmentChangeMailAddressBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Clearing the flag ends the pending state; no view is changed.
            dirtyFlags = 0;
        }
    }
}
