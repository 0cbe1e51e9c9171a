/*
 * Binds one answer row's views to an AnswerViewModel. The constructor looks up the row's 35 views
 * once into fields, and setAnswer registers the model so that its property changes reach
 * onFieldChange. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under a lock, recomputes only the values whose bits are set, and
 * pushes them into the views, often through static helpers in
 * AnswerRecyclerAdapter.AnswerBindingAdapter. The static inflate and bind methods are how callers
 * get an instance for a layout view.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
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

public class AnswerRecyclerItemLoginUserBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expression to their slot in the array that
     * mapBindings fills, so those views can still be found by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 22 to 34 are views reached only by id. Slots 0 to 21 are views that carry bound
        // values, and the constructor clears their tags.
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 22);
        sViewsWithIds.put(R.id.text_lv_label, 23);
        sViewsWithIds.put(R.id.audio_progress_bar, 24);
        sViewsWithIds.put(R.id.speaker_image, 25);
        sViewsWithIds.put(R.id.remain_time, 26);
        sViewsWithIds.put(R.id.buttons_area, 27);
        sViewsWithIds.put(R.id.btn_audio_play, 28);
        sViewsWithIds.put(R.id.footer_container, 29);
        sViewsWithIds.put(R.id.mention_button_container, 30);
        sViewsWithIds.put(R.id.mention_button, 31);
        sViewsWithIds.put(R.id.bookmark_button_container, 32);
        sViewsWithIds.put(R.id.featured_answer_button, 33);
        sViewsWithIds.put(R.id.ansEditBtn, 34);
    }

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
    public final RelativeLayout footerContainer;
    public final TextView icNativeLanguage;
    public final LikeButton likeButton;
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
    public final TextView userName;
    /**
     * The current model. It is null until setAnswer is called, and every read in executeBindings
     * guards against that.
     */
    private AnswerViewModel mAnswer;
    /**
     * Pending-work bitmask. Bit 0x1 means the whole model was replaced, 0x400000 means full
     * invalidation, and the bits between come from single model properties in onChangeAnswer.
     * executeBindings also sets higher bits on its local copy to record which branch each test
     * took.
     */
    private long mDirtyFlags;
    /**
     * Root of the row. It is kept only so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    /**
     * Container of the level row. Its visibility follows the answerer's quick point level.
     */
    private final LinearLayout mboundView5;

    public AnswerRecyclerItemLoginUserBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, slot 0, which setAnswer fills with the model.
        super(bindingComponent, root, 1);
        // Sets every bit, so the binding counts as pending until invalidateAll below narrows the
        // flags to the full-refresh bit.
        mDirtyFlags = -1;
        // Walks the inflated tree once and fills a 35-slot array, with the root at index 0 and
        // id-only views at the slots given in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.ansEditBtn = (ImageView) bindings[34];

        this.answerContent = (SelectableTextView) bindings[15];
        // Bound views have their tag cleared after lookup so the tag no longer holds the layout's
        // binding marker.
        this.answerContent.setTag(null);

        this.answerContentContainer = (RelativeLayout) bindings[7];
        this.answerContentContainer.setTag(null);

        this.answererProfileImage = (CircleImageView) bindings[4];
        this.answererProfileImage.setTag(null);

        // Id-only views such as this one keep their tag, because they were found by id rather than
        // by marker.
        this.answererProfileImageLayout = (LinearLayout) bindings[22];

        this.attachedImage = (StickerImageView) bindings[18];
        this.attachedImage.setTag(null);

        this.audioPlayer = (RelativeLayout) bindings[16];
        this.audioPlayer.setTag(null);

        this.audioProgressBar = (ProgressBar) bindings[24];

        this.bookmarkButton = (ImageView) bindings[19];
        this.bookmarkButton.setTag(null);

        this.bookmarkButtonContainer = (FrameLayout) bindings[32];

        this.btnAudioPlay = (ImageView) bindings[28];

        this.buttonsArea = (RelativeLayout) bindings[27];

        this.cylaVanButton = (LikeButton) bindings[33];

        this.cylaVanMessage = (TextView) bindings[8];
        this.cylaVanMessage.setTag(null);

        this.footerContainer = (RelativeLayout) bindings[29];

        this.icNativeLanguage = (TextView) bindings[9];
        this.icNativeLanguage.setTag(null);

        this.likeButton = (LikeButton) bindings[20];
        this.likeButton.setTag(null);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);

        this.mentionButton = (ImageView) bindings[31];

        this.mentionButtonContainer = (FrameLayout) bindings[30];

        this.nativeLanguage = (TextView) bindings[11];
        this.nativeLanguage.setTag(null);

        this.nativeLanguageLabel = (TextView) bindings[10];
        this.nativeLanguageLabel.setTag(null);

        this.numOfLikes = (TextView) bindings[21];
        this.numOfLikes.setTag(null);

        this.quick = (ImageView) bindings[2];
        this.quick.setTag(null);

        this.remainTime = (TextView) bindings[26];

        this.selectedCheckMark = (TextView) bindings[13];
        this.selectedCheckMark.setTag(null);

        this.selectedSelection = (TextView) bindings[14];
        this.selectedSelection.setTag(null);

        this.selectedSelectionContainer = (RelativeLayout) bindings[12];
        this.selectedSelectionContainer.setTag(null);

        this.shimmerImageViewContainer = (ShimmerFrameLayout) bindings[17];
        this.shimmerImageViewContainer.setTag(null);

        this.speakerImage = (ImageView) bindings[25];

        this.textLvLabel = (TextView) bindings[23];

        this.textLvValueLabel = (TextView) bindings[6];
        this.textLvValueLabel.setTag(null);

        this.timeAgo = (TextView) bindings[1];
        this.timeAgo.setTag(null);

        this.userName = (TextView) bindings[3];
        this.userName.setTag(null);

        // Stores this binding on the root view so DataBindingUtil can later retrieve it from that
        // view.
        setRootTag(root);

        // Schedules the first full pass. Until a model is set, it applies default values such as
        // GONE visibilities and null texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4194304 is 0x400000, a bit that every block mask in executeBindings contains, so the
            // next pass recomputes and applies everything. The flags are assigned rather than
            // OR-ed because a full pass covers any bits already pending.
            mDirtyFlags = 4194304;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still waiting for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 is the answer variable, the same id that setAnswer passes to notifyPropertyChanged. Any
     * other id returns false to show the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setAnswer((AnswerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAnswer(AnswerViewModel answer) {
        // Registers the new model in local slot 0 and drops the listener on the previous one.
        // Later property changes therefore arrive through onFieldChange case 0, and a null model
        // stops them.
        updateRegistration(0, answer);
        this.mAnswer = answer;
        synchronized (this) {
            // Bit 0x1 is in every block mask, so a new model refreshes every value except the like
            // button, whose block tests only 0x400000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public AnswerViewModel getAnswer() {
        return mAnswer;
    }

    /**
     * Only local field 0, the answer, is observed. Returning true tells the caller a dirty bit was
     * set and a rebind should follow.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAnswer((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId is the generated property id; each one marks its own dirty bit
    private boolean onChangeAnswer(AnswerViewModel answer, int fieldId) {
        // Property id 0 signals that all properties changed, so it marks the same bit as replacing
        // the whole model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Property ids not listed here mark nothing, and the change causes no rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a property change that arrives
            // while the views are being updated sets fresh bits for another pass, instead of being
            // wiped by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isStampNull = false;
        int cylaVanMessageVisibility = 0;
        int shimmerViewContainerBgColor = 0;
        long quickPointLevel = 0L;
        String numOfLikeText = null;
        int shimmerViewContainerVisibility = 0;
        int nativeIcon = 0;
        String answererImageUrl = null;
        int selectionResourceId = 0;
        String stampId = null;
        Drawable answerContentContainerBackground = null;
        int quickVisibility = 0;
        int audioPlayerVisibility = 0;
        String content = null;
        String timeAgo = null;
        String imageUrl = null;
        int selectedSelectionContainerVisibility = 0;
        int nativeLanguageLabelVisibility = 0;
        boolean isDeletedUser = false;
        int voteIcon = 0;
        AnswerViewModel answer = this.mAnswer;
        int languageOrCountryResourceId = 0;
        Long bookmarkId = null;
        int textLvVisibility = 0;

        // 0x7fffff covers bits 0 through 22, which are every bit that onChangeAnswer, setAnswer
        // and invalidateAll can set.
        if ((dirtyFlags & 0x7fffffL) != 0) {

            // Each block mask is 0x400000 plus 0x1 plus the bit of the property it reads. Here
            // 0x400041 adds 0x40 from property id 4, so a change of that property alone recomputes
            // only the level row.
            if ((dirtyFlags & 0x400041L) != 0) {

                AnsweredUser answeredUser = null;
                if (answer != null) {
                    answeredUser = answer.getAnsweredUser();
                }
                if (answeredUser != null) {
                    quickPointLevel = answeredUser.getQuickPointLevel();
                }
                // A level of zero or below, including the zero left when the answer or its
                // answered user is null, hides the level row.
                boolean hasQuickPointLevel = quickPointLevel > 0L;
                if ((dirtyFlags & 0x400041L) != 0) {
                    if (hasQuickPointLevel) {
                        // Bits above bit 22 only record which branch ran. Of these, only
                        // 0x8000000000 is read later, to decide whether the answerer's name is
                        // fetched.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                textLvVisibility = hasQuickPointLevel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x440001L) != 0) {

                boolean hasImage = false;
                if (answer != null) {
                    hasImage = answer.isHasImage();
                }
                if ((dirtyFlags & 0x440001L) != 0) {
                    if (hasImage) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                shimmerViewContainerVisibility = hasImage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x400081L) != 0) {

                boolean isAnswererSameToQuestioner = false;
                if (answer != null) {
                    isAnswererSameToQuestioner = answer.isAnswererSameToQuestioner();
                }
                if ((dirtyFlags & 0x400081L) != 0) {
                    if (isAnswererSameToQuestioner) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The bubble background depends only on whether the answerer also asked the
                // question, and it is switched between two drawables.
                answerContentContainerBackground = isAnswererSameToQuestioner
                        ? ViewDataBinding.getDrawableFromResource(answerContentContainer, R.drawable.fukidashi_owner_myreply)
                        : ViewDataBinding.getDrawableFromResource(answerContentContainer, R.drawable.fukidashi_myreply);
            }
            if ((dirtyFlags & 0x600001L) != 0) {

                // Recomputed when property id 33 (bit 0x200000) changes, on model replacement, or
                // on full invalidation.
                numOfLikeText = String.valueOf(answer != null ? answer.getNumOfLikes() : null);
            }
            if ((dirtyFlags & 0x410001L) != 0) {

                boolean hasAudio = false;
                if (answer != null) {
                    hasAudio = answer.isHasAudio();
                }
                if ((dirtyFlags & 0x410001L) != 0) {
                    if (hasAudio) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                audioPlayerVisibility = hasAudio ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x400201L) != 0) {

                if (answer != null) {
                    nativeIcon = answer.getNativeIcon();
                }
            }
            if ((dirtyFlags & 0x400101L) != 0) {

                boolean isCylaVan = false;
                if (answer != null) {
                    isCylaVan = answer.isCylaVan();
                }
                if ((dirtyFlags & 0x400101L) != 0) {
                    if (isCylaVan) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                cylaVanMessageVisibility = isCylaVan ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x400021L) != 0) {

                if (answer != null) {
                    answererImageUrl = answer.getAnswererImageUrl();
                }
            }
            if ((dirtyFlags & 0x400005L) != 0) {

                boolean isQuick = false;
                if (answer != null) {
                    isQuick = answer.isQuick();
                }
                if ((dirtyFlags & 0x400005L) != 0) {
                    if (isQuick) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                quickVisibility = isQuick ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x404001L) != 0) {

                if (answer != null) {
                    selectionResourceId = answer.getSelectionResourceId();
                }
            }
            // Stamp id and image URL are both read whenever either property id 26 (0x80000) or 40
            // (0x20000) changes, because the image loader needs both together.
            if ((dirtyFlags & 0x4a0001L) != 0) {

                if (answer != null) {
                    stampId = answer.getStampId();
                    imageUrl = answer.getImageUrl();
                }
                // The stamp-dependent clickability and background are recomputed only under
                // 0x420001. For example, a change to property id 26 alone reloads the image but
                // leaves clickability and background as they were, since the apply step also tests
                // 0x420001.
                if ((dirtyFlags & 0x420001L) != 0) {
                    isStampNull = stampId == null;
                    if ((dirtyFlags & 0x420001L) != 0) {
                        if (isStampNull) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    // no stamp: black background, stamp: transparent background
                    shimmerViewContainerBgColor = isStampNull
                            ? ViewDataBinding.getColorFromResource(shimmerImageViewContainer, R.color.black100)
                            : ViewDataBinding.getColorFromResource(shimmerImageViewContainer, android.R.color.transparent);
                }
            }
            if ((dirtyFlags & 0x401001L) != 0) {

                // A null answer counts as a null keyword name, which hides the selection
                // container.
                boolean isKeywordNameNull = (answer != null ? answer.getKeywordName() : null) == null;
                if ((dirtyFlags & 0x401001L) != 0) {
                    if (isKeywordNameNull) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                selectedSelectionContainerVisibility = isKeywordNameNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x408001L) != 0) {

                if (answer != null) {
                    content = answer.getContent();
                }
            }
            if ((dirtyFlags & 0x400003L) != 0) {

                if (answer != null) {
                    timeAgo = answer.getTimeAgo();
                }
            }
            if ((dirtyFlags & 0x400401L) != 0) {

                boolean isCountryQuestion = false;
                if (answer != null) {
                    isCountryQuestion = answer.isCountryQuestion();
                }
                if ((dirtyFlags & 0x400401L) != 0) {
                    if (isCountryQuestion) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // Country questions hide the native-language label, and every other case shows it.
                nativeLanguageLabelVisibility = isCountryQuestion ? View.GONE : View.VISIBLE;
            }
            // The mask also holds 0x8 and 0x10, from property ids 17 and 7, because either can
            // change which name is shown.
            if ((dirtyFlags & 0x400019L) != 0) {

                if (answer != null) {
                    isDeletedUser = answer.isDeletedUser();
                }
                if ((dirtyFlags & 0x400019L) != 0) {
                    if (isDeletedUser) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x402001L) != 0) {

                if (answer != null) {
                    voteIcon = answer.getVoteIcon();
                }
            }
            if ((dirtyFlags & 0x400801L) != 0) {

                if (answer != null) {
                    languageOrCountryResourceId = answer.getLanguageOrCountryResourceId();
                }
            }
            if ((dirtyFlags & 0x500001L) != 0) {

                if (answer != null) {
                    bookmarkId = answer.getBookmarkId();
                }
            }
        }
        // The real name is read only when the deleted-user block above ran in this pass and found
        // the user not deleted, which sets bit 0x8000000000. For example, property id 7 fires on a
        // live user, so 0x10 is set, the block runs, the bit is set, and getAnswererName is
        // called.
        String answererName = (dirtyFlags & 0x8000000000L) != 0 && answer != null ? answer.getAnswererName() : null;
        if ((dirtyFlags & 0x400019L) != 0) {
            if (isDeletedUser) {
                // A deleted user's name is replaced by a fixed string resource.
                answererName = userName.getResources().getString(R.string.common_unsubscribed_user);
            }
        } else {
            // When the block did not run, the name is cleared, but nothing is applied because the
            // userName update below tests the same mask.
            answererName = null;
        }
        if ((dirtyFlags & 0x408001L) != 0) {
            // From here, each view is written only under the same mask that computed its value, so
            // untouched defaults never overwrite what a view already shows.
            TextViewBindingAdapter.setText(this.answerContent, content);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            ViewBindingAdapter.setBackground(this.answerContentContainer, answerContentContainerBackground);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.loadProfileImage(this.answererProfileImage, answererImageUrl);
        }
        if ((dirtyFlags & 0x420001L) != 0) {
            // Only images without a stamp are clickable.
            this.attachedImage.setClickable(isStampNull);
            ViewBindingAdapter.setBackground(this.shimmerImageViewContainer, Converters.convertColorToDrawable(shimmerViewContainerBgColor));
        }
        if ((dirtyFlags & 0x410001L) != 0) {
            this.audioPlayer.setVisibility(audioPlayerVisibility);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            // Receives the bookmark id as a Long, so a model without a bookmark passes null to the
            // adapter.
            AnswerRecyclerAdapter.AnswerBindingAdapter.setBookmarkStatus(this.bookmarkButton, bookmarkId);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            this.cylaVanMessage.setVisibility(cylaVanMessageVisibility);
        }
        if ((dirtyFlags & 0x400201L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setIcomoonFont(this.icNativeLanguage, nativeIcon);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // Runs only on full invalidation and with fixed arguments, so neither a model change
            // nor setAnswer updates it.
            AnswerRecyclerAdapter.AnswerBindingAdapter.setLikeButtonEnable(this.likeButton, false, false);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            this.mboundView5.setVisibility(textLvVisibility);
            // The level is passed to the label even when the row is hidden.
            AnswerRecyclerAdapter.AnswerBindingAdapter.setAnswerQuickPointLevel(this.textLvValueLabel, quickPointLevel);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setLanguageOrCountryResourceId(this.nativeLanguage, languageOrCountryResourceId);
        }
        if ((dirtyFlags & 0x400401L) != 0) {
            this.nativeLanguageLabel.setVisibility(nativeLanguageLabelVisibility);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            TextViewBindingAdapter.setText(this.numOfLikes, numOfLikeText);
        }
        if ((dirtyFlags & 0x400005L) != 0) {
            this.quick.setVisibility(quickVisibility);
        }
        if ((dirtyFlags & 0x402001L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setVoteIcon(this.selectedCheckMark, voteIcon);
        }
        if ((dirtyFlags & 0x404001L) != 0) {
            AnswerRecyclerAdapter.AnswerBindingAdapter.setSelectionResourceId(this.selectedSelection, selectionResourceId);
        }
        if ((dirtyFlags & 0x401001L) != 0) {
            this.selectedSelectionContainer.setVisibility(selectedSelectionContainerVisibility);
        }
        if ((dirtyFlags & 0x440001L) != 0) {
            this.shimmerImageViewContainer.setVisibility(shimmerViewContainerVisibility);
        }
        if ((dirtyFlags & 0x4a0001L) != 0) {
            // The loader is handed both the URL and the stamp id, and decides itself which to
            // display.
            AnswerRecyclerAdapter.AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, imageUrl, stampId);
        }
        if ((dirtyFlags & 0x400003L) != 0) {
            TextViewBindingAdapter.setText(this.timeAgo, timeAgo);
        }
        if ((dirtyFlags & 0x400019L) != 0) {
            TextViewBindingAdapter.setText(this.userName, answererName);
        }
    }

    public static AnswerRecyclerItemLoginUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerRecyclerItemLoginUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, honouring attachToRoot, and returns the
        // binding it creates for this layout.
        return (AnswerRecyclerItemLoginUserBinding) DataBindingUtil.inflate(inflater, R.layout.answer_recycler_item_login_user, root, attachToRoot, bindingComponent);
    }

    public static AnswerRecyclerItemLoginUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerRecyclerItemLoginUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then passes the view to
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.answer_recycler_item_login_user, null, false), bindingComponent);
    }

    public static AnswerRecyclerItemLoginUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerRecyclerItemLoginUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's expected tag. A missing tag or the tag of any other
        // layout throws before a binding is built.
        if (!"layout/answer_recycler_item_login_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerRecyclerItemLoginUserBinding(bindingComponent, view);
    }
}
