/*
 * Fills the fields of FragmentProblemDetailUnansweredBinding from an inflated
 * fragment_problem_detail_unanswered tree and keeps its two included layouts in step with it.
 * mapBindings walks the root once and fills a 14-slot array. Slots 0 and 1 are the views that host
 * the includes, slots 2 and 3 the included bindings, and slots 4 to 13 the views found by id. The
 * included bindings are observed as local fields 0 and 1, and invalidation, pending checks, the
 * lifecycle owner and binding execution are all passed on to them. mDirtyFlags, read and written
 * under a lock on this, records what needs a rebind.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.BR;
import com.bratetra.alrovio.R;

public class FragmentProblemDetailUnansweredBindingImpl extends FragmentProblemDetailUnansweredBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is one entry per binding slot. setIncludes(0, ...) says the view in slot 0 hosts
        // the voice_recording_layout include, whose binding goes to slot 3. setIncludes(1, ...)
        // does the same for layout_mail_to_support, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"voice_recording_layout"},
            new int[] {3},
            new int[] {R.layout.voice_recording_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_mail_to_support"},
            new int[] {2},
            new int[] {R.layout.layout_mail_to_support});
        // Each id maps to the slot its view takes. For example, R.id.audio_submit_area lands in
        // slot 8, and the constructor passes slot 8 on as audioSubmitArea.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.view_problem_detail_homework, 5);
        sViewsWithIds.put(R.id.homework_unanswered_layout, 6);
        sViewsWithIds.put(R.id.homework_edit_text, 7);
        sViewsWithIds.put(R.id.audio_submit_area, 8);
        sViewsWithIds.put(R.id.homework_record_button_area, 9);
        sViewsWithIds.put(R.id.homework_record_button, 10);
        sViewsWithIds.put(R.id.audio_thumbnail_view, 11);
        sViewsWithIds.put(R.id.homework_submit_button, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentProblemDetailUnansweredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 must equal the size given to IncludedLayouts and must cover the
        // highest slot used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProblemDetailUnansweredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding. The arguments
        // follow the base class's parameter order, so the slot numbers jump around: slot 8 comes
        // first and slot 0, the root, comes sixth.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (com.bratetra.alrovio.util.customView.AudioThumbnailView) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailHomeworkView) bindings[5]
            , (com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding) bindings[3]
            );
        // The root and mboundView1 have no id and were located by their layout tags. Their tags
        // are cleared once mapping has used them.
        this.homeworkRootLayout.setTag(null);
        // Registers the included binding as a child of this one, so that invalidation and
        // execution reach it.
        setContainedBinding(this.layoutMailToSupport);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.voiceRecorderContainer);
        setRootTag(root);
        // Marks the whole binding dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-rebind flag; flags 0 and 1 stay clear because the
                // children are invalidated on their own just below.
                mDirtyFlags = 0x4L;
        }
        layoutMailToSupport.invalidateAll();
        voiceRecorderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it is in this binding or in either included binding. The
            // own flags are checked under the lock, and the children are checked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings so that what they observe follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMailToSupport.setLifecycleOwner(lifecycleOwner);
        voiceRecorderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutMailToSupport and 1 is voiceRecorderContainer, matching the flag
        // mapping below; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMailToSupport((com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) object, fieldId);
            case 1 :
                return onChangeVoiceRecorderContainer((com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMailToSupport(com.bratetra.alrovio.databinding.LayoutMailToSupportBinding LayoutMailToSupport, int fieldId) {
        // Only a change reported for all of the child's fields (BR._all) sets flag 0 (0x1). Any
        // other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceRecorderContainer(com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding VoiceRecorderContainer, int fieldId) {
        // Same rule as for the mail layout, but this sets flag 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag under the lock and then runs each child's pending bindings. The
            // layout has no expressions of its own to apply.
            mDirtyFlags = 0;
        }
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
