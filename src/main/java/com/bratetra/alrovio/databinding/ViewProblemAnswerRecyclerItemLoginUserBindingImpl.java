/*
 * Binds one AnswerViewObservable onto the views of an answer list item and keeps them in step as
 * its properties change. mapBindings fills a 25-slot view array from the layout, and the
 * constructor hands those views to the superclass in a fixed positional order. setAnswer registers
 * the observable in listener slot 0. Each property change then arrives through onFieldChange and
 * onChangeAnswer, which turn it into one bit of mDirtyFlags. executeBindings takes a snapshot of
 * those bits and calls only the getters whose masks meet the snapshot. It then writes only the
 * views that depend on them, so all access to mDirtyFlags goes through the `this` lock.
 */
package com.bratetra.alrovio.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ViewProblemAnswerRecyclerItemLoginUserBindingImpl extends ViewProblemAnswerRecyclerItemLoginUserBinding {

    /**
     * Stays null because the layout has no included sub-bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go to slots 14 to 24 of the bindings array. Slots
        // 0 to 13 hold the views that carry binding expressions, with slot 0 as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quick, 14);
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 15);
        sViewsWithIds.put(R.id.audio_progress_bar, 16);
        sViewsWithIds.put(R.id.speaker_image, 17);
        sViewsWithIds.put(R.id.remain_time, 18);
        sViewsWithIds.put(R.id.buttons_area, 19);
        sViewsWithIds.put(R.id.btn_audio_play, 20);
        sViewsWithIds.put(R.id.footer_container, 21);
        sViewsWithIds.put(R.id.bookmark_button_container, 22);
        sViewsWithIds.put(R.id.like_button_container, 23);
        sViewsWithIds.put(R.id.ansEditBtn, 24);
    }
    /**
     * The root RelativeLayout, taken from slot 0 of the bindings array.
     */
    @Nullable
    private final RelativeLayout mboundView0;

    public ViewProblemAnswerRecyclerItemLoginUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 must be larger than the highest slot used, which is 24 for ansEditBtn;
        // otherwise mapBindings could not store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewProblemAnswerRecyclerItemLoginUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable listener slots, and only slot 0, the answer, is used.
        // The views are matched to superclass fields by argument position alone, so reordering
        // these casts would silently swap views of the same type.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[24]
            , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[8]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (com.bratetra.alrovio.util.customView.StickerImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (com.like.LikeButton) bindings[13]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the marker tag from each view that has expressions, because mapBindings has
        // already resolved it to its array slot.
        this.answerContent.setTag(null);
        this.answerContentContainer.setTag(null);
        this.answererProfileImage.setTag(null);
        this.attachedImage.setTag(null);
        this.audioPlayer.setTag(null);
        this.bookmarkButton.setTag(null);
        this.icNativeLanguage.setTag(null);
        this.likeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeLanguage.setTag(null);
        this.nativeLanguageLabel.setTag(null);
        this.shimmerImageViewContainer.setTag(null);
        this.timeAgo.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, including the like button,
        // which is only written on a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8000. Every mask in executeBindings contains
                // 0x8000 except the two name-choice bits, and those are derived from it in the
                // same pass.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set. There are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted. Any other id returns false so the caller knows this layout
     * does not use it. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer) {
        // Moves slot 0's property listener from the previous observable to this one, so changes on
        // an old answer no longer reach onFieldChange. A null answer leaves nothing registered.
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new answer rereads every getter. It is not
            // the 0x8000 bit, so the like button is not reset to its default state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several setters in a row lead to
        // a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, registered by setAnswer, exists. Calls for any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of the answer to its own dirty flag.
    private boolean onChangeAnswer(com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer, int fieldId) {
        // Property id 0 reports that the whole object changed. It is handled like a new answer by
        // setting bit 0x1.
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
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown property ids return false and leave the dirty bits unchanged, so nothing is
        // rebound.
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside the lock. A change that arrives while the views
        // are being written then sets fresh bits and causes another pass, instead of being erased
        // at the end of this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when Answer is null. Texts become null, the
        // audio player and image container become GONE, the language label becomes VISIBLE, and a
        // null stampId counts as absent.
        java.lang.String AnswerTimeAgo = null;
        java.lang.String userNameAndroidStringCommonUnsubscribedUser = null;
        java.lang.String AnswerContent = null;
        int audioPlayerViewVISIBLEAudioPlayerViewGONE = 0;
        boolean AnswerIsCountryQuestion = false;
        java.lang.String AnswerImageUrl = null;
        int AnswerLanguageOrCountryResourceId = 0;
        int AnswerNativeIcon = 0;
        java.lang.String AnswerStampId = null;
        boolean AnswerStampIdIsNull = false;
        boolean AnswerIsHasImage = false;
        boolean AnswerIsDeletedUser = false;
        java.lang.String AnswerAnswererName = null;
        boolean AnswerIsHasAudio = false;
        boolean AnswerIsAnswererSameToQuestioner = false;
        java.lang.String AnswerAnswererImageUrl = null;
        java.lang.Long AnswerBookmarkId = null;
        int shimmerImageViewContainerBackgroundColor = 0;
        int answerContentContainerAndroidColorOwnerBalloonStrokeAndroidColorNormalBalloonStroke = 0;
        int shimmerImageViewContainerVISIBLEShimmerImageViewContainerGONE = 0;
        int nativeLanguageLabelViewGONEViewVISIBLE = 0;
        com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer = mAnswer;

        // Each block below reads a getter only if its mask matches. A mask is made of 0x8000 for a
        // full refresh, 0x1 for a new answer, and that property's own bit.
        if ((dirtyFlags & 0x8003L) != 0) {



                if (Answer != null) {
                    // read Answer.timeAgo
                    AnswerTimeAgo = Answer.getTimeAgo();
                }
        }
        if ((dirtyFlags & 0x8401L) != 0) {



                if (Answer != null) {
                    // read Answer.isHasAudio
                    AnswerIsHasAudio = Answer.isHasAudio();
                }
            if((dirtyFlags & 0x8401L) != 0) {
                if(AnswerIsHasAudio) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read AnswerIsHasAudio ? View.VISIBLE : View.GONE
                audioPlayerViewVISIBLEAudioPlayerViewGONE = ((AnswerIsHasAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The value chosen here sets 0x2000000 or 0x1000000 in the local snapshot. Those bits
        // decide which of the two reads further down runs, so only the string that userName will
        // show is fetched.
        if ((dirtyFlags & 0x800dL) != 0) {



                if (Answer != null) {
                    // read Answer.isDeletedUser
                    AnswerIsDeletedUser = Answer.isDeletedUser();
                }
            if((dirtyFlags & 0x800dL) != 0) {
                if(AnswerIsDeletedUser) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        if ((dirtyFlags & 0x8011L) != 0) {



                if (Answer != null) {
                    // read Answer.answererImageUrl
                    AnswerAnswererImageUrl = Answer.getAnswererImageUrl();
                }
        }
        if ((dirtyFlags & 0x8201L) != 0) {



                if (Answer != null) {
                    // read Answer.content
                    AnswerContent = Answer.getContent();
                }
        }
        // Mask 0xa801 reads the image url and stampId together. The inner mask 0x8801 leaves out
        // 0x2000, so a change that sets only bit 0x2000 reloads the image but does not recompute
        // the background or clickability.
        if ((dirtyFlags & 0xa801L) != 0) {



                if (Answer != null) {
                    // read Answer.imageUrl
                    AnswerImageUrl = Answer.getImageUrl();
                    // read Answer.stampId
                    AnswerStampId = Answer.getStampId();
                }
            if((dirtyFlags & 0x8801L) != 0) {
                // read Answer.stampId == null
                AnswerStampIdIsNull = (AnswerStampId) == null;
                // Example: a null stampId gives a black100 background and a clickable
                // attachedImage. A non-null stampId gives a transparent background and a
                // non-clickable image.
                if(AnswerStampIdIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }


                // read (Answer.stampId == null) ? @color/black100 : @android:color/transparent
                shimmerImageViewContainerBackgroundColor = ((AnswerStampIdIsNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(shimmerImageViewContainer, R.color.black100)) : (androidx.databinding.ViewDataBinding.getColorFromResource(shimmerImageViewContainer, android.R.color.transparent)));
            }
        }
        if ((dirtyFlags & 0x9001L) != 0) {



                if (Answer != null) {
                    // read Answer.isHasImage
                    AnswerIsHasImage = Answer.isHasImage();
                }
            if((dirtyFlags & 0x9001L) != 0) {
                if(AnswerIsHasImage) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read AnswerIsHasImage ? View.VISIBLE : View.GONE
                shimmerImageViewContainerVISIBLEShimmerImageViewContainerGONE = ((AnswerIsHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc001L) != 0) {



                // The bookmark id is a boxed Long and may be null. It is passed to
                // setBookmarkStatus unchanged.
                if (Answer != null) {
                    // read Answer.bookmarkId
                    AnswerBookmarkId = Answer.getBookmarkId();
                }
        }
        if ((dirtyFlags & 0x8041L) != 0) {



                if (Answer != null) {
                    // read Answer.nativeIcon
                    AnswerNativeIcon = Answer.getNativeIcon();
                }
        }
        if ((dirtyFlags & 0x8101L) != 0) {



                if (Answer != null) {
                    // read Answer.languageOrCountryResourceId
                    AnswerLanguageOrCountryResourceId = Answer.getLanguageOrCountryResourceId();
                }
        }
        if ((dirtyFlags & 0x8081L) != 0) {



                if (Answer != null) {
                    // read Answer.isCountryQuestion
                    AnswerIsCountryQuestion = Answer.isCountryQuestion();
                }
            if((dirtyFlags & 0x8081L) != 0) {
                // The value is inverted on purpose: a country question hides nativeLanguageLabel
                // with GONE, and any other question shows it.
                if(AnswerIsCountryQuestion) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read AnswerIsCountryQuestion ? View.GONE : View.VISIBLE
                nativeLanguageLabelViewGONEViewVISIBLE = ((AnswerIsCountryQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8021L) != 0) {



                if (Answer != null) {
                    // read Answer.isAnswererSameToQuestioner
                    AnswerIsAnswererSameToQuestioner = Answer.isAnswererSameToQuestioner();
                }
            if((dirtyFlags & 0x8021L) != 0) {
                // Picks the owner stroke color when the answerer and the questioner are the same,
                // and the normal stroke color otherwise. Both are resolved against
                // answerContentContainer's resources.
                if(AnswerIsAnswererSameToQuestioner) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read AnswerIsAnswererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
                answerContentContainerAndroidColorOwnerBalloonStrokeAndroidColorNormalBalloonStroke = ((AnswerIsAnswererSameToQuestioner) ? (androidx.databinding.ViewDataBinding.getColorFromResource(answerContentContainer, R.color.owner_balloon_stroke)) : (androidx.databinding.ViewDataBinding.getColorFromResource(answerContentContainer, R.color.normal_balloon_stroke)));
        }
        // Runs only when isDeletedUser was false in this pass. With a null Answer it leaves the
        // name null.
        if ((dirtyFlags & 0x1000000L) != 0) {



                if (Answer != null) {
                    // read Answer.answererName
                    AnswerAnswererName = Answer.getAnswererName();
                }
        }

        // Runs only when isDeletedUser was true. It loads the fixed replacement text from
        // userName's resources.
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read @string/common_unsubscribed_user
                userNameAndroidStringCommonUnsubscribedUser = userName.getResources().getString(R.string.common_unsubscribed_user);
        }
        // Each view is written under the same mask used to read its inputs, so a view is touched
        // only when something it depends on was dirty.
        if ((dirtyFlags & 0x8201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerContent, AnswerContent);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout.BalloonViewBindingAdapter.setStrokeColor(this.answerContentContainer, answerContentContainerAndroidColorOwnerBalloonStrokeAndroidColorNormalBalloonStroke);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadProfileImage(this.answererProfileImage, AnswerAnswererImageUrl);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.attachedImage.setClickable(AnswerStampIdIsNull);
            this.shimmerImageViewContainer.setBackground(new ColorDrawable(shimmerImageViewContainerBackgroundColor));
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.audioPlayer.setVisibility(audioPlayerViewVISIBLEAudioPlayerViewGONE);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setBookmarkStatus(this.bookmarkButton, AnswerBookmarkId);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setIcomoonFont(this.icNativeLanguage, AnswerNativeIcon);
        }
        // Reached only through invalidateAll's 0x8000 bit. setAnswer and property changes never
        // reset the like button to cannot-vote and not-liked.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setLikeButtonCanVote(this.likeButton, false);
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setLikeButtonIsLiked(this.likeButton, false);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setLanguageOrCountryResourceId(this.nativeLanguage, AnswerLanguageOrCountryResourceId);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            this.nativeLanguageLabel.setVisibility(nativeLanguageLabelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.shimmerImageViewContainer.setVisibility(shimmerImageViewContainerVISIBLEShimmerImageViewContainerGONE);
        }
        if ((dirtyFlags & 0xa801L) != 0) {

            // Receives both the url and the stampId, so it can react to either one. It runs under
            // the wider mask 0xa801.
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, AnswerImageUrl, AnswerStampId);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, AnswerTimeAgo);
        }
        if ((dirtyFlags & 0x800dL) != 0) {

            // Example: with isDeletedUser true the resource string is shown, even if answererName
            // is set. With false, the answerer's name is shown, or null when Answer is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, ((AnswerIsDeletedUser) ? (userNameAndroidStringCommonUnsubscribedUser) : (AnswerAnswererName)));
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8000 before
     * any bind runs.
     */
    private  long mDirtyFlags = -1L;

}
