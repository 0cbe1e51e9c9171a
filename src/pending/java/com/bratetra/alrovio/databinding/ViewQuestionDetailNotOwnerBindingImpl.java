/*
 * Fills the abstract question detail binding from an inflated view tree and keeps its one piece of
 * binding state, a dirty-flag word. Static tables map layout ids and the include to slots of a
 * 54-entry array that mapBindings fills by walking the tree, and the constructor casts each slot
 * into a parent field. The layout has no binding expressions of its own, so invalidation, pending
 * checks, lifecycle and execution forward to the included inquiry binding. Bit 0 of the flags is
 * set when inquiry reports a change, bit 1 by invalidateAll, and executeBindings clears both.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.BR;
import com.bratetra.alrovio.R;

public class ViewQuestionDetailNotOwnerBindingImpl extends ViewQuestionDetailNotOwnerBinding {

    /**
     * Describes includes by slot: the slot of the view holding the include and the slot that
     * receives the included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to slots; slots 0 and 1 are absent here, so mapBindings fills them from
     * view tags rather than ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // The include sits inside the view in slot 1, and its binding, built from
        // R.layout.layout_mail_to_support, is stored in slot 2; the string is the include's layout
        // name.
        sIncludes.setIncludes(1, 
            new String[] {"layout_mail_to_support"},
            new int[] {2},
            new int[] {R.layout.layout_mail_to_support});
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id R.id.time_ago goes to slot 3, and the constructor later casts
        // bindings[3] to TimeAgoTextView for the timeAgo field.
        sViewsWithIds.put(R.id.time_ago, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_image, 5);
        sViewsWithIds.put(R.id.question_detail_container, 6);
        sViewsWithIds.put(R.id.ic_closed_question, 7);
        sViewsWithIds.put(R.id.text_closed_question, 8);
        sViewsWithIds.put(R.id.divider_closed_question, 9);
        sViewsWithIds.put(R.id.ic_native_language, 10);
        sViewsWithIds.put(R.id.native_language_label, 11);
        sViewsWithIds.put(R.id.native_language, 12);
        sViewsWithIds.put(R.id.ic_study_language, 13);
        sViewsWithIds.put(R.id.study_language, 14);
        sViewsWithIds.put(R.id.question_about, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.supplement, 17);
        sViewsWithIds.put(R.id.audio_player, 18);
        sViewsWithIds.put(R.id.audio_progress_bar, 19);
        sViewsWithIds.put(R.id.speaker_image, 20);
        sViewsWithIds.put(R.id.remain_time, 21);
        sViewsWithIds.put(R.id.button_audio_play, 22);
        sViewsWithIds.put(R.id.shimmer_image_view_container, 23);
        sViewsWithIds.put(R.id.attached_image, 24);
        sViewsWithIds.put(R.id.choice_area, 25);
        sViewsWithIds.put(R.id.pleaseChoice, 26);
        sViewsWithIds.put(R.id.natural, 27);
        sViewsWithIds.put(R.id.num_of_natural, 28);
        sViewsWithIds.put(R.id.questions_show_choice_keyword_natural, 29);
        sViewsWithIds.put(R.id.vote_natural, 30);
        sViewsWithIds.put(R.id.progress_voting_natural, 31);
        sViewsWithIds.put(R.id.a_little_unnatural, 32);
        sViewsWithIds.put(R.id.num_of_a_little_unnatural, 33);
        sViewsWithIds.put(R.id.questions_show_choice_keyword_a_little_unnatural, 34);
        sViewsWithIds.put(R.id.vote_a_little_unnatural, 35);
        sViewsWithIds.put(R.id.progress_voting_a_little_unnatural, 36);
        sViewsWithIds.put(R.id.unnatural, 37);
        sViewsWithIds.put(R.id.num_of_unnatural, 38);
        sViewsWithIds.put(R.id.questions_show_choice_keyword_unnatural, 39);
        sViewsWithIds.put(R.id.vote_unnatural, 40);
        sViewsWithIds.put(R.id.progress_voting_unnatural, 41);
        sViewsWithIds.put(R.id.not_understand, 42);
        sViewsWithIds.put(R.id.num_of_not_understand, 43);
        sViewsWithIds.put(R.id.questions_show_choice_keyword_not_understand, 44);
        sViewsWithIds.put(R.id.vote_not_understand, 45);
        sViewsWithIds.put(R.id.progress_voting_not_understand, 46);
        sViewsWithIds.put(R.id.see_poll_results, 47);
        sViewsWithIds.put(R.id.image_poll_results, 48);
        sViewsWithIds.put(R.id.footer_container, 49);
        sViewsWithIds.put(R.id.mention_button, 50);
        sViewsWithIds.put(R.id.bookmark, 51);
        sViewsWithIds.put(R.id.ar_rounded, 52);
        sViewsWithIds.put(R.id.progress_answer_loading, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewQuestionDetailNotOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object[54] holding the views and the
        // included binding, which the private constructor then hands to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ViewQuestionDetailNotOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameter list, not slot order; for example
        // aLittleUnnatural takes slot 32 and icIxbeVo takes slot 13, the R.id.ic_study_language
        // view. The 1 is the local field count, matching local field id 0 for inquiry.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[48]
            , (com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) bindings[2]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[53]
            , (android.widget.ProgressBar) bindings[36]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[47]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.bratetra.alrovio.util.customView.TimeAgoTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[37]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.bratetra.alrovio.util.customView.UserNameTextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            );
        // Slot 0 is the outermost LinearLayout; it is kept privately because the parent exposes no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing tags drops the markers mapBindings used to find views; this.root here is the
        // RelativeLayout field from slot 1, not the constructor parameter.
        this.mboundView0.setTag(null);
        this.root.setTag(null);
        // Stores this binding as a tag on the root view so a later lookup or bind on the same view
        // returns this instance instead of building another.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the included binding gets bound
        // without an explicit executePendingBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only bit 1 remains; executeBindings never tests
                // single bits, so any nonzero value leads to the same work.
                mDirtyFlags = 0x2L;
        }
        inquiry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock, so pending work in the
        // included layout also makes this binding report pending.
        if (inquiry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same lifecycle owner as its
        // parent.
        inquiry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled and stores nothing; no field of this class holds a
        // layout variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the only one, matching the count of 1 passed to the parent; any
            // other id returns false and causes no rebind.
            case 0 :
                return onChangeInquiry((com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInquiry(com.bratetra.alrovio.databinding.LayoutMailToSupportBinding Inquiry, int fieldId) {
        switch (fieldId) {
            // Only a change reported for the whole included binding sets bit 0; any other field id
            // returns false.
            case BR._all: {
                synchronized(this) {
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
            // Flags are cleared under the lock before the work, so a change that arrives during
            // the pass sets them again and leaves a rebind pending.
            mDirtyFlags = 0;
        }
        // The only binding work is running the included layout's pending bindings.
        executeBindingsOn(inquiry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inquiry
        flag 1 (0x2L): null
    flag mapping end*/
}
