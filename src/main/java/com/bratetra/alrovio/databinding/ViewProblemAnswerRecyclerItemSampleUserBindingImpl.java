/*
 * Keeps the views of an answer row in step with a single AnswerViewObservable. setAnswer, or a
 * property change reported by that object, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, calls only the getters whose bits are set, and
 * pushes the results to the text, colour, visibility, clickability and image views. The bit for
 * each dependency is listed in the flag mapping at the end of the class. Bit 0 (the answer itself)
 * and bit 8 (invalidate all) are in every mask, so a new answer or a full invalidation refreshes
 * every bound view.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Finds the views for the fields declared on ViewProblemAnswerRecyclerItemSampleUserBinding and
 * binds the answer's values into them.
 */
public class ViewProblemAnswerRecyclerItemSampleUserBindingImpl extends ViewProblemAnswerRecyclerItemSampleUserBinding  {

    /**
     * A null value tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id. Slots 0 to 6
     * hold the views found by binding tag, which are the ones whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_ago_container, 7);
        sViewsWithIds.put(R.id.quick, 8);
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 9);
        sViewsWithIds.put(R.id.answerer_profile_image, 10);
        sViewsWithIds.put(R.id.native_language, 11);
        sViewsWithIds.put(R.id.audio_progress_bar, 12);
        sViewsWithIds.put(R.id.speaker_image, 13);
        sViewsWithIds.put(R.id.remain_time, 14);
        sViewsWithIds.put(R.id.buttons_area, 15);
        sViewsWithIds.put(R.id.btn_audio_play, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The 17 passed here is the number of slots, 0 to 16, which matches the highest slot id used
     * above.
     */
    public ViewProblemAnswerRecyclerItemSampleUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 covers the one observed object, the answer, which is watched at
     * local field 0. Each slot is cast to the view type of the base-class field it fills, for
     * example slot 3 to SelectableTextView.
     */
    private ViewProblemAnswerRecyclerItemSampleUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[3]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.bratetra.alrovio.util.customView.StickerImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // These views were located by their binding tags, and the tags are cleared once the views
        // are held in fields.
        this.answerContent.setTag(null);
        this.answerContentContainer.setTag(null);
        this.attachedImage.setTag(null);
        this.audioPlayer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerImageViewContainer.setTag(null);
        this.timeAgo.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 8 alone is enough: every mask tested in executeBindings includes
                // 0x100, so each getter is read and each view is updated.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the answer's returns false, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 2 is the variable id of "answer"
        if (2 == variableId) {
            setAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer) {
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. A true result tells the binding runtime that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each property id into one dirty bit. For example, fieldId 31 (hasAudio) sets 0x10, and
     * since only the 0x111 mask contains it, just the audio player's visibility is updated. Id 0
     * sets bit 0 and refreshes everything, while an unknown id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeAnswer(com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // timeAgo
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // answererSameToQuestioner
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // content
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hasAudio
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // stampId
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // hasImage
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // imageUrl
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the lock, so bits set by a change that arrives
        // during this pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When answer is null, every getter is skipped and the defaults below are bound: null
        // text, GONE for both audio and image, and a stampId that counts as null.
        com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable answer = mAnswer;
        java.lang.String answerGetStampId = null;
        java.lang.String answerGetTimeAgo = null;
        java.lang.String answerGetContent = null;
        int answerHasImageViewVISIBLEViewGONE = 0;
        boolean answerStampIdIsNull = false;
        int answerHasAudioViewVISIBLEViewGONE = 0;
        int answerStampIdIsNullColorProblemDetailSampleUserContentsColorTransparent = 0;
        java.lang.String answerImageUrl = null;
        int answererSameToQuestionerColorOwnerBalloonStrokeColorNormalBalloonStroke = 0;
        boolean answererSameToQuestioner = false;
        boolean answerHasImage = false;
        boolean answerHasAudio = false;

        // 0x1ff covers bits 0 to 8, which are all the bits the dependency checks use.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x103 is bit 0 (answer), bit 1 (timeAgo) and bit 8 (invalidate all), and the same
            // combination pattern holds for each mask below.
            if ((dirtyFlags & 0x103L) != 0) {
                    if (answer != null) {
                        answerGetTimeAgo = answer.getTimeAgo();
                    }
            }
            // 0x111 adds bit 4 (hasAudio). A true value maps to VISIBLE and false maps to GONE,
            // which removes the player from the layout.
            if ((dirtyFlags & 0x111L) != 0) {
                    if (answer != null) {
                        answerHasAudio = answer.isHasAudio();
                    }

                if((dirtyFlags & 0x111L) != 0) {
                    if(answerHasAudio) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read answer.hasAudio ? View.VISIBLE : View.GONE
                    answerHasAudioViewVISIBLEViewGONE = ((answerHasAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (answer != null) {
                        answerGetContent = answer.getContent();
                    }
            }
            // 0x1a1 adds bit 5 (stampId) and bit 7 (imageUrl). Both values are read when either
            // one changes, because the image loader below needs both together.
            if ((dirtyFlags & 0x1a1L) != 0) {
                    if (answer != null) {
                        answerImageUrl = answer.getImageUrl();
                        answerGetStampId = answer.getStampId();
                    }

                // The narrower 0x121 mask leaves out imageUrl, because the background colour and
                // clickability depend on stampId alone. A change to imageUrl only (0x80) skips
                // this block.
                if((dirtyFlags & 0x121L) != 0) {
                        // A null stampId selects the problem_detail_sample_user_contents colour,
                        // and any other value selects transparent.
                        answerStampIdIsNull = answerGetStampId == null;
                    if(answerStampIdIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                        // read answer.stampId == null ? @color/problem_detail_sample_user_contents : @android:color/transparent
                        answerStampIdIsNullColorProblemDetailSampleUserContentsColorTransparent = androidx.databinding.ViewDataBinding.getColorFromResource(shimmerImageViewContainer, (answerStampIdIsNull) ? (R.color.problem_detail_sample_user_contents) : (android.R.color.transparent));
                }
            }
            // 0x141 adds bit 6 (hasImage), and the result controls the visibility of the shimmer
            // container that holds the attached image.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (answer != null) {
                        answerHasImage = answer.isHasImage();
                    }

                if((dirtyFlags & 0x141L) != 0) {
                    if(answerHasImage) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read answer.hasImage ? View.VISIBLE : View.GONE
                    answerHasImageViewVISIBLEViewGONE = ((answerHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x105 adds bit 2. An answerer who is the same as the questioner gets the
            // owner_balloon_stroke colour, and any other answerer gets normal_balloon_stroke.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (answer != null) {
                        answererSameToQuestioner = answer.isAnswererSameToQuestioner();
                    }

                if((dirtyFlags & 0x105L) != 0) {
                    if(answererSameToQuestioner) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read answer.answererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
                    answererSameToQuestionerColorOwnerBalloonStrokeColorNormalBalloonStroke = ((answererSameToQuestioner) ? (androidx.databinding.ViewDataBinding.getColorFromResource(answerContentContainer, R.color.owner_balloon_stroke)) : (androidx.databinding.ViewDataBinding.getColorFromResource(answerContentContainer, R.color.normal_balloon_stroke)));
            }
        }
        // Each apply block tests the same mask as the block that computed its value, so a view is
        // never given a default that was left unset because its getter was skipped.
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerContent, answerGetContent);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout.BalloonViewBindingAdapter.setStrokeColor(this.answerContentContainer, answererSameToQuestionerColorOwnerBalloonStrokeColorNormalBalloonStroke);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The image is clickable only when there is no stamp, and the same test selects the
            // container's background colour.
            this.attachedImage.setClickable(answerStampIdIsNull);
            this.shimmerImageViewContainer.setBackground(new android.graphics.drawable.ColorDrawable(answerStampIdIsNullColorProblemDetailSampleUserContentsColorTransparent));
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.audioPlayer.setVisibility(answerHasAudioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.shimmerImageViewContainer.setVisibility(answerHasImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {

            // Receives both the image URL and the stamp id, and is called when either of them
            // changes.
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, answerImageUrl, answerGetStampId);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, answerGetTimeAgo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): answer.timeAgo
        flag 2 (0x4L): answer.answererSameToQuestioner
        flag 3 (0x8L): answer.content
        flag 4 (0x10L): answer.hasAudio
        flag 5 (0x20L): answer.stampId
        flag 6 (0x40L): answer.hasImage
        flag 7 (0x80L): answer.imageUrl
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): answer.stampId == null is false
        flag 10 (0x400L): answer.stampId == null is true
        flag 11 (0x800L): answer.hasAudio is false
        flag 12 (0x1000L): answer.hasAudio is true
        flag 13 (0x2000L): answer.answererSameToQuestioner is false
        flag 14 (0x4000L): answer.answererSameToQuestioner is true
        flag 15 (0x8000L): answer.hasImage is false
        flag 16 (0x10000L): answer.hasImage is true
    flag mapping end*/
}
