/*
 * Maps the attachment bar's five image buttons into typed fields and wraps its included recording
 * area in a nested binding that this one contains. mapBindings uses the include table to create
 * the nested VoiceRecordingLayoutBinding for slot 1. The constructor registers it with
 * setContainedBinding, and executeBindings passes each rebind on to it through executeBindingsOn.
 * The bar has no variables of its own, so its own rebind only clears its dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_attachment, the attachment bar that FragmentComposerBinding includes:
 * camera, album, voice, supplement and help buttons and the audio recording area (voice_recording_layout)
 */
public class QuestionComposeAttachmentBinding extends ViewDataBinding {
    /** The recording area (slot 1) is the included voice_recording_layout. */
    public static final IncludedLayouts includes;
    /**
     * Slots 2 to 6 hold the camera, album, voice, supplement and help buttons. Slot 1 belongs to
     * the include and slot 0 to the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: the root, the include and the five buttons.
        includes = new IncludedLayouts(7);
        // Entry 0 places the include directly under the root view in slot 0. Its binding is built
        // from voice_recording_layout and stored in slot 1.
        includes.setIncludes(0, new String[] {"voice_recording_layout"}, new int[] {1},
                new int[] {R.layout.voice_recording_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_btn, 2);
        sViewsWithIds.put(R.id.album_btn, 3);
        sViewsWithIds.put(R.id.voice_btn, 4);
        sViewsWithIds.put(R.id.supplement_btn, 5);
        sViewsWithIds.put(R.id.help_btn, 6);
    }

    @NonNull
    public final ImageButton cameraBtn;
    @NonNull
    public final ImageButton albumBtn;
    @NonNull
    public final ImageButton voiceBtn;
    @NonNull
    public final ImageButton supplementBtn;
    @NonNull
    public final ImageButton helpBtn;
    /** The included recording area. */
    @NonNull
    public final VoiceRecordingLayoutBinding includedBinding;

    /**
     * -1 keeps the bar pending until executeBindings sets it to 0. In this class it is only
     * touched under the binding's lock.
     */
    public long dirtyFlags = -1L;

    public QuestionComposeAttachmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings reads both tables and creates the nested binding while it walks the tree. A
        // missing view or include leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private QuestionComposeAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the field constructor's order: 3 album, 1 recording area, 2 camera, 6
        // help, 5 supplement, 4 voice.
        this(bindingComponent, root, (ImageButton) bindings[3], (VoiceRecordingLayoutBinding) bindings[1],
                (ImageButton) bindings[2], (ImageButton) bindings[6], (ImageButton) bindings[5], (ImageButton) bindings[4]);
        // Registers the nested binding as contained, so a lifecycle owner set on this binding
        // reaches it too. This has to run after the field constructor, because it reads
        // includedBinding.
        setContainedBinding(includedBinding);
        // Clears the layout tag, then stores this binding on the bar's root.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    /** The views in the app's mapper order: album, recording area, camera, help, supplement, voice. */
    public QuestionComposeAttachmentBinding(DataBindingComponent bindingComponent, View root, ImageButton albumBtn,
            VoiceRecordingLayoutBinding includedBinding, ImageButton cameraBtn, ImageButton helpBtn,
            ImageButton supplementBtn, ImageButton voiceBtn) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.albumBtn = albumBtn;
        this.includedBinding = includedBinding;
        this.cameraBtn = cameraBtn;
        this.helpBtn = helpBtn;
        this.supplementBtn = supplementBtn;
        this.voiceBtn = voiceBtn;
    }

    @NonNull
    public static QuestionComposeAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil has registered for question_compose_attachment.
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachment, root, attachToRoot);
    }

    @NonNull
    public static QuestionComposeAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied and the bar is not
        // attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachment, null, false);
    }

    @NonNull
    public static QuestionComposeAttachmentBinding bind(@NonNull View view) {
        // Wraps an already inflated bar, using the default binding component.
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
            // True while any bit is set, including the initial -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The bar declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the bar's own flags are cleared here; the recording area keeps its own flags.
            dirtyFlags = 0;
        }
        // Runs any pending bindings of the recording area as part of this rebind, so the two stay
        // in step.
        executeBindingsOn(includedBinding);
    }
}
