/*
 * Concrete binding for the question detail owner layout: at construction it walks the inflated
 * tree once, collecting views into 53 slots, then passes them to the abstract parent in its field
 * order. Two static tables decide the slots, one mapping view ids to indices and one describing
 * the single include. No expressions of its own are evaluated, so the dirty flags only record a
 * full rebind or a change in the included inquiry binding, and executing bindings clears the flags
 * and runs the inquiry's bindings. Lifecycle owner and invalidation are forwarded to the inquiry
 * so both bindings stay in step.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public class ViewQuestionDetailOwnerBindingImpl extends ViewQuestionDetailOwnerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 53 is the slot count, indices 0 to 52; it must equal the count passed to mapBindings and
        // exceed every index used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        // Slot 1 holds an include of layout_mail_to_support whose binding goes into slot 2, which
        // is why bindings[2] is cast to LayoutMailToSupportBinding in the constructor.
        sIncludes.a(
                1
                , new String[] {"layout_mail_to_support"}
                , new int[] {2}
                , new int[] {R.layout.layout_mail_to_support});
        // Ids map to slots 3 through 52; slots 0 and 1 have no entry here and are found without an
        // id.
        sViewsWithIds = new SparseIntArray();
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
    }
    // bit 0 (0x1L): inquiry changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;
    /**
     * The top LinearLayout in slot 0, kept only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    public ViewQuestionDetailOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 53-slot array from the view tree using both static tables, then the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ViewQuestionDetailOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, covering inquiry as local field 0. Each slot
        // index must match sViewsWithIds, e.g. time_ago is put at 3 and bindings[3] becomes
        // timeAgo.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapping used to locate slot 0 and slot 1.
        this.mboundView0.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views are bound before first
        // display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops bit 0, since a full rebind already covers the
                // inquiry change.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or it
        // would not refresh.
        inquiry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, e.g. 0x1 after an inquiry change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (inquiry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this binding.
        inquiry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is inquiry, the only observed field given the count of 1 passed to the
        // parent.
        switch (localFieldId) {
            case 0 :
                return onChangeInquiry((com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInquiry(com.bratetra.alrovio.databinding.LayoutMailToSupportBinding Inquiry, int fieldId) {
        // Only fieldId 0 marks the binding dirty: from clean, mDirtyFlags goes 0 to 0x1 and true
        // is returned; any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so a change arriving while
            // bindings run sets a bit again and is handled in a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // The only work here is running the included binding's pending bindings.
        executeBindingsOn(inquiry);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
