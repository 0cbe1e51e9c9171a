package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for the answer send row with camera, album and voice buttons.
 */
public final class AnswerSendBinding extends ImageButtonRowBinding {

    /**
     * Slots 1 to 3 are the image buttons and slot 4 is the send button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.DetailIds.cameraBtn, 1);
        VIEW_IDS.put(R.DetailIds.albumBtn, 2);
        VIEW_IDS.put(R.DetailIds.voiceBtn, 3);
        VIEW_IDS.put(R.DetailIds.answerSendButton, 4);
    }

    public long dirtyFlags;

    /**
     * The send button sits second in the parameter list but fourth in the slot map, so keep this
     * order in step with ImageButtonRowBinding.
     */
    public AnswerSendBinding(@NonNull c_2 bindingComponent,
                             @NonNull View root,
                             @NonNull ImageView cameraBtn,
                             @NonNull Button answerSendButton,
                             @NonNull ImageView albumBtn,
                             @NonNull ImageView voiceBtn) {
        super(bindingComponent, root, cameraBtn, answerSendButton, albumBtn, voiceBtn);
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
