/*
 * Maps an inflated voice_recording_layout into an eleven-slot array and keeps each of its ten
 * views with an id in a final field: the LinearLayout area, the note, a NumericTextView for
 * seconds, the progress bar, four ImageViews and two more TextViews. Construction casts each slot
 * to its view type, records the binding on the root and marks one dirty bit. canTakeLongRecording
 * is a plain field, so setting it marks nothing dirty and requests no pass. executeBindings only
 * clears the flag, so the views show only what the screens put in them.
 */
package com.bratetra.alrovio.databinding;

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
import com.bratetra.alrovio.util.customView.NumericTextView;

/**
 * Binding of voice_recording_layout: the recorder's area with its note, elapsed seconds, the limit
 * (maxSec), the premium link (to the longer-recording landing page), progress and the record,
 * recording (pause), close and done buttons. canTakeLongRecording is the layout's
 * variable that the screens set; it is kept for them to read.
 */
public class VoiceRecordingLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 10 follow the layout's ids and must stay below the count 11 given to
        // mapBindings. The constructor reads each slot by the same number, so recording_progress
        // comes from bindings[4] and premium_link from bindings[10].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.audio_recording_area, 1);
        viewsWithIds.put(R.id.audio_recording_note, 2);
        viewsWithIds.put(R.id.current_sec, 3);
        viewsWithIds.put(R.id.recording_progress, 4);
        viewsWithIds.put(R.id.record_button, 5);
        viewsWithIds.put(R.id.recording_button, 6);
        viewsWithIds.put(R.id.close_button, 7);
        viewsWithIds.put(R.id.done_button, 8);
        viewsWithIds.put(R.id.max_sec, 9);
        viewsWithIds.put(R.id.premium_link, 10);
    }

    @NonNull
    public final LinearLayout audioRecordingArea;
    @NonNull
    public final TextView audioRecordingNote;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final NumericTextView currentSec;
    @NonNull
    public final ImageView doneButton;
    @NonNull
    public final TextView maxSec;
    @NonNull
    public final TextView premiumLink;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final ImageView recordingButton;
    @NonNull
    public final ProgressBar recordingProgress;

    /**
     * Null until a screen sets it. The getter returns exactly the value last set, including null.
     */
    @Nullable
    private Boolean canTakeLongRecording;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to bit 1, and
     * executeBindings then sets it to 0.
     */
    public long dirtyFlags = -1L;

    public VoiceRecordingLayoutBinding(@NonNull View root) {
        // Uses the library's default component. bind(View) goes through this constructor.
        this(DataBindingUtil.getDefaultComponent(), root);
    }

    public VoiceRecordingLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes no included layouts, so only the ids in viewsWithIds are collected, plus the root
        // in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    private VoiceRecordingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        // Each cast must match the view type that the layout gives to that id. A view of any other
        // type throws ClassCastException here, before the binding exists.
        this.audioRecordingArea = (LinearLayout) bindings[1];
        this.audioRecordingNote = (TextView) bindings[2];
        this.currentSec = (NumericTextView) bindings[3];
        this.recordingProgress = (ProgressBar) bindings[4];
        this.recordButton = (ImageView) bindings[5];
        this.recordingButton = (ImageView) bindings[6];
        this.closeButton = (ImageView) bindings[7];
        this.doneButton = (ImageView) bindings[8];
        this.maxSec = (TextView) bindings[9];
        this.premiumLink = (TextView) bindings[10];
        // Clears the root's layout tag so that setRootTag can record this binding on the root
        // view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VoiceRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.voice_recording_layout, root, attachToRoot);
    }

    @NonNull
    public static VoiceRecordingLayoutBinding bind(@NonNull View view) {
        // Builds the binding directly over the given view instead of going through
        // DataBindingUtil.
        return new VoiceRecordingLayoutBinding(view);
    }

    @Nullable
    public Boolean getCanTakeLongRecording() {
        return canTakeLongRecording;
    }

    public void setCanTakeLongRecording(@Nullable Boolean canTakeLongRecording) {
        // Only stores the value. No flag is set and no rebind is requested, and setVariable does
        // not route to this setter.
        this.canTakeLongRecording = canTakeLongRecording;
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
        // Returns false for every id, so a variable set through the generic path is reported as
        // unhandled and canTakeLongRecording keeps its value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here. Clearing the flag makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
