package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import databinding.QuestionComposeRecorderPanelBinding;

/**
 * Binding of question_compose_attachment, the attachment bar that FragmentComposerBinding includes:
 * camera, album, voice, supplement and help buttons over the audio recording area (the recorder panel)
 */
public class QuestionComposeAttachmentBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_btn, 1);
        sViewsWithIds.put(R.id.album_btn, 2);
        sViewsWithIds.put(R.id.voice_btn, 3);
        sViewsWithIds.put(R.id.supplement_btn, 4);
        sViewsWithIds.put(R.id.help_btn, 5);
        sViewsWithIds.put(R.id.audio_recording_area, 6);
    }

    @NonNull
    public final ImageView cameraBtn;
    @NonNull
    public final ImageView albumBtn;
    @NonNull
    public final ImageView voiceBtn;
    @NonNull
    public final ImageView supplementBtn;
    @NonNull
    public final ImageView helpBtn;
    @NonNull
    public final QuestionComposeRecorderPanelBinding audioRecordingArea;

    public long dirtyFlags = -1L;

    public QuestionComposeAttachmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private QuestionComposeAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cameraBtn = (ImageView) bindings[1];
        this.albumBtn = (ImageView) bindings[2];
        this.voiceBtn = (ImageView) bindings[3];
        this.supplementBtn = (ImageView) bindings[4];
        this.helpBtn = (ImageView) bindings[5];
        this.audioRecordingArea = QuestionComposeRecorderPanelBinding.bind((View) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionComposeAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachment, root, attachToRoot);
    }

    @NonNull
    public static QuestionComposeAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachment, null, false);
    }

    @NonNull
    public static QuestionComposeAttachmentBinding bind(@NonNull View view) {
        return new QuestionComposeAttachmentBinding(DataBindingUtil.getDefaultComponent(), view);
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
            dirtyFlags = 0;
        }
    }
}
