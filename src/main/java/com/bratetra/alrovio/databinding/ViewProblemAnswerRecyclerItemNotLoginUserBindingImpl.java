/*
 * Binds one answer row of the not-logged-in layout to an AnswerViewObservable, writing text,
 * colors, visibility and images from its properties into the row's views. setAnswer and the
 * property listener only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, reads only the properties whose bits are set,
 * and writes the results into views through TextViewBindingAdapter, BalloonLayout's adapter and
 * AnswerBindingAdapter. Each tracked property owns one bit, bit 0x1 stands for the whole answer
 * object, and bit 0x20000 means rebind everything, so each view step tests a mask made of its own
 * property bit plus those two. The constructor maps the inflated view tree into 25 slots and calls
 * invalidateAll, so the first pass fills every view.
 */
package com.bratetra.alrovio.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewProblemAnswerRecyclerItemNotLoginUserBindingImpl extends ViewProblemAnswerRecyclerItemNotLoginUserBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 14 to 24, for views that have an id but no bound expression;
     * slot 0 is the root and slots 1 to 13 are the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.time_ago_container, 14);
        sViewsWithIds.put(R.id.quick, 15);
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 16);
        sViewsWithIds.put(R.id.audio_progress_bar, 17);
        sViewsWithIds.put(R.id.speaker_image, 18);
        sViewsWithIds.put(R.id.remain_time, 19);
        sViewsWithIds.put(R.id.buttons_area, 20);
        sViewsWithIds.put(R.id.btn_audio_play, 21);
        sViewsWithIds.put(R.id.footer_container, 22);
        sViewsWithIds.put(R.id.bookmark_button_container, 23);
        sViewsWithIds.put(R.id.ansEditBtn, 24);
    }
    /**
     * Slot 0 is not among the views handed to the superclass constructor, so this class keeps the
     * root itself.
     */
    private final android.widget.RelativeLayout mboundView0;

    public ViewProblemAnswerRecyclerItemNotLoginUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the number of slots, indices 0 to 24, matching the highest index read from
        // bindings below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ViewProblemAnswerRecyclerItemNotLoginUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the answer, at local field id 0, is
        // tracked.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[24]
                , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[8]
                , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[16]
                , (com.bratetra.alrovio.util.customView.StickerImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (com.like.LikeButton) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[2]
        );
        // mapBindings has already used these tags to locate the bound views, so they are reset to
        // null here.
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
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Guarantees a first full pass, so every view gets a value even before any answer is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x20000 is part of every mask in
            // executeBindings; with a null answer that pass leaves audioPlayer GONE and
            // nativeLanguageLabel VISIBLE.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings; any set bit means the views lag
        // behind the answer.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 2 is the answer's variable id, the same id setAnswer notifies with; any other id changes
     * nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAnswer(com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer) {
        // Moves the change listener from the previous answer to this one at local field id 0, so
        // its property changes reach onFieldChange; a null answer only drops the old listener.
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so a new answer makes the next pass re-read
            // every property.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding itself that variable 2 changed, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * A true result, given only when onChangeAnswer set a bit, makes the framework schedule a
     * rebind; other local field ids are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAnswer((com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a data binding property id into this binding's dirty bit, one bit per property from
     * 0x1 to 0x10000; untracked ids return false and set nothing.
     */
    private boolean onChangeAnswer(com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable Answer, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // timeAgo
        else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // deletedUser
        else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // answererName
        else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // answererImageUrl
        else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // answererSameToQuestioner
        else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // nativeIcon
        else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // countryQuestion
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // languageOrCountryResourceId
        else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // content
        else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // hasAudio
        else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // stampId
        else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // hasImage
        else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // imageUrl
        else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // bookmarkId
        else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // canVote
        else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // liked
        else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads the dirty properties of the answer into locals, then it
     * writes each view whose mask matches those same flags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null answer every getter is skipped and the locals keep these defaults: null
        // strings, false flags and zero ids and colors.
        AnswerViewObservable answer = mAnswer;
        int shimmerImageViewContainerBackgroundColor = 0;
        int answerContentContainerStrokeColor = 0;
        int nativeLanguageLabelVisibility = 0;
        boolean canVote = false;
        boolean isCountryQuestion = false;
        java.lang.String answererImageUrl = null;
        java.lang.String content = null;
        java.lang.String stampId = null;
        boolean stampIdNull = false;
        java.lang.String timeAgo = null;
        java.lang.String imageUrl = null;
        java.lang.String userNameDeletedUserbooleanTrueUserNameGetResourcesGetStringRStringCommonUnsubscribedUserAnswerernameName = null;
        int nativeIconInt0 = 0;
        boolean isHasAudio = false;
        int audioPlayerVisibility = 0;
        boolean isLiked = false;
        int languageOrCountryResourceId = 0;
        boolean answererSameToQuestioner = false;
        java.lang.Long bookmarkId = null;
        boolean isHasImage = false;
        int shimmerImageViewContainerVisibility = 0;
        java.lang.String answererName = null;
        boolean isDeletedUser = false;

        // 0x3ffff covers bit 0x20000, bit 0x1 and the sixteen property bits, so the reading phase
        // is skipped entirely only when no flag is set.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Example: a timeAgo change sets only 0x2, which passes 0x20003 here but fails masks
            // such as 0x20401, so just the timeAgo text is refreshed.
            if ((dirtyFlags & 0x20003L) != 0) {

                if ((answer) != null) {
                    // read answer.timeAgo
                    timeAgo = answer.getTimeAgo();
                }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                if ((answer) != null) {
                    // read answer.hasAudio
                    isHasAudio = answer.isHasAudio();
                }
                if ((dirtyFlags & 0x20401L) != 0) {
                    if (isHasAudio) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // read answer.hasAudio ? View.VISIBLE : View.GONE
                audioPlayerVisibility = ((isHasAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2000d includes both deletedUser (0x4) and answererName (0x8), so a change to
            // either re-evaluates the deleted-user branch before the name is read.
            if ((dirtyFlags & 0x2000dL) != 0) {

                if ((answer) != null) {
                    // read answer.deletedUser
                    isDeletedUser = answer.isDeletedUser();
                }
                if ((dirtyFlags & 0x2000dL) != 0) {
                    // The branch taken is recorded in the local dirtyFlags; 0x4000000, set when
                    // the user is not deleted, later decides whether answererName is read.
                    if (isDeletedUser) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                if ((answer) != null) {
                    // read answer.answererImageUrl
                    answererImageUrl = answer.getAnswererImageUrl();
                }
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                if ((answer) != null) {
                    // read answer.content
                    content = answer.getContent();
                }
            }
            if ((dirtyFlags & 0x22801L) != 0) {

                if ((answer) != null) {
                    // read answer.imageUrl
                    imageUrl = answer.getImageUrl();
                    // read answer.stampId
                    stampId = answer.getStampId();
                }
                // stampIdNull is recomputed only when the answer or stampId changed; an
                // imageUrl-only change (0x2000) reads both strings above but skips this, keeping
                // clickability and background as they were.
                if ((dirtyFlags & 0x20801L) != 0) {
                    // read (answer.stampId == null)
                    stampIdNull = (stampId) == null;
                    if ((dirtyFlags & 0x20801L) != 0) {
                        if (stampIdNull) {
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                        }
                    }


                    // read (answer.stampId == null) ? @color/black100 : @android:color/transparent
                    shimmerImageViewContainerBackgroundColor = ViewDataBinding.getColorFromResource(this.shimmerImageViewContainer, ((stampIdNull) ? (R.color.black100) : (android.R.color.transparent)));
                }
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                if ((answer) != null) {
                    // read answer.canVote
                    canVote = answer.isCanVote();
                }
            }
            if ((dirtyFlags & 0x21001L) != 0) {

                if ((answer) != null) {
                    // read answer.hasImage
                    isHasImage = answer.isHasImage();
                }
                if ((dirtyFlags & 0x21001L) != 0) {
                    if (isHasImage) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // read answer.hasImage ? View.VISIBLE : View.GONE
                shimmerImageViewContainerVisibility = ((isHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                if ((answer) != null) {
                    // read answer.bookmarkId
                    bookmarkId = answer.getBookmarkId();
                }
            }
            if ((dirtyFlags & 0x30001L) != 0) {

                if ((answer) != null) {
                    // read answer.liked
                    isLiked = answer.isLiked();
                }
            }
            if ((dirtyFlags & 0x20041L) != 0) {

                if ((answer) != null) {
                    // read answer.nativeIcon
                    nativeIconInt0 = answer.getNativeIcon();
                }
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                if ((answer) != null) {
                    // read answer.languageOrCountryResourceId
                    languageOrCountryResourceId = answer.getLanguageOrCountryResourceId();
                }
            }
            // The visibility is inverted: a country question hides the native-language label, and
            // a null answer leaves it VISIBLE.
            if ((dirtyFlags & 0x20081L) != 0) {

                if ((answer) != null) {
                    // read answer.countryQuestion
                    isCountryQuestion = answer.isCountryQuestion();
                }
                if ((dirtyFlags & 0x20081L) != 0) {
                    if (isCountryQuestion) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read answer.countryQuestion ? View.GONE : View.VISIBLE
                nativeLanguageLabelVisibility = ((isCountryQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The stroke takes the owner color when the answerer also asked the question,
            // otherwise the normal color, resolved through the container view's resources.
            if ((dirtyFlags & 0x20021L) != 0) {

                if ((answer) != null) {
                    // read answer.answererSameToQuestioner
                    answererSameToQuestioner = answer.isAnswererSameToQuestioner();
                }
                if ((dirtyFlags & 0x20021L) != 0) {
                    if (answererSameToQuestioner) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read answer.answererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
                answerContentContainerStrokeColor = ViewDataBinding.getColorFromResource(this.answerContentContainer, ((answererSameToQuestioner) ? (R.color.owner_balloon_stroke) : (R.color.normal_balloon_stroke)));
            }
        }
        // the name is only needed when the answerer is not a deleted user
        if ((dirtyFlags & 0x4000000L) != 0) {

            // The answer can still be null here, in which case the name stays null and the user
            // name text is cleared.
            if ((answer) != null) {
                // read answer.answererName
                answererName = answer.getAnswererName();
            }
        }
        // Example: with deletedUser true the row shows the common_unsubscribed_user string from
        // userName's resources even when answererName is set.
        if ((dirtyFlags & 0x2000dL) != 0) {

            // read answer.deletedUser ? @string/common_unsubscribed_user : answer.answererName
            userNameDeletedUserbooleanTrueUserNameGetResourcesGetStringRStringCommonUnsubscribedUserAnswerernameName = ((isDeletedUser) ? (userName.getResources().getString(R.string.common_unsubscribed_user)) : (answererName));
        }

        // Write phase: each step reuses a mask from the reading phase, so a view is touched only
        // when a value it depends on may have changed.
        if ((dirtyFlags & 0x20201L) != 0) {

            TextViewBindingAdapter.setText(this.answerContent, content);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout.BalloonViewBindingAdapter.setStrokeColor(this.answerContentContainer, answerContentContainerStrokeColor);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadProfileImage(this.answererProfileImage, answererImageUrl);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            // The attached image takes clicks only when there is no stamp; with a stamp the
            // container background is transparent instead of black100.
            this.attachedImage.setClickable(stampIdNull);
            this.shimmerImageViewContainer.setBackground(new ColorDrawable(shimmerImageViewContainerBackgroundColor));
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            this.audioPlayer.setVisibility(audioPlayerVisibility);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setBookmarkStatus(this.bookmarkButton, bookmarkId);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setIcomoonFont(this.icNativeLanguage, nativeIconInt0);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            // canVote and liked drive separate adapter calls on the same likeButton, each behind
            // its own bit, so one can change without redoing the other.
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setLikeButtonCanVote(this.likeButton, canVote);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setLikeButtonIsLiked(this.likeButton, isLiked);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.setLanguageOrCountryResourceId(this.nativeLanguage, languageOrCountryResourceId);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            this.nativeLanguageLabel.setVisibility(nativeLanguageLabelVisibility);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            this.shimmerImageViewContainer.setVisibility(shimmerImageViewContainerVisibility);
        }
        if ((dirtyFlags & 0x22801L) != 0) {

            // Both imageUrl and stampId go to the loader, so a change to either (0x2000 or 0x800)
            // reloads the attached image.
            com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, imageUrl, stampId);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            TextViewBindingAdapter.setText(this.timeAgo, timeAgo);
        }
        if ((dirtyFlags & 0x2000dL) != 0) {

            TextViewBindingAdapter.setText(this.userName, userNameDeletedUserbooleanTrueUserNameGetResourcesGetStringRStringCommonUnsubscribedUserAnswerernameName);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor; every later read
     * or write in this class happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
