/*
 * Binds the question-detail screen. Construction scans the root once and places its views and the
 * voice_recording_layout include's binding into a 39-slot array, which is handed to the parent
 * constructor slot by slot. Its own binding work is only forwarding invalidation, pending checks,
 * the lifecycle owner and execution to voiceRecorderContainer, the included binding. mDirtyFlags,
 * guarded by synchronized(this), is set by onFieldChange and invalidateAll and cleared by
 * executeBindings.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentQuestionDetailRev2BindingImpl extends FragmentQuestionDetailRev2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 slots is one more than the highest index, 38. The same count is passed to mapBindings
        // in the public constructor, and both must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The view at slot 1 hosts voice_recording_layout, whose binding lands in slot 2 and is
        // cast to VoiceRecordingLayoutBinding.
        sIncludes.setIncludes(1,
            new String[] {"voice_recording_layout"},
            new int[] {2},
            new int[] {com.bratetra.alrovio.R.layout.voice_recording_layout});
        // Id-to-slot map used by mapBindings. Slots 0 and 1 have no entry and are found by tag.
        // For example, comment_edit_text maps to 22, and bindings[22] is the one cast to
        // DynamicalAnswerEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bratetra.alrovio.R.id.comment_compose_container, 3);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.attachment_thumbnail_container, 4);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.image_thumbnail_container, 5);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.image_thumbnail, 6);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.image_delete_button, 7);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.audio_thumbnail_container, 8);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.audio_thumbnail_default, 9);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.audio_thumbnail_playing, 10);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.audio_delete_button, 11);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.comment_edit_text_container, 12);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.divider_comment_compose_container, 13);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.keyboard_switch_button_container, 14);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.show_keyboard_button, 15);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.show_attachment_button, 16);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.show_camera_button, 17);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.photo_selector_button_container, 18);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.show_photo_selector_button, 19);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.mice_selector_button_container, 20);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.show_mice_selector_button, 21);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.comment_edit_text, 22);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.answer_selector_button_container, 23);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.show_sticker_selector_button, 24);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.answer_send_button, 25);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.input_event_area_container, 26);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.attachment_container, 27);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.divider_attachment_container, 28);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.sticker_container, 29);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.sticker_grid_view, 30);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.attachment_select_container, 31);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.album_button, 32);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.camera_button, 33);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.mic_button, 34);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.answers_recycler_view, 35);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.mention_target_list, 36);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.level_hint_view, 37);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.provide_answer_view, 38);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentQuestionDetailRev2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the existing root with the include table and id map to fill the
        // 39-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionDetailRev2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field: the include, which is local field 0 in
        // onFieldChange. The argument order must match the parent constructor's parameters, and
        // each cast must match the real view type at that slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.Button) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.bratetra.alrovio.util.customView.DynamicalAnswerEditText) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[14]
            , (com.bratetra.alrovio.util.customView.FloatingAnswerHintView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.bratetra.alrovio.util.customView.FloatingProvideAnswerView) bindings[38]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (VoiceRecordingLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // pickerContainer, a parent field, has its layout tag cleared like the root. setRootTag
        // then attaches this binding to the root view.
        this.pickerContainer.setTag(null);
        setRootTag(root);
        // This is the last step. It replaces the all-ones initial flags with 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). The include is invalidated directly just after rather
                // than through flag 0.
                mDirtyFlags = 0x2L;
        }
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
        // A dirty include makes this binding pending too, so flags of 0 can still return true.
        if (voiceRecorderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so lifecycle-aware values in the include use the same owner.
        voiceRecorderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceRecorderContainer((VoiceRecordingLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0, the library's id for a change to all properties, it sets flag 0 and returns
     * true so a rebind is scheduled. Any other fieldId returns false without touching the flags.
     */
    private boolean onChangeVoiceRecorderContainer(VoiceRecordingLayoutBinding VoiceRecorderContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The OR means 0x2 from invalidateAll becomes 0x3 instead of being
                        // overwritten.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so a change reported during execution sets a fresh
            // flag for the next pass. The flags are never read, since all the binding work belongs
            // to the include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(voiceRecorderContainer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voiceRecorderContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
