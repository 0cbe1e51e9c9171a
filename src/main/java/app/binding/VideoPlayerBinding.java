/*
 * Concrete binding over VideoPlayerItemBinding, which receives the player view and the progress
 * bar. It binds no variables, so invalidateAll sets the dirty flag to 1 and schedules a rebind,
 * and executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class VideoPlayerBinding
        extends VideoPlayerItemBinding {
    /**
     * Maps container, exoplayerview_activity_video and progress to slots 1 to 3 in the static
     * block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check and the return both happen inside the lock, so the result matches a single
        // read of the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        // No field is observed, so nothing here ever reports a change.
        return false;
    }

    public VideoPlayerBinding(DataBindingComponent component, View root, PlayerView playerView, ProgressBar progressBar) {
        super(component, root, playerView, progressBar);
    }

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.exoplayerview_activity_video, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
