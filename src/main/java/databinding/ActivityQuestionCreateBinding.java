/*
 * Binds the question composer's layout through ToolbarBinding7, to which the constructor passes
 * the component, root and toolbar. This class holds only the dirty flag and the rebind callbacks.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.binding.ToolbarBinding7;

import com.bratetra.alrovio.R;

/**
 * Binding of activity_question_create: the question composer's screen, its toolbar over the frame its composer
 * fragment is put in. It has no variables.
 */
public class ActivityQuestionCreateBinding extends ToolbarBinding7 {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.fragment_container, 2);
    }

    /**
     * Set to -1 at construction. The constructor does not call invalidateAll, so the flag stays -1
     * until a caller invalidates or a rebind clears it.
     */
    public long dirtyFlags = -1L;

    public ActivityQuestionCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Toolbar toolbar) {
        // Passes the views up as given; it neither tags the root nor schedules a rebind.
        super(bindingComponent, root, toolbar);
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
            // Clears the flag and binds nothing, since there are no variables.
            dirtyFlags = 0L;
        }
    }
}
