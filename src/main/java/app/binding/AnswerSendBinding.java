/*
 * Binds a send row through ImageButtonRowBinding: camera, album and voice image buttons plus a
 * send button. A single dirty flag is its only state. The flag goes from 0 to 1 on invalidateAll
 * and back to 0 on executeBindings, and hasPendingBindings reports it. No layout variable or
 * observed field can change it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class AnswerSendBinding extends ImageButtonRowBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cameraBtn, 1);
        VIEW_IDS.put(R.id.albumBtn, 2);
        VIEW_IDS.put(R.id.voiceBtn, 3);
        VIEW_IDS.put(R.id.answerSendButton, 4);
    }

    public long dirtyFlags;

    /**
     * The constructor takes cameraBtn, answerSendButton, albumBtn, voiceBtn, which differs from
     * the slot order in VIEW_IDS. The arguments go to the superclass unchanged, so callers must
     * follow the constructor order.
     */
    public AnswerSendBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @NonNull ImageView cameraBtn,
                             @NonNull Button answerSendButton,
                             @NonNull ImageView albumBtn,
                             @NonNull ImageView voiceBtn) {
        super(bindingComponent, root, cameraBtn, answerSendButton, albumBtn, voiceBtn);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false. This binding observes no fields, so a change reported by
        // ViewDataBinding never marks it dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
