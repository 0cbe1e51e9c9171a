/*
 * Concrete binding for fragment_problem_detail_answered that locates 33 views, two of them
 * included layout bindings, and keeps those two in step with itself. Construction maps the view
 * tree into the bindings array, passes each slot to the base constructor, links both included
 * bindings to this one and invalidates everything. Invalidation, pending checks, lifecycle and
 * execution are all forwarded to both included bindings. Changes reported for observed fields 0
 * and 1 set bits 0x1 and 0x2, while 0x4 marks a full invalidation.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.alrovio.BR;
import com.bratetra.alrovio.R;

public class FragmentProblemDetailAnsweredBindingImpl extends FragmentProblemDetailAnsweredBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 33 matches the slot count given to mapBindings. Slots 0 to 3 are the two tagged
        // views and the two includes, and slots 4 to 32 come from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The root, slot 0, directly contains the layout_mail_to_support include, whose binding is
        // stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_mail_to_support"},
            new int[] {2},
            new int[] {com.bratetra.alrovio.R.layout.layout_mail_to_support});
        // Slot 1, pickerContainer, contains the voice_recording_layout include, whose binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"voice_recording_layout"},
            new int[] {3},
            new int[] {com.bratetra.alrovio.R.layout.voice_recording_layout});
        // Each view found by one of these ids is stored at the slot listed beside it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_compose_container, 4);
        sViewsWithIds.put(R.id.attachment_thumbnail_container, 5);
        sViewsWithIds.put(R.id.image_thumbnail_container, 6);
        sViewsWithIds.put(R.id.image_thumbnail, 7);
        sViewsWithIds.put(R.id.image_delete_button, 8);
        sViewsWithIds.put(R.id.audio_thumbnail_view, 9);
        sViewsWithIds.put(R.id.comment_edit_text_container, 10);
        sViewsWithIds.put(R.id.divider_comment_compose_container, 11);
        sViewsWithIds.put(R.id.keyboard_switch_button_container, 12);
        sViewsWithIds.put(R.id.show_keyboard_button, 13);
        sViewsWithIds.put(R.id.show_attachment_button, 14);
        sViewsWithIds.put(R.id.stamp_selector_button_container, 15);
        sViewsWithIds.put(R.id.show_stamp_selector_button, 16);
        sViewsWithIds.put(R.id.comment_edit_text, 17);
        sViewsWithIds.put(R.id.answer_send_button, 18);
        sViewsWithIds.put(R.id.input_event_area_container, 19);
        sViewsWithIds.put(R.id.attachment_container, 20);
        sViewsWithIds.put(R.id.divider_attachment_container, 21);
        sViewsWithIds.put(R.id.sticker_container, 22);
        sViewsWithIds.put(R.id.sticker_grid_view, 23);
        sViewsWithIds.put(R.id.attachment_select_container, 24);
        sViewsWithIds.put(R.id.album_button, 25);
        sViewsWithIds.put(R.id.camera_button, 26);
        sViewsWithIds.put(R.id.mic_button, 27);
        sViewsWithIds.put(R.id.content_container, 28);
        sViewsWithIds.put(R.id.view_problem_detail_homework, 29);
        sViewsWithIds.put(R.id.question_detail_container, 30);
        sViewsWithIds.put(R.id.progress_answer_loading, 31);
        sViewsWithIds.put(R.id.answers_recycler_view, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProblemDetailAnsweredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentProblemDetailAnsweredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding. The casts follow
        // the base constructor's name-sorted parameters, so slot numbers jump around: albumButton
        // is slot 25, answerSendButton slot 18 and pickerContainer slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[25]
            , (android.widget.Button) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.bratetra.alrovio.util.customView.AudioThumbnailView) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.bratetra.alrovio.util.customView.DynamicalAnswerEditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[12]
            , (com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailHomeworkView) bindings[29]
            , (com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding) bindings[3]
            );
        // Makes this binding the containing binding of the mail-to-support binding, so a rebind it
        // requests is routed through this one.
        setContainedBinding(this.layoutMailToSupport);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // pickerContainer was found by its marker tag, like the root, so that tag is cleared too.
        this.pickerContainer.setTag(null);
        // Links the voice recording binding to this one in the same way as the mail binding.
        setContainedBinding(this.voiceRecorderContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the full-invalidation bit 0x4, then invalidates
                // both included bindings before scheduling one rebind here.
                mDirtyFlags = 0x4L;
        }
        layoutMailToSupport.invalidateAll();
        voiceRecorderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, checked mail binding
        // first, then voice.
        if (layoutMailToSupport.hasPendingBindings()) {
            return true;
        }
        if (voiceRecorderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMailToSupport.setLifecycleOwner(lifecycleOwner);
        voiceRecorderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the mail-to-support binding and field 1 the voice recording binding,
            // matching bits 0x1 and 0x2 in the flag mapping. Any other id returns false.
            case 0 :
                return onChangeLayoutMailToSupport((com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) object, fieldId);
            case 1 :
                return onChangeVoiceRecorderContainer((com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMailToSupport(LayoutMailToSupportBinding LayoutMailToSupport, int fieldId) {
        switch (fieldId) {
            // For example, when the mail binding reports BR._all, 0x1 is ORed in (0x4 becomes 0x5)
            // and true makes the base class request a rebind. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVoiceRecorderContainer(VoiceRecordingLayoutBinding VoiceRecorderContainer, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Same as above for the voice binding with bit 0x2, so with 0x1 already
                        // set the flags become 0x3.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared before the included bindings run, so any bit set while they run
            // stays set afterwards.
            mDirtyFlags = 0;
        }
        // Runs the mail binding's pending work first, then the voice binding's.
        executeBindingsOn(layoutMailToSupport);
        executeBindingsOn(voiceRecorderContainer);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMailToSupport
        flag 1 (0x2L): voiceRecorderContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
