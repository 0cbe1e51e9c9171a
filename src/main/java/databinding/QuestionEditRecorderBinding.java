/*
 * Holds the seven views of the question editor's recorder layout. The public constructor has
 * mapBindings walk the root with the slot table into an 8-slot array. The private constructor
 * casts slots 1 to 7 into the fields, moves the root's tag to this binding and marks it dirty.
 * setPremium only stores its value. No view is bound from data, so executeBindings just clears
 * dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.NumericTextView;

/**
 * Binding of question_edit_recorder: the question editor's voice recorder: start, recording, play, close and done buttons, the note and the timer
 */
public class QuestionEditRecorderBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 in layout order, with slot 0 left to the root; the private constructor casts
     * each slot to its field's type.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_record_button, 1);
        sViewsWithIds.put(R.id.recording_button, 2);
        sViewsWithIds.put(R.id.play_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.done_button, 5);
        sViewsWithIds.put(R.id.recorder_note, 6);
        sViewsWithIds.put(R.id.timer_text, 7);
    }

    @NonNull
    public final ImageView startRecordButton;
    @NonNull
    public final ImageView recordingButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView doneButton;
    @NonNull
    public final TextView recorderNote;
    @NonNull
    public final NumericTextView timerText;

    /** The layout variable premium. */
    public boolean premium;

    /**
     * Starts at -1 so a rebind shows as pending before invalidateAll sets it to 1; executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    public QuestionEditRecorderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, slot 0 for the root and 1 to 7 for the views; null means the layout
        // has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuestionEditRecorderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange is never consulted.
        super(bindingComponent, root, 0);
        this.startRecordButton = (ImageView) bindings[1];
        this.recordingButton = (ImageView) bindings[2];
        this.playButton = (ImageView) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        this.doneButton = (ImageView) bindings[5];
        this.recorderNote = (TextView) bindings[6];
        this.timerText = (NumericTextView) bindings[7];
        // Clears whatever tag the root carried before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionEditRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate finds the binding class for the layout through the app's mapper,
        // inflates it, and attaches it when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.question_edit_recorder, root, attachToRoot);
    }

    @NonNull
    public static QuestionEditRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.question_edit_recorder, null, false);
    }

    @NonNull
    public static QuestionEditRecorderBinding bind(@NonNull View view) {
        // The view passed in must be the root of a question_edit_recorder layout, or mapBindings
        // will not find the seven ids under it.
        return new QuestionEditRecorderBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the whole binding dirty and schedules executeBindings through requestRebind.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is known by id here, so any id is refused with false; premium is set only
        // through setPremium.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, since no view takes a value from data.
            dirtyFlags = 0;
        }
    }
}
