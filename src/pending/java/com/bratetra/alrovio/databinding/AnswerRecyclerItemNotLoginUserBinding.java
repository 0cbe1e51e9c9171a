/*
 * Binds one answer row's views to an AnswerViewModel. The constructor looks up every view once;
 * later, executeBindings copies the model's values into text, visibility, colors, backgrounds and
 * the AnswerRecyclerAdapter.AnswerBindingAdapter helpers. The only mutable state shared between
 * callers is the mDirtyFlags bit set, which is always read or written under the object lock.
 * setAnswer, invalidateAll and property-change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose mask
 * intersects them, so callers never write views directly.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.AnsweredUser;
import com.bratetra.alrovio.presentation.view.adapter.questionDetail.AnswerRecyclerAdapter;
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.StickerImageView;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one observable variable, the answer, which is registered in local slot 0. The public view
 * fields are assigned once in the constructor, so they stay valid for the life of the binding.
 */
public class AnswerRecyclerItemNotLoginUserBinding extends ViewDataBinding {

    /**
     * With no included layouts, mapBindings resolves only views inside this one layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views that have an id but no binding expression are found by id and stored at indices 23 to
     * 35 of the bindings array. The constructor reads each one back at the same index, so an entry
     * here and its cast there must change together.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_ago_container, 23);
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 24);
        sViewsWithIds.put(R.id.text_lv_label, 25);
        sViewsWithIds.put(R.id.audio_progress_bar, 26);
        sViewsWithIds.put(R.id.speaker_image, 27);
        sViewsWithIds.put(R.id.remain_time, 28);
        sViewsWithIds.put(R.id.buttons_area, 29);
        sViewsWithIds.put(R.id.btn_audio_play, 30);
        sViewsWithIds.put(R.id.footer_container, 31);
        sViewsWithIds.put(R.id.mention_button_container, 32);
        sViewsWithIds.put(R.id.mention_button, 33);
        sViewsWithIds.put(R.id.bookmark_button_container, 34);
        sViewsWithIds.put(R.id.ansEditBtn, 35);
    }
    // views
    public final ImageView ansEditBtn;
    public final SelectableTextView answerContent;
    public final RelativeLayout answerContentContainer;
    public final CircleImageView answererProfileImage;
    public final LinearLayout answererProfileImageLayout;
    public final StickerImageView attachedImage;
    public final RelativeLayout audioPlayer;
    public final ProgressBar audioProgressBar;
    public final ImageView bookmarkButton;
    public final FrameLayout bookmarkButtonContainer;
    public final ImageView btnAudioPlay;
    public final RelativeLayout buttonsArea;
    public final LikeButton cylaVanButton;
    public final TextView cylaVanMessage;
    public final LinearLayout footerContainer;
    public final TextView icNativeLanguage;
    public final LikeButton likeButton;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView5;
    public final ImageView mentionButton;
    public final FrameLayout mentionButtonContainer;
    public final TextView nativeLanguage;
    public final TextView nativeLanguageLabel;
    public final TextView numOfLikes;
    public final ImageView quick;
    public final TextView remainTime;
    public final TextView selectedCheckMark;
    public final TextView selectedSelection;
    public final RelativeLayout selectedSelectionContainer;
    public final ShimmerFrameLayout shimmerImageViewContainer;
    public final ImageView speakerImage;
    public final TextView textLvLabel;
    public final TextView textLvValueLabel;
    public final TextView timeAgo;
    public final RelativeLayout timeAgoContainer;
    public final TextView userName;
    // variables
    private AnswerViewModel mAnswer;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x2000000 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root views from any layout other than answer_recycler_item_not_login_user should go through
     * bind, which checks the tag before reaching here.
     */
    public AnswerRecyclerItemNotLoginUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; setAnswer registers the view model in slot 0,
        // which is why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1);
        // The array has 36 entries, indices 0 to 35; every cast below must match the view type the
        // layout has at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.ansEditBtn = (ImageView) bindings[35];
        this.answerContent = (SelectableTextView) bindings[15];
        // Views that take a binding expression have their tag cleared after lookup, while id-only
        // views such as ansEditBtn above are left as found.
        this.answerContent.setTag(null);
        this.answerContentContainer = (RelativeLayout) bindings[7];
        this.answerContentContainer.setTag(null);
        this.answererProfileImage = (CircleImageView) bindings[4];
        this.answererProfileImage.setTag(null);
        this.answererProfileImageLayout = (LinearLayout) bindings[24];
        this.attachedImage = (StickerImageView) bindings[18];
        this.attachedImage.setTag(null);
        this.audioPlayer = (RelativeLayout) bindings[16];
        this.audioPlayer.setTag(null);
        this.audioProgressBar = (ProgressBar) bindings[26];
        this.bookmarkButton = (ImageView) bindings[19];
        this.bookmarkButton.setTag(null);
        this.bookmarkButtonContainer = (FrameLayout) bindings[34];
        this.btnAudioPlay = (ImageView) bindings[30];
        this.buttonsArea = (RelativeLayout) bindings[29];
        this.cylaVanButton = (LikeButton) bindings[22];
        this.cylaVanButton.setTag(null);
        this.cylaVanMessage = (TextView) bindings[8];
        this.cylaVanMessage.setTag(null);
        this.footerContainer = (LinearLayout) bindings[31];
        this.icNativeLanguage = (TextView) bindings[9];
        this.icNativeLanguage.setTag(null);
        this.likeButton = (LikeButton) bindings[20];
        this.likeButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mentionButton = (ImageView) bindings[33];
        this.mentionButtonContainer = (FrameLayout) bindings[32];
        this.nativeLanguage = (TextView) bindings[11];
        this.nativeLanguage.setTag(null);
        this.nativeLanguageLabel = (TextView) bindings[10];
        this.nativeLanguageLabel.setTag(null);
        this.numOfLikes = (TextView) bindings[21];
        this.numOfLikes.setTag(null);
        this.quick = (ImageView) bindings[2];
        this.quick.setTag(null);
        this.remainTime = (TextView) bindings[28];
        this.selectedCheckMark = (TextView) bindings[13];
        this.selectedCheckMark.setTag(null);
        this.selectedSelection = (TextView) bindings[14];
        this.selectedSelection.setTag(null);
        this.selectedSelectionContainer = (RelativeLayout) bindings[12];
        this.selectedSelectionContainer.setTag(null);
        this.shimmerImageViewContainer = (ShimmerFrameLayout) bindings[17];
        this.shimmerImageViewContainer.setTag(null);
        this.speakerImage = (ImageView) bindings[27];
        this.textLvLabel = (TextView) bindings[25];
        this.textLvValueLabel = (TextView) bindings[6];
        this.textLvValueLabel.setTag(null);
        this.timeAgo = (TextView) bindings[1];
        this.timeAgo.setTag(null);
        this.timeAgoContainer = (RelativeLayout) bindings[23];
        this.userName = (TextView) bindings[3];
        this.userName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before setAnswer runs;
        // with no answer set, every boolean read falls back to false.
        invalidateAll();
    }

    /**
     * Every view mask in executeBindings contains the 0x2000000 term, so this one bit refreshes
     * all views. Assigning instead of OR-ing drops other pending bits, but a full pass already
     * covers every view they could select.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a pass is pending; reading under the lock makes bits set by another
     * thread visible here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and it must be an AnswerViewModel, otherwise the cast throws
     * ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setAnswer((AnswerViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registration comes before the field is stored, so property changes raised by the new model
     * reach onFieldChange through slot 0.
     */
    public void setAnswer(AnswerViewModel Answer) {
        updateRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model refreshes every bound
            // view, not only the ones whose values differ from the old model.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable id 2 changed, then requestRebind
        // schedules executeBindings to apply the new bits.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public AnswerViewModel getAnswer() {
        return mAnswer;
    }

    /**
     * Only slot 0 is ever registered, so any other localFieldId returns false and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnswer((AnswerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id reported by the view model to one dirty bit; returning true makes the
     * binding schedule a rebind, and an unknown id returns false and is ignored. Example: id 4
     * sets 0x40, which only the quick-point mask 0x2000041 tests, so only mboundView5 and
     * textLvValueLabel are rewritten.
     */
    private boolean onChangeAnswer(AnswerViewModel Answer, int fieldId) {
        switch(fieldId){
            // Property id 0 sets the same bit as setAnswer, so it refreshes every view at once.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Ids 7 and 17 set 0x10 and 0x8, both inside mask 0x2000019, so either one recomputes
            // deletedUser and the shown user name.
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // 0x100000 is tested only by the bookmark mask 0x2100001, so this changes the bookmark
            // button alone.
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            // 0x200000 reaches only mask 0x2600001, so liked and canVote are read again together
            // even when just one changed.
            case 12: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            // 0x80000 lies only in 0x20a0001, so image loading reruns but the stamp-dependent
            // clickable flag and shimmer color do not; id 40 below, with 0x20000, refreshes both.
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // 0x400000 is in both 0x2600001 and 0x2400001, so it refreshes the like button and the
            // like-count color but not the count text, which needs 0x800000 from id 33.
            case 30: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 41: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Computes each value only when one of its input bits is dirty, then writes each view only
     * under the same mask, so unrelated views are never touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, and the work then runs outside it. A
            // property change that arrives mid-pass sets fresh bits in mDirtyFlags and causes
            // another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stampIdNull = false;
        int cylaVanMessageVisibility = 0;
        int crownVisibility = 0;
        int shimmerBackgroundColor = 0;
        long quickPointLevel = 0L;
        String numOfLikesText = null;
        int shimmerVisibility = 0;
        int nativeIcon = 0;
        String answererImageUrl = null;
        boolean liked = false;
        int selectionResourceId = 0;
        String stampId = null;
        int quickVisibility = 0;
        int quickPointVisibility = 0;
        int audioPlayerVisibility = 0;
        Drawable contentBackground = null;
        String content = null;
        String timeAgoText = null;
        String imageUrl = null;
        int selectionContainerVisibility = 0;
        int nativeLanguageLabelVisibility = 0;
        boolean deletedUser = false;
        int voteIcon = 0;
        // The field is read once, so one pass works on a single model even if setAnswer runs
        // during it.
        AnswerViewModel answer = mAnswer;
        int languageOrCountryResourceId;
        Long bookmarkId;
        int numOfLikesColor;
        boolean canVote;

        // 0x3ffffff covers bits 0 to 25, every bit that setAnswer, invalidateAll and
        // onChangeAnswer can set. If none is set, the else branch gives the four uninitialized
        // locals their defaults.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // The like button and the like-count color both depend on liked, so they share this
            // one read; with a null answer both values are false.
            if ((dirtyFlags & 0x2600001L) != 0) {
                if (answer != null) {
                    canVote = answer.isCanVote();
                    liked = answer.isLiked();
                } else {
                    canVote = false;
                    liked = false;
                }
                if ((dirtyFlags & 0x2400001L) != 0) {
                    if (liked) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x2400001L) != 0) {
                    // Example: liked true passes R.color.primary with numOfLikes to
                    // DataBindingComponent.a, and false passes R.color.black400; the result is
                    // applied by setTextColor further down.
                    numOfLikesColor = liked ? androidx.databinding.DataBindingComponent.a(numOfLikes, R.color.primary)
                            : androidx.databinding.DataBindingComponent.a(numOfLikes, R.color.black400);
                } else {
                    numOfLikesColor = 0;
                }
            } else {
                canVote = false;
                liked = false;
                numOfLikesColor = 0;
            }
            if ((dirtyFlags & 0x2000041L) != 0) {
                AnsweredUser answeredUser;
                if (answer != null) {
                    answeredUser = answer.getAnsweredUser();
                } else {
                    answeredUser = null;
                }
                // If either the answer or its answered user is null, quickPointLevel keeps its
                // initial 0L.
                if (answeredUser != null) {
                    quickPointLevel = answeredUser.getQuickPointLevel();
                }
                // Example: a level of 3 makes hasQuickPoint true and mboundView5 VISIBLE; a level
                // of 0 or below gives GONE.
                boolean hasQuickPoint = quickPointLevel > 0L;
                if ((dirtyFlags & 0x2000041L) != 0) {
                    if (hasQuickPoint) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                quickPointVisibility = hasQuickPoint ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2040001L) != 0) {
                boolean hasImage;
                if (answer != null) {
                    hasImage = answer.isHasImage();
                } else {
                    hasImage = false;
                }
                if ((dirtyFlags & 0x2040001L) != 0) {
                    if (hasImage) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                shimmerVisibility = hasImage ? View.VISIBLE : View.GONE;
            }
            // The visibility comes straight from the model and drives cylaVanButton; with a null
            // answer it keeps 0, the value of View.VISIBLE.
            if ((dirtyFlags & 0x3000001L) != 0 && answer != null) {
                crownVisibility = answer.getCrownVisibility();
            }
            if ((dirtyFlags & 0x2000081L) != 0) {
                boolean answererSameToQuestioner;
                if (answer != null) {
                    answererSameToQuestioner = answer.isAnswererSameToQuestioner();
                } else {
                    answererSameToQuestioner = false;
                }
                if ((dirtyFlags & 0x2000081L) != 0) {
                    if (answererSameToQuestioner) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // the questioner's own answer gets a distinct speech bubble
                contentBackground = answererSameToQuestioner
                        ? androidx.databinding.DataBindingComponent.b(answerContentContainer, R.drawable.fukidashi_owner)
                        : androidx.databinding.DataBindingComponent.b(answerContentContainer, R.drawable.fukidashi);
            }
            if ((dirtyFlags & 0x2800001L) != 0) {
                numOfLikesText = String.valueOf(answer != null ? answer.getNumOfLikes() : null);
            }
            if ((dirtyFlags & 0x2010001L) != 0) {
                boolean hasAudio;
                if (answer != null) {
                    hasAudio = answer.isHasAudio();
                } else {
                    hasAudio = false;
                }
                if ((dirtyFlags & 0x2010001L) != 0) {
                    if (hasAudio) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                audioPlayerVisibility = hasAudio ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000201L) != 0 && answer != null) {
                nativeIcon = answer.getNativeIcon();
            }
            if ((dirtyFlags & 0x2000101L) != 0) {
                boolean cylaVan;
                if (answer != null) {
                    cylaVan = answer.isCylaVan();
                } else {
                    cylaVan = false;
                }
                if ((dirtyFlags & 0x2000101L) != 0) {
                    if (cylaVan) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                cylaVanMessageVisibility = cylaVan ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000021L) != 0 && answer != null) {
                answererImageUrl = answer.getAnswererImageUrl();
            }
            if ((dirtyFlags & 0x2000005L) != 0) {
                boolean isQuick;
                if (answer != null) {
                    isQuick = answer.isQuick();
                } else {
                    isQuick = false;
                }
                if ((dirtyFlags & 0x2000005L) != 0) {
                    if (isQuick) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                quickVisibility = isQuick ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2004001L) != 0 && answer != null) {
                selectionResourceId = answer.getSelectionResourceId();
            }
            // The stamp id and image url are read together because loadAttachedImageUrl takes
            // both; with a null answer both stay null.
            if ((dirtyFlags & 0x20a0001L) != 0) {
                if (answer != null) {
                    stampId = answer.getStampId();
                    imageUrl = answer.getImageUrl();
                }
                if ((dirtyFlags & 0x2020001L) != 0) {
                    // stampIdNull also drives attachedImage.setClickable below, so an attached
                    // image is clickable only when no stamp id is present.
                    stampIdNull = stampId == null;
                    if ((dirtyFlags & 0x2020001L) != 0) {
                        if (stampIdNull) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    // stamps are shown on a transparent background, images on a grey one
                    shimmerBackgroundColor = stampIdNull
                            ? androidx.databinding.DataBindingComponent.a(shimmerImageViewContainer, R.color.black100)
                            : androidx.databinding.DataBindingComponent.a(shimmerImageViewContainer, android.R.color.transparent);
                }
            }
            if ((dirtyFlags & 0x2001001L) != 0) {
                // A null answer counts as a missing keyword name, which hides the selection
                // container.
                boolean keywordNameNull = (answer != null ? answer.getKeywordName() : null) == null;
                if ((dirtyFlags & 0x2001001L) != 0) {
                    if (keywordNameNull) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                selectionContainerVisibility = keywordNameNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2008001L) != 0 && answer != null) {
                content = answer.getContent();
            }
            if ((dirtyFlags & 0x2000003L) != 0 && answer != null) {
                timeAgoText = answer.getTimeAgo();
            }
            if ((dirtyFlags & 0x2000401L) != 0) {
                boolean countryQuestion;
                if (answer != null) {
                    countryQuestion = answer.isCountryQuestion();
                } else {
                    countryQuestion = false;
                }
                if ((dirtyFlags & 0x2000401L) != 0) {
                    if (countryQuestion) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // The label is hidden for a country question and shown otherwise, including when
                // the answer is null.
                nativeLanguageLabelVisibility = countryQuestion ? View.GONE : View.VISIBLE;
            }
            // The result is recorded as a local flag bit so that the name line after this branch
            // can choose between the model's name and a fixed string.
            if ((dirtyFlags & 0x2000019L) != 0) {
                if (answer != null) {
                    deletedUser = answer.isDeletedUser();
                }
                if ((dirtyFlags & 0x2000019L) != 0) {
                    if (deletedUser) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2002001L) != 0 && answer != null) {
                voteIcon = answer.getVoteIcon();
            }
            // When this input is not dirty the value becomes 0 or null, which is never applied,
            // because the matching view write further down uses the same mask.
            if ((dirtyFlags & 0x2000801L) != 0 && answer != null) {
                languageOrCountryResourceId = answer.getLanguageOrCountryResourceId();
            } else {
                languageOrCountryResourceId = 0;
            }
            if ((dirtyFlags & 0x2100001L) != 0 && answer != null) {
                bookmarkId = answer.getBookmarkId();
            } else {
                bookmarkId = null;
            }
        } else {
            bookmarkId = null;
            languageOrCountryResourceId = 0;
            numOfLikesColor = 0;
            canVote = false;
        }
        // deleted users are shown with a placeholder name instead of their own
        String userNameText = (dirtyFlags & 0x100000000000L) != 0 && answer != null ? answer.getAnswererName() : null;
        // The local bit 0x100000000000L is set above only when the user is not deleted, so
        // getAnswererName is called only for a live user; a deleted user gets
        // R.string.common_unsubscribed_user instead.
        if ((dirtyFlags & 0x2000019L) != 0) {
            if (deletedUser) {
                userNameText = userName.getResources().getString(R.string.common_unsubscribed_user);
            }
        } else {
            userNameText = null;
        }
        // From here on, each write sits under the mask its value was computed with, so a default
        // left in an unused local never reaches a view.
        if ((dirtyFlags & 0x2008001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerContent, content);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            android.databinding.a.c_2.a(this.answerContentContainer, contentBackground);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.loadProfileImage(this.answererProfileImage, answererImageUrl);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {
            // Shares its mask with the stampIdNull computation, so the clickable flag and the
            // shimmer background color always change together.
            this.attachedImage.setClickable(stampIdNull);
            android.databinding.a.c_2.a(this.shimmerImageViewContainer, android.databinding.a.a_2.a(shimmerBackgroundColor));
        }
        if ((dirtyFlags & 0x2010001L) != 0) {
            this.audioPlayer.setVisibility(audioPlayerVisibility);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setBookmarkStatus(this.bookmarkButton, bookmarkId);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            this.cylaVanButton.setVisibility(crownVisibility);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {
            this.cylaVanMessage.setVisibility(cylaVanMessageVisibility);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setIcomoonFont(this.icNativeLanguage, nativeIcon);
        }
        if ((dirtyFlags & 0x2600001L) != 0) {
            // Both arguments come from one read of the model, which keeps the button's liked state
            // and enabled state consistent with each other.
            AnswerRecyclerAdapter.AnswerBindingAdapter.setLikeButtonEnable(this.likeButton, liked, canVote);
        }
        // The container visibility and the level text both come from the same quickPointLevel, so
        // they can never disagree.
        if ((dirtyFlags & 0x2000041L) != 0) {
            this.mboundView5.setVisibility(quickPointVisibility);
            AnswerRecyclerAdapter.AnswerBindingAdapter.setAnswerQuickPointLevel(this.textLvValueLabel, quickPointLevel);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setLanguageOrCountryResourceId(this.nativeLanguage,
                    languageOrCountryResourceId);
        }
        if ((dirtyFlags & 0x2000401L) != 0) {
            this.nativeLanguageLabel.setVisibility(nativeLanguageLabelVisibility);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numOfLikes, numOfLikesText);
        }
        // This is kept apart from the text write because id 30 changes only the color while id 33
        // changes only the count text.
        if ((dirtyFlags & 0x2400001L) != 0) {
            this.numOfLikes.setTextColor(numOfLikesColor);
        }
        if ((dirtyFlags & 0x2000005L) != 0) {
            this.quick.setVisibility(quickVisibility);
        }
        if ((dirtyFlags & 0x2002001L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setVoteIcon(this.selectedCheckMark, voteIcon);
        }
        if ((dirtyFlags & 0x2004001L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setSelectionResourceId(this.selectedSelection, selectionResourceId);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {
            this.selectedSelectionContainer.setVisibility(selectionContainerVisibility);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {
            this.shimmerImageViewContainer.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x20a0001L) != 0) {
            // Mask 0x20a0001 fires on a change to either the image url or the stamp id, so the
            // helper always receives the current pair.
            AnswerRecyclerAdapter.AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, imageUrl, stampId);
        }
        if ((dirtyFlags & 0x2000003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, timeAgoText);
        }
        if ((dirtyFlags & 0x2000019L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameText);
        }
    }

    /**
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    public static AnswerRecyclerItemNotLoginUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AnswerRecyclerItemNotLoginUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the caller's parent and attach flag, and the
        // returned binding is cast to this class.
        return (AnswerRecyclerItemNotLoginUserBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.answer_recycler_item_not_login_user, root, attachToRoot, bindingComponent);
    }

    public static AnswerRecyclerItemNotLoginUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AnswerRecyclerItemNotLoginUserBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind, so the tag
        // check applies.
        return bind(inflater.inflate(R.layout.answer_recycler_item_not_login_user, null, false), bindingComponent);
    }

    public static AnswerRecyclerItemNotLoginUserBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AnswerRecyclerItemNotLoginUserBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws a
        // RuntimeException that reports the tag found.
        if (!"layout/answer_recycler_item_not_login_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which repeats the view lookup and the full invalidation.
        return new AnswerRecyclerItemNotLoginUserBinding(bindingComponent, view);
    }
}
