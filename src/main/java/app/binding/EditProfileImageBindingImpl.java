/*
 * Binds the profile image editing screen: a toolbar, a container, an image, a progress bar and an
 * edit button are mapped by id to slots 1 to 5. The constructor passes the root layout, container,
 * image, progress bar and toolbar to ToolbarProgressBaseBinding. The binding keeps one dirty bit,
 * which invalidateAll sets, hasPendingBindings reports and executeBindings clears, and it writes
 * nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class EditProfileImageBindingImpl extends ToolbarProgressBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar                              , 1);
        sViewsWithIds.put(R.id.container_layout                     , 2);
        sViewsWithIds.put(R.id.image                                , 3);
        sViewsWithIds.put(R.id.progress                             , 4);
        sViewsWithIds.put(R.id.edit_profile_image_button            , 5);
    }

    public EditProfileImageBindingImpl(final DataBindingComponent bindingComponent, final View root, final FrameLayout rootLayout, final FrameLayout containerLayout, final ImageView imageView, final ProgressBar progressBar, final Toolbar toolbar) {
        // The arguments are forwarded in exactly the order they are received, with the toolbar
        // last.
        super(bindingComponent, root, rootLayout, containerLayout, imageView, progressBar, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so any nonzero value here means a rebind is pending.
                dirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run inline, so the flag stays set until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notifications never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
