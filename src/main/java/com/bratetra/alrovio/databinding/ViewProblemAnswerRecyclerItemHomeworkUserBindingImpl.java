/*
 * Binds one AnswerViewObservable to the views of a homework answer row, redrawing only what
 * changed by way of a 64-bit dirty mask. setAnswer sets 0x1 for the whole answer, property
 * callbacks from the observed answer set 0x1 through 0x2000, and invalidateAll sets 0x4000; each
 * of these then asks for a rebind. executeBindings takes the mask and clears it under the object
 * lock. It then reads from the answer only the values whose masks are hit, and writes only the
 * views whose masks are hit. Every mask that gates a view write contains 0x4000, so a full
 * invalidation refreshes every bound view.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter;

import androidx.databinding.DataBindingComponent;

/**
 * Index 0 of the bindings array is the root, 1 to 12 are the views driven by expressions, and 13
 * to 21 are plain references found through sViewsWithIds. The constructor casts each slot into its
 * typed field.
 */
public class ViewProblemAnswerRecyclerItemHomeworkUserBindingImpl extends ViewProblemAnswerRecyclerItemHomeworkUserBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry no binding expression but still get a
     * field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots continue after the root and the twelve bound views, which is why mapBindings
        // is asked for 22 entries.
        sViewsWithIds.put(R.id.quick, 13);
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 14);
        sViewsWithIds.put(R.id.audio_progress_bar, 15);
        sViewsWithIds.put(R.id.speaker_image, 16);
        sViewsWithIds.put(R.id.remain_time, 17);
        sViewsWithIds.put(R.id.buttons_area, 18);
        sViewsWithIds.put(R.id.btn_audio_play, 19);
        sViewsWithIds.put(R.id.footer_container, 20);
        sViewsWithIds.put(R.id.ansEditBtn, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewProblemAnswerRecyclerItemHomeworkUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an Object[22], placing each view at
        // the index this class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewProblemAnswerRecyclerItemHomeworkUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only slot 0, which holds the answer
        // registered in setAnswer. Each cast must match the view type at that index in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[21]
            , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[8]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.bratetra.alrovio.util.customView.StickerImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (com.like.LikeButton) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views, so those
        // views carry no leftover tag.
        this.answerContent.setTag(null);
        this.answerContentContainer.setTag(null);
        this.answererProfileImage.setTag(null);
        this.attachedImage.setTag(null);
        this.audioPlayer.setTag(null);
        this.icNativeLanguage.setTag(null);
        this.likeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeLanguage.setTag(null);
        this.nativeLanguageLabel.setTag(null);
        this.shimmerImageViewContainer.setTag(null);
        this.timeAgo.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4000 and schedules the first pass, which
        // writes every view, including the fixed like-button state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit. It is the only bit that gates the like-button
                // writes, so those writes happen only after this call.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings, which zeroes the mask at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the answer variable. Any other id returns false, telling the caller this layout
        // has no such variable.
        if (2 == variableId) {
            setAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer) {
        // Slot 0 is the one local field declared in the constructor. updateRegistration stops
        // observing the previous answer and observes this one, so its later property changes
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            // 0x1 is in every answer-backed mask, so replacing the answer, even with null,
            // refreshes all views except the like button.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false, so no bit is set and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) object, fieldId);
        }
        return false;
    }
    // maps the changed property id of the answer to its dirty flag
    private boolean onChangeAnswer(com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer, int fieldId) {
        // Property id 0 means the whole answer changed and sets 0x1, as setAnswer does; each other
        // id sets one bit. Example: id 37 sets 0x2000, which only the 0x6801 masks contain, so the
        // next pass reloads the attached image but leaves the clickable state and the shimmer
        // background alone. Returning true makes the base class schedule a rebind; an unlisted id
        // returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change that lands while binding runs
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null answer every value below keeps its default. The audio player and the shimmer
        // become GONE and the language label VISIBLE, and stampIdIsNull is true, so the image is
        // clickable on a black100 background. The user name is set to null.
        com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer = mAnswer;
        java.lang.String AnswerTimeAgo = null;
        boolean Answer_hasAudio = false;
        int audioPlayerVisibility = 0;
        boolean Answer_deletedUser_ = false;
        java.lang.String Answer_imageUrl = null;
        java.lang.String Answer_stampId = null;
        boolean stampIdIsNull = false;
        int shimmerBackgroundColor = 0;
        boolean Answer_hasImage = false;
        int shimmerVisibility = 0;
        java.lang.String Answer_answererImageUrl = null;
        int AnswerNativeIcon = 0;
        java.lang.String AnswerPropertyContent = null;
        boolean Answer_isAnswererSameToQuestioner = false;
        int balloonStrokeColor = 0;
        boolean Answer_isCountryQuestion = false;
        int nativeLanguageLabelVisibility = 0;
        int AnswerLanguageOrCountryResourceId = 0;
        java.lang.String AnswererName = null;
        java.lang.String userNameText = null;

        // 0x7fff covers bits 0x1 through 0x4000. The branch bits set further down lie above this
        // range.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x4003L) != 0) {
                    if (Answer != null) {
                        // read answer.timeAgo
                        AnswerTimeAgo = Answer.getTimeAgo();
                    }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                    if (Answer != null) {
                        // read answer.hasAudio
                        Answer_hasAudio = Answer.isHasAudio();
                    }
                if((dirtyFlags & 0x4401L) != 0) {
                    if(Answer_hasAudio) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read answer.hasAudio ? View.VISIBLE : View.GONE
                    audioPlayerVisibility = ((Answer_hasAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x400d combines 0x4 and 0x8 with 0x1 and 0x4000, so a change to either of those two
            // properties recomputes the user name.
            if ((dirtyFlags & 0x400dL) != 0) {
                    if (Answer != null) {
                        // read answer.deletedUser
                        Answer_deletedUser_ = Answer.isDeletedUser();
                    }
                if((dirtyFlags & 0x400dL) != 0) {
                    if(Answer_deletedUser_) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            // the answerer name is read only for users that are not deleted
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // imageUrl and stampId are read together under 0x6801, but the stamp-derived values
            // are computed only under the narrower 0x4801. A lone 0x2000 change therefore leaves
            // stampIdIsNull false, and its write block, gated by the same mask, is skipped.
            if ((dirtyFlags & 0x6801L) != 0) {
                    if (Answer != null) {
                        // read answer.imageUrl
                        Answer_imageUrl = Answer.getImageUrl();
                        // read answer.stampId
                        Answer_stampId = Answer.getStampId();
                    }
                if((dirtyFlags & 0x4801L) != 0) {
                    // Without a stamp the attached image is clickable and the shimmer sits on
                    // black100. With a stamp the image is not clickable and the background is
                    // transparent.
                    stampIdIsNull = Answer_stampId == null;
                    if((dirtyFlags & 0x4801L) != 0) {
                        if(stampIdIsNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read ((answer.stampId) == (null)) ? (@color/black100) : (@android:color/transparent)
                    shimmerBackgroundColor = ViewDataBinding.getColorFromResource(
                            this.shimmerImageViewContainer, ((stampIdIsNull) ? (R.color.black100) : (android.R.color.transparent)));
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                    if (Answer != null) {
                        // read answer.hasImage
                        Answer_hasImage = Answer.isHasImage();
                    }
                if((dirtyFlags & 0x5001L) != 0) {
                    if(Answer_hasImage) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read answer.hasImage ? View.VISIBLE : View.GONE
                    shimmerVisibility = ((Answer_hasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                    if (Answer != null) {
                        // read answer.answererImageUrl
                        Answer_answererImageUrl = Answer.getAnswererImageUrl();
                    }
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                    if (Answer != null) {
                        // read answer.nativeIcon
                        AnswerNativeIcon = Answer.getNativeIcon();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                    if (Answer != null) {
                        // read answer.content
                        AnswerPropertyContent = Answer.getContent();
                    }
            }
            // True selects the owner stroke colour, false the normal one; a null answer counts as
            // false.
            if ((dirtyFlags & 0x4021L) != 0) {
                    if (Answer != null) {
                        // read answer.answererSameToQuestioner
                        Answer_isAnswererSameToQuestioner = Answer.isAnswererSameToQuestioner();
                    }
                if((dirtyFlags & 0x4021L) != 0) {
                    if(Answer_isAnswererSameToQuestioner) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read answer.answererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
                    balloonStrokeColor = ViewDataBinding.getColorFromResource(
                            this.answerContentContainer, ((Answer_isAnswererSameToQuestioner) ? (R.color.owner_balloon_stroke) : (R.color.normal_balloon_stroke)));
            }
            // A country question hides the native language label; otherwise, including when the
            // answer is null, the label is shown.
            if ((dirtyFlags & 0x4081L) != 0) {
                    if (Answer != null) {
                        // read answer.isCountryQuestion
                        Answer_isCountryQuestion = Answer.isCountryQuestion();
                    }
                if((dirtyFlags & 0x4081L) != 0) {
                    if(Answer_isCountryQuestion) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read answer.isCountryQuestion ? View.GONE : View.VISIBLE
                    nativeLanguageLabelVisibility = ((Answer_isCountryQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                    if (Answer != null) {
                        // read answer.languageOrCountryResourceId
                        AnswerLanguageOrCountryResourceId = Answer.getLanguageOrCountryResourceId();
                    }
            }
        }
        // This bit is set earlier in this same pass on the local copy and never comes from
        // mDirtyFlags, which is why the check sits outside the 0x7fff block.
        if ((dirtyFlags & 0x800000L) != 0) {
                if (Answer != null) {
                    // read answer.answererName
                    AnswererName = Answer.getAnswererName();
                }
        }
        // Example: deletedUser true gives the common_unsubscribed_user string whatever
        // answererName holds. False gives answererName, which is null when the answer is null.
        if ((dirtyFlags & 0x400dL) != 0) {
                // read (answer.deletedUser) ? (userName.getResources().getString(R.string.common_unsubscribed_user)) : (answer.answererName)
                userNameText = ((Answer_deletedUser_) ? (this.userName.getResources().getString(R.string.common_unsubscribed_user)) : (AnswererName));
        }
        if ((dirtyFlags & 0x7fffL) != 0) {

            if ((dirtyFlags & 0x4201L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerContent, AnswerPropertyContent);
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                // Only the balloon's stroke colour is bound; its other styling comes from the
                // layout.
                BalloonLayout.BalloonViewBindingAdapter.setStrokeColor(this.answerContentContainer, balloonStrokeColor);
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                AnswerBindingAdapter.loadProfileImage(this.answererProfileImage, Answer_answererImageUrl);
            }
            if ((dirtyFlags & 0x4801L) != 0) {

                // The clickable state and the background share mask 0x4801, so both always follow
                // the same stampIdIsNull value.
                this.attachedImage.setClickable(stampIdIsNull);
                this.shimmerImageViewContainer.setBackground(new android.graphics.drawable.ColorDrawable(shimmerBackgroundColor));
            }
            if ((dirtyFlags & 0x4401L) != 0) {

                this.audioPlayer.setVisibility(audioPlayerVisibility);
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                AnswerBindingAdapter.setIcomoonFont(this.icNativeLanguage, AnswerNativeIcon);
            }
            // Gated by 0x4000 alone, so the like button is set to not votable and not liked only
            // on a full invalidation. Answer changes never touch it.
            if ((dirtyFlags & 0x4000L) != 0) {

                AnswerBindingAdapter.setLikeButtonCanVote(this.likeButton, false);
                AnswerBindingAdapter.setLikeButtonIsLiked(this.likeButton, false);
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                AnswerBindingAdapter.setLanguageOrCountryResourceId(this.nativeLanguage, AnswerLanguageOrCountryResourceId);
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                this.nativeLanguageLabel.setVisibility(nativeLanguageLabelVisibility);
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                this.shimmerImageViewContainer.setVisibility(shimmerVisibility);
            }
            if ((dirtyFlags & 0x6801L) != 0) {

                // Gets imageUrl and stampId together whenever either one, or the whole answer,
                // changes.
                AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, Answer_imageUrl, Answer_stampId);
            }
            if ((dirtyFlags & 0x4003L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, AnswerTimeAgo);
            }
            if ((dirtyFlags & 0x400dL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameText);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
