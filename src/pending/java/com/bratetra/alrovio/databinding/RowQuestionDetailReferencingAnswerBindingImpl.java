/*
 * Binds one question-detail row to two AnswerViewObservable objects, one set as referencingAnswer
 * and one as answer, filling texts, images, visibilities and colors of the row's views. Setters
 * and property-change callbacks only record work by OR-ing bits into the shared mDirtyFlags under
 * the object's lock and then ask for a rebind. executeBindings later takes and clears those bits,
 * reads from each observable only the properties whose bits are set, and writes only the views
 * that depend on them. The constructor maps the inflated views into a 40-slot array and forces a
 * first full pass through invalidateAll.
 */
package com.bratetra.alrovio.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratetra.alrovio.R;

/**
 * Registration slot 0 belongs to referencingAnswer and slot 1 to answer, and onFieldChange routes
 * callbacks by those slot numbers.
 */
public class RowQuestionDetailReferencingAnswerBindingImpl extends RowQuestionDetailReferencingAnswerBinding  {

    /**
     * No other layouts are included in this row, so mapBindings gets null for included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 39 of the bindings array; slots 0 to 16 hold the root and
        // the views carrying binding expressions, which mapBindings finds by their tags. The
        // constructor's casts must use the same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_ago_container, 17);
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 18);
        sViewsWithIds.put(R.id.dummy_space, 19);
        sViewsWithIds.put(R.id.container_layout, 20);
        sViewsWithIds.put(R.id.content_layout, 21);
        sViewsWithIds.put(R.id.referencing_user_layout, 22);
        sViewsWithIds.put(R.id.audio_progress_bar, 23);
        sViewsWithIds.put(R.id.speaker_image, 24);
        sViewsWithIds.put(R.id.remain_time, 25);
        sViewsWithIds.put(R.id.btn_audio_play, 26);
        sViewsWithIds.put(R.id.shimmer_view_container, 27);
        sViewsWithIds.put(R.id.shimmer_video_view_container, 28);
        sViewsWithIds.put(R.id.video_image, 29);
        sViewsWithIds.put(R.id.video_play_back_button, 30);
        sViewsWithIds.put(R.id.video_length, 31);
        sViewsWithIds.put(R.id.user_image, 32);
        sViewsWithIds.put(R.id.feedback_title, 33);
        sViewsWithIds.put(R.id.center_line, 34);
        sViewsWithIds.put(R.id.not_resolved_button, 35);
        sViewsWithIds.put(R.id.resolved_button, 36);
        sViewsWithIds.put(R.id.toast_anchor, 37);
        sViewsWithIds.put(R.id.feedback_toast, 38);
        sViewsWithIds.put(R.id.bookmark_button_hint, 39);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Its visibility follows answer.shouldShowFeedbackButtons.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView16;

    public RowQuestionDetailReferencingAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the size of the bindings array, one past the highest slot 39 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public RowQuestionDetailReferencingAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two observable registrations at slots 0 and 1.
        // Each cast takes the view from the slot that mapBindings filled for it, so a slot number
        // here that disagrees with sViewsWithIds or the tags makes the cast fail or binds the
        // wrong view.
        super(bindingComponent, root, 2
            , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[12]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (com.bratetra.alrovio.util.customView.StickerImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[23]
            , (com.bratetra.alrovio.util.customView.FloatingHintView) bindings[39]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Space) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (com.bratetra.alrovio.util.customView.FloatingHintView) bindings[38]
            , (com.bratetra.alrovio.util.customView.FeedbackButton) bindings[35]
            , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (com.bratetra.alrovio.util.customView.FeedbackButton) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Space) bindings[37]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.answerContent.setTag(null);
        this.answerContentContainer.setTag(null);
        this.answererProfileImage.setTag(null);
        this.attachedImage.setTag(null);
        this.audioPlayer.setTag(null);
        this.cylaVanMessage.setTag(null);
        // Slots 0 and 16 are not passed to the superclass constructor, so they are kept in this
        // class's own fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.referencingAnswerMessage.setTag(null);
        this.referencingAnswererImage.setTag(null);
        this.referencingUserName.setTag(null);
        this.selectedCheckMark.setTag(null);
        this.selectedSelection.setTag(null);
        this.selectedSelectionContainer.setTag(null);
        this.shimmerImageViewContainer.setTag(null);
        this.timeAgo.setTag(null);
        this.userName.setTag(null);
        // Tags the root with this binding so later lookups of the binding for this view find this
        // instance.
        setRootTag(root);
        // Every view starts out needing a bind; the pass itself runs when requestRebind schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 is in every mask that gates a property read or a view write in
                // executeBindings, so the next pass rewrites every view. Assigning it instead of
                // OR-ing drops narrower bits, which it already covers.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from a change that arrived after the
            // last pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 and 53 are the same ids these setters pass to notifyPropertyChanged. Any other id is
        // left alone and reported by returning false, and a non-null value of another type fails
        // the cast with ClassCastException.
        if (55 == variableId) {
            setReferencingAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) variable);
        }
        else if (53 == variableId) {
            setAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReferencingAnswer(@Nullable com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable ReferencingAnswer) {
        // Registers this binding for property changes of the new observable under slot 0, so they
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ReferencingAnswer);
        this.mReferencingAnswer = ReferencingAnswer;
        synchronized(this) {
            // Bit 0x1 is in every referencingAnswer mask, so a newly set object has all of its
            // properties reread on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        // Only schedules a pass; the views change when executeBindings runs, not when this setter
        // returns.
        super.requestRebind();
    }
    public void setAnswer(@Nullable com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer) {
        // Same as setReferencingAnswer but for slot 1 and bit 0x2.
        updateRegistration(1, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            // Bit 0x2 is in every answer mask, so a new answer rereads all its properties,
            // including shouldShowFeedbackButtons, which has no bit of its own.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the library
        // that a rebind is needed, while false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeReferencingAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) object, fieldId);
            case 1 :
                return onChangeAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReferencingAnswer(com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable ReferencingAnswer, int fieldId) {
        // fieldId 0 is a change notice that names no single property and is treated like replacing
        // the whole object. Every other known fieldId sets one property bit, and an unknown
        // fieldId returns false, so no pass is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // answererImageUrl
            synchronized(this) {
                    // For example, fieldId 6 sets only 0x4, so the next pass enters just the
                    // 0x100005 branch and reloads referencingAnswererImage.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // deletedUser
            synchronized(this) {
                    // deletedUser (0x8) and answererName (0x10) both lead into the 0x100019
                    // branch, because the shown name depends on both.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // answererName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // keywordName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // voteIcon
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // selectionResourceId
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // content
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // stampId
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // hasAudio
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // hasImage
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // imageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswer(com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer, int fieldId) {
        // The property ids match those in onChangeReferencingAnswer, but answer's properties use
        // their own bits 0x2000 to 0x80000. A change on answer therefore never rereads
        // referencingAnswer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // timeAgo
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // deletedUser
            synchronized(this) {
                    // deletedUser 0x4000 and answererName 0x8000 together with 0x2 and 0x100000
                    // form the 0x10c002 mask used for userName.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // answererName
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // answererImageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // answererSameToQuestioner
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // cylaVan
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // content
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter or callback that fires during this pass
        // sets bits for a later pass instead of being lost.
        synchronized(this) {
            // Bits 0x1 and 0x2 mean referencingAnswer or answer as a whole changed. 0x4 to 0x1000
            // are single referencingAnswer properties, 0x2000 to 0x80000 single answer properties,
            // and 0x100000 means rebind everything.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their null, false or 0 default when an observable is null. For a null
        // referencingAnswer, hasImage stays false so the image container becomes GONE, while
        // stampId stays null so answerContent becomes VISIBLE.
        java.lang.String referencingAnswerAnswererImageUrl = null;
        java.lang.String referencingAnswerAnswererName = null;
        java.lang.String userNameText = null;
        java.lang.String answerAnswererImageUrl = null;
        boolean answerDeletedUser = false;
        int answerShouldShowFeedbackButtonsViewVISIBLEViewGONE = 0;
        int answerContentContainerStrokeColor = 0;
        int referencingAnswerSelectionResourceId = 0;
        java.lang.String answerTimeAgo = null;
        java.lang.String referencingAnswerImageUrl = null;
        int referencingAnswerVoteIcon = 0;
        java.lang.String referencingUserNameText = null;
        java.lang.String answerAnswererName = null;
        boolean answerIsCylaVan = false;
        boolean referencingAnswerHasAudio = false;
        int referencingAnswerHasAudioViewVISIBLEViewGONE = 0;
        boolean referencingAnswerKeywordNameNull = false;
        java.lang.String referencingAnswerContent = null;
        boolean referencingAnswerHasImage = false;
        java.lang.String referencingAnswerStampId = null;
        java.lang.String referencingAnswerKeywordName = null;
        int answerIsCylaVanViewVISIBLEViewGONE = 0;
        boolean answerAnswererSameToQuestioner = false;
        int referencingAnswerKeywordNameNullViewGONEViewVISIBLE = 0;
        int referencingAnswerHasImageViewVISIBLEViewGONE = 0;
        java.lang.String answerContentValue = null;
        boolean referencingAnswerDeletedUser = false;
        boolean answerShouldShowFeedbackButtons = false;
        boolean referencingAnswerStampIdNull = false;
        int referencingAnswerStampIdNullViewVISIBLEViewGONE = 0;
        int shimmerImageViewContainerBackgroundColor = 0;
        // Reading the fields once makes the whole pass use the same two objects even if a setter
        // replaces one meanwhile.
        com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable referencingAnswer = mReferencingAnswer;
        com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable answer = mAnswer;

        // 0x101ffd covers 0x1, the referencingAnswer property bits and 0x100000 but not 0x2, so a
        // change to answer alone skips this block.
        if ((dirtyFlags & 0x101ffdL) != 0) {


                // selectionResourceId stays 0 when referencingAnswer is null and is handed to
                // setSelectionResourceId as is.
                if ((dirtyFlags & 0x100081L) != 0) {
                        if (referencingAnswer != null) {
                            // read referencingAnswer.selectionResourceId
                            referencingAnswerSelectionResourceId = referencingAnswer.getSelectionResourceId();
                        }
                }
                // stampId and imageUrl are read together because loadAttachedImageUrl below takes
                // both, under mask 0x101201.
                if ((dirtyFlags & 0x101201L) != 0) {
                        if (referencingAnswer != null) {
                            // read referencingAnswer.stampId
                            referencingAnswerStampId = referencingAnswer.getStampId();
                            // read referencingAnswer.imageUrl
                            referencingAnswerImageUrl = referencingAnswer.getImageUrl();
                        }


                        // The stampId null test also drives answerContent's visibility,
                        // attachedImage's clickability and the shimmer background, all under
                        // 0x100201.
                        if((dirtyFlags & 0x100201L) != 0) {
                            // read referencingAnswer.stampId == null
                            referencingAnswerStampIdNull = referencingAnswerStampId == null;
                            if((dirtyFlags & 0x100201L) != 0) {
                                    if(referencingAnswerStampIdNull) {
                                            // Branch bits like these are set only in the local
                                            // copy. Apart from the two that mark a user as not
                                            // deleted, no later mask tests them, so they do not
                                            // change what is written.
                                            dirtyFlags |= 0x10000000L;
                                            dirtyFlags |= 0x4000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000000L;
                                            dirtyFlags |= 0x2000000000L;
                                    }
                            }
                            // read referencingAnswer.stampId == null ? View.VISIBLE : View.GONE
                            referencingAnswerStampIdNullViewVISIBLEViewGONE = ((referencingAnswerStampIdNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read referencingAnswer.stampId == null ? @color/black100 : @android:color/transparent
                            shimmerImageViewContainerBackgroundColor = ViewDataBinding.getColorFromResource(shimmerImageViewContainer, (referencingAnswerStampIdNull) ? (R.color.black100) : (android.R.color.transparent));
                        }
                }
                if ((dirtyFlags & 0x100801L) != 0) {
                        // hasImage only decides whether shimmerImageViewContainer is shown.
                        if (referencingAnswer != null) {
                            // read referencingAnswer.hasImage
                            referencingAnswerHasImage = referencingAnswer.isHasImage();
                        }


                        if((dirtyFlags & 0x100801L) != 0) {
                                if(referencingAnswerHasImage) {
                                        dirtyFlags |= 0x1000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000L;
                                }
                        }
                        // read referencingAnswer.hasImage ? View.VISIBLE : View.GONE
                        referencingAnswerHasImageViewVISIBLEViewGONE = ((referencingAnswerHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // keywordName is read only for the null test: a null keyword hides
                // selectedSelectionContainer and any non-null value shows it.
                if ((dirtyFlags & 0x100021L) != 0) {


                        if (referencingAnswer != null) {
                            // read referencingAnswer.keywordName
                            referencingAnswerKeywordName = referencingAnswer.getKeywordName();
                        }

                        // read (referencingAnswer.keywordName) == (null)
                        referencingAnswerKeywordNameNull = (referencingAnswerKeywordName) == (null);
                        if((dirtyFlags & 0x100021L) != 0) {
                                if(referencingAnswerKeywordNameNull) {
                                        dirtyFlags |= 0x40000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000L;
                                }
                        }
                        // read (referencingAnswer.keywordName) == (null) ? View.GONE : View.VISIBLE
                        referencingAnswerKeywordNameNullViewGONEViewVISIBLE = ((referencingAnswerKeywordNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // voteIcon stays 0 when referencingAnswer is null and goes to setVoteIcon as is.
                if ((dirtyFlags & 0x100041L) != 0) {
                        if (referencingAnswer != null) {
                            // read referencingAnswer.voteIcon
                            referencingAnswerVoteIcon = referencingAnswer.getVoteIcon();
                        }
                }
                if ((dirtyFlags & 0x100401L) != 0) {
                        // hasAudio only decides whether audioPlayer is shown.
                        if (referencingAnswer != null) {
                            // read referencingAnswer.hasAudio
                            referencingAnswerHasAudio = referencingAnswer.isHasAudio();
                        }


                        if((dirtyFlags & 0x100401L) != 0) {
                                if(referencingAnswerHasAudio) {
                                        dirtyFlags |= 0x400000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000L;
                                }
                        }
                        // read referencingAnswer.hasAudio ? View.VISIBLE : View.GONE
                        referencingAnswerHasAudioViewVISIBLEViewGONE = ((referencingAnswerHasAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Only the deletedUser flag is read here. For example, setting deletedUser
                // (fieldId 45) sets 0x8, this reads true and sets 0x1000000000, the name read
                // below is skipped, and referencingUserName gets the common_unsubscribed_user
                // string.
                if ((dirtyFlags & 0x100019L) != 0) {


                        if (referencingAnswer != null) {
                            // read referencingAnswer.deletedUser
                            referencingAnswerDeletedUser = referencingAnswer.isDeletedUser();
                        }
                        if((dirtyFlags & 0x100019L) != 0) {
                                if(referencingAnswerDeletedUser) {
                                        // 0x1000000000 marks deleted and 0x800000000 not deleted;
                                        // only the second is tested below, to decide whether
                                        // answererName is read.
                                        dirtyFlags |= 0x1000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000L;
                                }
                        }
                }
                if ((dirtyFlags & 0x100005L) != 0) {
                        // The profile image URL is read on its own bit 0x4, independent of
                        // deletedUser.
                        if (referencingAnswer != null) {
                            // read referencingAnswer.answererImageUrl
                            referencingAnswerAnswererImageUrl = referencingAnswer.getAnswererImageUrl();
                        }
                }
                if ((dirtyFlags & 0x100101L) != 0) {
                        // Read on bit 0x100; the text goes to answerContent, whose visibility is
                        // decided separately by stampId.
                        if (referencingAnswer != null) {
                            // read referencingAnswer.content
                            referencingAnswerContent = referencingAnswer.getContent();
                        }
                }
        }

        // 0x1fe002 covers 0x2, the answer property bits 0x2000 to 0x80000 and 0x100000, so changes
        // to referencingAnswer alone skip this block.
        if ((dirtyFlags & 0x1fe002L) != 0) {


                if ((dirtyFlags & 0x102002L) != 0) {
                        if (answer != null) {
                            // read answer.timeAgo
                            answerTimeAgo = answer.getTimeAgo();
                        }
                }
                // Mirrors the referencingAnswer deletedUser branch with bits 0x100000000 and
                // 0x80000000; the latter gates the answer name read below.
                if ((dirtyFlags & 0x10c002L) != 0) {
                        if (answer != null) {
                            // read answer.deletedUser
                            answerDeletedUser = answer.isDeletedUser();
                        }
                        if((dirtyFlags & 0x10c002L) != 0) {
                                if(answerDeletedUser) {
                                        dirtyFlags |= 0x100000000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000000L;
                                }
                        }
                }
                if ((dirtyFlags & 0x110002L) != 0) {
                        if (answer != null) {
                            // read answer.answererImageUrl
                            answerAnswererImageUrl = answer.getAnswererImageUrl();
                        }
                }
                if ((dirtyFlags & 0x140002L) != 0) {
                        // cylaVan only decides whether cylaVanMessage is shown.
                        if (answer != null) {
                            // read answer.cylaVan
                            answerIsCylaVan = answer.isCylaVan();
                        }


                        if((dirtyFlags & 0x140002L) != 0) {
                                if(answerIsCylaVan) {
                                        dirtyFlags |= 0x10000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000000L;
                                }
                        }
                        // read answer.cylaVan ? View.VISIBLE : View.GONE
                        answerIsCylaVanViewVISIBLEViewGONE = ((answerIsCylaVan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x180002L) != 0) {
                        // answer.content goes to referencingAnswerMessage below.
                        if (answer != null) {
                            // read answer.content
                            answerContentValue = answer.getContent();
                        }
                }
                // shouldShowFeedbackButtons is reread only when answer is replaced, when answer
                // reports a change with fieldId 0, or on invalidateAll, because its mask holds
                // only 0x2 and 0x100000.
                if ((dirtyFlags & 0x100002L) != 0) {
                        if (answer != null) {
                            // read answer.shouldShowFeedbackButtons
                            answerShouldShowFeedbackButtons = answer.getShouldShowFeedbackButtons();
                        }


                        if((dirtyFlags & 0x100002L) != 0) {
                                if(answerShouldShowFeedbackButtons) {
                                        dirtyFlags |= 0x400000000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000000L;
                                }
                        }
                        // read answer.shouldShowFeedbackButtons ? View.VISIBLE : View.GONE
                        answerShouldShowFeedbackButtonsViewVISIBLEViewGONE = ((answerShouldShowFeedbackButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x120002L) != 0) {
                        // The color is resolved against answerContentContainer's resources:
                        // owner_balloon_stroke when the answerer is the questioner,
                        // normal_balloon_stroke otherwise.
                        if (answer != null) {
                            // read answer.answererSameToQuestioner
                            answerAnswererSameToQuestioner = answer.isAnswererSameToQuestioner();
                        }


                        if((dirtyFlags & 0x120002L) != 0) {
                                if(answerAnswererSameToQuestioner) {
                                        dirtyFlags |= 0x4000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000L;
                                }
                        }
                        // read answer.answererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
                        answerContentContainerStrokeColor = ViewDataBinding.getColorFromResource(answerContentContainer, (answerAnswererSameToQuestioner) ? (R.color.owner_balloon_stroke) : (R.color.normal_balloon_stroke));
                }
        }

        // names are only read for users that are not deleted
        if ((dirtyFlags & 0x800000000L) != 0) {
                // The name stays null when referencingAnswer is null.
                if (referencingAnswer != null) {
                    // read referencingAnswer.answererName
                    referencingAnswerAnswererName = referencingAnswer.getAnswererName();
                }
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
                if (answer != null) {
                    // read answer.answererName
                    answerAnswererName = answer.getAnswererName();
                }
        }
        // Uses the same mask as the answer deletedUser read, so answerAnswererName has been read
        // above whenever answerDeletedUser is false. A deleted user shows the
        // common_unsubscribed_user string, and a null answer yields null text.
        if ((dirtyFlags & 0x10c002L) != 0) {
            // read (answer.deletedUser) ? (@string/common_unsubscribed_user) : (answer.answererName)
            userNameText = ((answerDeletedUser) ? (userName.getResources().getString(R.string.common_unsubscribed_user)) : (answerAnswererName));
        }
        // Same choice for the referencing user, under the 0x100019 mask that also gated its
        // deletedUser read.
        if ((dirtyFlags & 0x100019L) != 0) {
            // read (referencingAnswer.deletedUser) ? (@string/common_unsubscribed_user) : (referencingAnswer.answererName)
            referencingUserNameText = ((referencingAnswerDeletedUser) ? (referencingUserName.getResources().getString(R.string.common_unsubscribed_user)) : (referencingAnswerAnswererName));
        }

        // answerContent shows referencingAnswer.content; answer.content goes to
        // referencingAnswerMessage further down.
        if ((dirtyFlags & 0x100101L) != 0) {
            TextViewBindingAdapter.setText(this.answerContent, referencingAnswerContent);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            this.answerContent.setVisibility(referencingAnswerStampIdNullViewVISIBLEViewGONE);
            // attachedImage is clickable only while stampId is null.
            this.attachedImage.setClickable(referencingAnswerStampIdNull);
            // A new ColorDrawable is built on every pass through this branch.
            this.shimmerImageViewContainer.setBackground(new ColorDrawable(shimmerImageViewContainerBackgroundColor));
        }
        if ((dirtyFlags & 0x120002L) != 0) {
            // The stroke color is already resolved to a color value, not a resource id.
            com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout.BalloonViewBindingAdapter.setStrokeColor(this.answerContentContainer, answerContentContainerStrokeColor);
        }
        if ((dirtyFlags & 0x110002L) != 0) {
            // answer's profile image goes to answererProfileImage, while referencingAnswer's goes
            // to referencingAnswererImage below.
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadProfileImage(this.answererProfileImage, answerAnswererImageUrl);
        }
        if ((dirtyFlags & 0x100401L) != 0) {
            this.audioPlayer.setVisibility(referencingAnswerHasAudioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140002L) != 0) {
            this.cylaVanMessage.setVisibility(answerIsCylaVanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100002L) != 0) {
            // mboundView16 is hidden with GONE, so it takes no space when the feedback buttons are
            // not shown.
            this.mboundView16.setVisibility(answerShouldShowFeedbackButtonsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.referencingAnswerMessage, answerContentValue);
        }
        if ((dirtyFlags & 0x100005L) != 0) {
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadProfileImage(this.referencingAnswererImage, referencingAnswerAnswererImageUrl);
        }
        if ((dirtyFlags & 0x100019L) != 0) {
            // Receives the chosen name text, which may be null when referencingAnswer is null.
            TextViewBindingAdapter.setText(this.referencingUserName, referencingUserNameText);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setVoteIcon(this.selectedCheckMark, referencingAnswerVoteIcon);
        }
        if ((dirtyFlags & 0x100081L) != 0) {
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setSelectionResourceId(this.selectedSelection, referencingAnswerSelectionResourceId);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            // Shown only when referencingAnswer has a non-null keywordName.
            this.selectedSelectionContainer.setVisibility(referencingAnswerKeywordNameNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100801L) != 0) {
            // Visibility is set under hasImage's mask, separately from the image load below, which
            // runs under the stampId and imageUrl mask.
            this.shimmerImageViewContainer.setVisibility(referencingAnswerHasImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101201L) != 0) {
            // Takes both imageUrl and stampId, so a change to either reruns it with both current
            // values.
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, referencingAnswerImageUrl, referencingAnswerStampId);
        }
        if ((dirtyFlags & 0x102002L) != 0) {
            // The time text comes from answer, not referencingAnswer.
            TextViewBindingAdapter.setText(this.timeAgo, answerTimeAgo);
        }
        if ((dirtyFlags & 0x10c002L) != 0) {
            // Shares the 0x10c002 mask with userNameText, so a change to either deletedUser or
            // answererName on answer refreshes this text.
            TextViewBindingAdapter.setText(this.userName, userNameText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
