/*
 * Binds a user profile header whose name, icon and language views are held by its base, and
 * declares no variables. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * clears it. hasPendingBindings reports true between the two.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileBinding extends UserInfoBindingBase {
    /**
     * Pairs the icon, name and language ids with slots 1, 2 and 3. The icon comes first here,
     * although the constructor takes the name first.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.user_icon, 1);
        viewIds.put(R.id.user_name, 2);
        viewIds.put(R.id.language, 3);
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View view, TextView userName, CircleImageView userIcon, TextView language) {
        super(bindingComponent, view, userName, userIcon, language);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 1 so that a pending state is reported until the next bind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No observed fields, so binding only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
