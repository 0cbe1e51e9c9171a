/*
 * Binding for an audio player layout that declares no variables, so its only work is tracking
 * whether a rebind is pending. invalidateAll sets a single dirty bit and requests a rebind,
 * executeBindings clears that bit without touching any view, and hasPendingBindings reports it
 * under the same lock. setVariable and onFieldChange return false for every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class AudioPlayerBinding extends ProgressCardBinding {
    /**
     * Maps each layout view id to a slot index, numbered 1 to 4 in the order of the put calls
     * below.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.audio_progress_bar, 1);
        sparseIntArray.put(R.id.button_audio_play, 2);
        sparseIntArray.put(R.id.speaker_image, 3);
        sparseIntArray.put(R.id.remain_time, 4);
    }

    public AudioPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ProgressBar audioProgressBar, AppCompatImageView buttonAudioPlay, ConstraintLayout playerContainer, AppCompatTextView remainTime, AppCompatImageView speakerImage) {
        super(bindingComponent, view, audioProgressBar, buttonAudioPlay, playerContainer, remainTime, speakerImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit set here, so any nonzero value means a rebind is
            // pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag under the lock is the whole
        // binding pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
