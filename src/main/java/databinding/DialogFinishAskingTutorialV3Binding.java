package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.binding.PlainBinding2;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_finish_asking_tutorial_v3: the dialog shown when the asking tutorial is done (an image in its
 * frame, a title, a message, the button to go on and the close icon). It has no variables.
 */
public class DialogFinishAskingTutorialV3Binding extends PlainBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_image_frame, 1);
        sViewsWithIds.put(R.id.tutorial_image, 2);
        sViewsWithIds.put(R.id.tutorial_title, 3);
        sViewsWithIds.put(R.id.tutorial_message, 4);
        sViewsWithIds.put(R.id.tutorial_next, 5);
        sViewsWithIds.put(R.id.tutorial_close, 6);
    }

    /** The button that goes on (CheckTemplateTranslationConfirmDialog sets its click). */
    public final Button tutorialNext;

    public long dirtyFlags = -1L;

    public DialogFinishAskingTutorialV3Binding(int fieldLength, View root, Object bindingComponent) {
        super(fieldLength, root, bindingComponent);
        this.tutorialNext = root.findViewById(R.id.tutorial_next);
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
            dirtyFlags = 0L;
        }
    }
}
