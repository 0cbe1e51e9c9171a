/*
 * Gives the composer's voice recorder panel its views as fields, plus a premium boolean. The views
 * are the recording area, the close, done and play ImageViews, the start and recording TextViews,
 * the note and the progress bar. The public constructor maps nine slots using sViewsWithIds; the
 * private one fills the fields from the array, sets the root tag and invalidates.
 * QuestionComposeAttachmentBarBinding builds one of these with bind on its included view, so each
 * panel binding keeps its own dirty flag apart from the bar's.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_recorder_panel: the composer's voice recorder panel: the recording area, its buttons, the note and the progress
 */
public class QuestionComposeRecorderPanelBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_recording_area, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.done_button, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.record_start_button, 5);
        sViewsWithIds.put(R.id.recording_button, 6);
        sViewsWithIds.put(R.id.recording_note, 7);
        // Eight ids fill slots 1 to 8, which is why mapBindings is asked for nine.
        sViewsWithIds.put(R.id.recording_progress, 8);
    }

    @NonNull
    public final LinearLayout audioRecordingArea;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView doneButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView recordStartButton;
    @NonNull
    public final TextView recordingButton;
    @NonNull
    public final TextView recordingNote;
    @NonNull
    public final ProgressBar recordingProgress;

    /** The layout variable premium. */
    public boolean premium;

    public long dirtyFlags = -1L;

    public QuestionComposeRecorderPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private QuestionComposeRecorderPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.audioRecordingArea = (LinearLayout) bindings[0];
        // The buttons and texts come from slots 2 to 8 in the table's order; each cast has to
        // match the widget class in the layout.
        this.closeButton = (ImageView) bindings[2];
        this.doneButton = (ImageView) bindings[3];
        this.playButton = (ImageView) bindings[4];
        this.recordStartButton = (TextView) bindings[5];
        this.recordingButton = (TextView) bindings[6];
        this.recordingNote = (TextView) bindings[7];
        this.recordingProgress = (ProgressBar) bindings[8];
        root.setTag(null);
        // setRootTag makes the panel's root view carry this binding, so when the panel sits inside
        // the attachment bar, the panel's root and the bar's root each hold their own binding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionComposeRecorderPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_recorder_panel, root, attachToRoot);
    }

    @NonNull
    public static QuestionComposeRecorderPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_recorder_panel, null, false);
    }

    @NonNull
    public static QuestionComposeRecorderPanelBinding bind(@NonNull View view) {
        // Also the entry point used by the attachment bar; it always passes the default component.
        return new QuestionComposeRecorderPanelBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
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
            // Nonzero means invalidateAll has run since the last executeBindings.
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
            // With no expressions to evaluate, clearing the flag is all this pass does.
            dirtyFlags = 0;
        }
    }
}
