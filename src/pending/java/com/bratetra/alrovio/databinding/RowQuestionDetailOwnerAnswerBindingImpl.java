/*
 * Binds one answer row, shown to the question's owner, to an AnswerViewModel and an isOwner flag,
 * and feeds both into two included sub-layouts. Setters and property-change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * reads only the answer properties whose bits are set. It then pushes the results into views
 * through visibility calls, text setters and AnswerBindingAdapter helpers. Bit 24 marks a full
 * invalidation and is part of every mask, so the first pass after construction refreshes every
 * view.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.questiondetail.item.AnswerBindingAdapter;

/**
 * The view fields and the mAnswer and mIsOwner variables live in the parent binding class; this
 * class fills them from the inflated layout and keeps them in step with the variables.
 */
public class RowQuestionDetailOwnerAnswerBindingImpl extends RowQuestionDetailOwnerAnswerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 34 binding slots. Indices 0 to 23 hold views with binding tags or
        // included layouts, and 24 to 33 hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The view at slot 4 hosts the include_answerer_quality_point layout, whose binding is
        // stored in slot 22 and passed to the constructor as includeAnswererQualityPoint.
        sIncludes.setIncludes(4, 
            new String[] {"include_answerer_quality_point"},
            new int[] {22},
            new int[] {R.layout.include_answerer_quality_point});
        // The container at slot 18 (mboundView18) hosts include_top_percentage_answer, whose
        // binding lands in slot 23.
        sIncludes.setIncludes(18, 
            new String[] {"include_top_percentage_answer"},
            new int[] {23},
            new int[] {R.layout.include_top_percentage_answer});
        // Maps view ids to slots 24 to 33 for views that carry no binding expression but still
        // need a field in the parent class, such as the progress bar and the play button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_space, 24);
        sViewsWithIds.put(R.id.space, 25);
        sViewsWithIds.put(R.id.audio_progress_bar, 26);
        sViewsWithIds.put(R.id.speaker_image, 27);
        sViewsWithIds.put(R.id.remain_time, 28);
        sViewsWithIds.put(R.id.buttons_area, 29);
        sViewsWithIds.put(R.id.btn_audio_play, 30);
        sViewsWithIds.put(R.id.footer_container, 31);
        sViewsWithIds.put(R.id.bookmark_button_container, 32);
        sViewsWithIds.put(R.id.ansEditBtn, 33);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds the container of the top-percentage include. It has no field in the parent class, so
     * it is kept here only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView18;
    /**
     * Shown only when answer.disagreed is true, the opposite of likeButton. See the block at the
     * end of executeBindings.
     */
    private final android.widget.ImageView mboundView21;

    /**
     * Public entry point. mapBindings walks the inflated root once and returns the 34-entry array
     * that the private constructor reads by index.
     */
    public RowQuestionDetailOwnerAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RowQuestionDetailOwnerAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed objects: ids 0 and 2 are the two includes and id
        // 1 is the answer view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[33]
            , (com.bratetra.alrovio.util.customView.SelectableTextView) bindings[14]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.bratetra.alrovio.util.customView.StickerImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.Space) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (com.bratetra.alrovio.databinding.IncludeAnswererQualityPointBinding) bindings[22]
            , (com.bratetra.alrovio.databinding.IncludeTopPercentageAnswerBinding) bindings[23]
            , (com.like.LikeButton) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (android.widget.Space) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it, so
        // the tag is free for other uses.
        this.answerContent.setTag(null);
        this.answerContentContainer.setTag(null);
        this.answererProfileImage.setTag(null);
        this.answererProfileImageLayout.setTag(null);
        this.attachedImage.setTag(null);
        this.audioPlayer.setTag(null);
        this.bookmarkButton.setTag(null);
        this.cylaVanMessage.setTag(null);
        this.icNativeLanguage.setTag(null);
        this.likeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.nativeLanguage.setTag(null);
        this.nativeLanguageLabel.setTag(null);
        this.quick.setTag(null);
        this.selectedCheckMark.setTag(null);
        this.selectedSelection.setTag(null);
        this.selectedSelectionContainer.setTag(null);
        this.shimmerImageViewContainer.setTag(null);
        this.timeAgo.setTag(null);
        this.userName.setTag(null);
        // Tags the root with this binding, so that looking up the binding from the root view
        // returns this instance.
        setRootTag(root);
        // Sets only the full-invalidation bit and schedules the first bind, which populates every
        // view. It also replaces the all-ones field initializer with 0x1000000.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this row and both includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 24 alone already passes every mask in
                // executeBindings, so any narrower bits are redundant.
                mDirtyFlags = 0x1000000L;
        }
        // Includes track their own dirty state, so they must be invalidated explicitly.
        includeAnswererQualityPoint.invalidateAll();
        includeTopPercentageAnswer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include still has unapplied changes. The own
     * flags are checked first, under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAnswererQualityPoint.hasPendingBindings()) {
            return true;
        }
        if (includeTopPercentageAnswer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by variable id. Id 1 routes to setAnswer and id 28 to setIsOwner; any
     * other id is left alone and false is returned so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAnswer((com.bratetra.alrovio.presentation.viewModel.AnswerViewModel) variable);
        }
        else if (28 == variableId) {
            setIsOwner((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the observed answer view model.
     */
    @Override
    public void setAnswer(com.bratetra.alrovio.presentation.viewModel.AnswerViewModel Answer) {
        // Registers the new model as local observable 1 and drops the old one's listener. From
        // then on the model's property changes arrive in onFieldChange case 1 and then
        // onChangeAnswer.
        updateRegistration(1, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            // Bit 1 is included in every property mask, so replacing the answer rereads every
            // property on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * isOwner is a plain value with no observer. Bit 3 only gates forwarding it to
     * includeTopPercentageAnswer.
     */
    @Override
    public void setIsOwner(boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded to both includes so that any LiveData they observe follows
     * the same lifecycle as this row.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAnswererQualityPoint.setLifecycleOwner(lifecycleOwner);
        includeTopPercentageAnswer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change notification by local observable id as registered: 0 is the
     * top-percentage include, 1 is the answer and 2 is the quality-point include. Returning true
     * tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTopPercentageAnswer((com.bratetra.alrovio.databinding.IncludeTopPercentageAnswerBinding) object, fieldId);
            case 1 :
                return onChangeAnswer((com.bratetra.alrovio.presentation.viewModel.AnswerViewModel) object, fieldId);
            case 2 :
                return onChangeIncludeAnswererQualityPoint((com.bratetra.alrovio.databinding.IncludeAnswererQualityPointBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) is treated as dirty. No executeBindings mask tests
     * bit 0, and the include is refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeIncludeTopPercentageAnswer(com.bratetra.alrovio.databinding.IncludeTopPercentageAnswerBinding IncludeTopPercentageAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                    return true;
        }
        return false;
    }
    /**
     * Translates a property id from the answer model into its dirty bit, as listed in the flag
     * mapping. For example, fieldId 47 sets 0x10 (answer.timeAgo), and on the next pass only the
     * timeAgo text is re-set. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeAnswer(com.bratetra.alrovio.presentation.viewModel.AnswerViewModel Answer, int fieldId) {
        // fieldId 0 means the whole model changed. It sets the same bit as setAnswer, so every
        // property is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                    return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                    return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                    return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                    return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                    return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                    return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                    return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                    return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                    return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                    return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                    return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                    return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                    return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                    return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                    return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                    return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                    return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                    return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                    return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                    return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                    return true;
        }
        return false;
    }
    /**
     * Same rule as the other include: only a whole-object change sets its bit 2.
     */
    private boolean onChangeIncludeAnswererQualityPoint(com.bratetra.alrovio.databinding.IncludeAnswererQualityPointBinding IncludeAnswererQualityPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                    return true;
        }
        return false;
    }

    /**
     * Runs on the binding's rebind pass. It copies and clears the dirty bits, computes values for
     * the set bits, then applies them to views and finally runs the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits in mDirtyFlags. Those bits trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. With a null answer, every property read falls back to
        // these defaults. For example, quick becomes GONE, keywordName null hides
        // selectedSelectionContainer, and stampId null gives a black, clickable attached image.
        java.lang.String answerContentJavaLangStringDecodedContent = null;
        int stickerImageViewContainerAndroidColorBlack100AndroidColorTransparentAndroidColorBlack100 = 0;
        java.lang.String answerContentJavaLangStringAnswererIsUnsubscribedJavaLangStringAnswerer = null;
        int mboundView21MboundView21AndroidVisibilityGoneMboundView21AndroidVisibilityVisible = 0;
        java.lang.String answererNameJavaLangStringAnswerer = null;
        int likeButtonAndroidVisibilityGoneLikeButtonAndroidVisibilityVisible = 0;
        java.lang.String answererImageUrlJavaLangStringAnswerer = null;
        int quickAndroidVisibilityGoneQuickAndroidVisibilityVisible = 0;
        int answerContentContainerAndroidColorAnswererSameToQuestionerAndroidColorOwnerBalloonStrokeAndroidColorNormalBalloonStroke = 0;
        int keywordTextViewVISIBLEViewGONE = 0;
        java.lang.Long bookmarkIdLong = null;
        int hasAudioViewVISIBLEViewGONE = 0;
        boolean keywordNameNull = false;
        int shimmerImageViewContainerAndroidVisibilityGoneShimmerImageViewContainerAndroidVisibilityVisible = 0;
        int languageOrCountryResourceId = 0;
        boolean countryQuestion = false;
        boolean answererIsUnsubscribed = false;
        java.lang.String stampIdJavaLangString = null;
        boolean isQuick = false;
        java.lang.String timeAgo = null;
        boolean answererSameToQuestioner = false;
        int mboundView18MboundView18AndroidVisibilityGoneMboundView18AndroidVisibilityVisible = 0;
        java.lang.String imageUrl = null;
        boolean hasAudio = false;
        java.lang.String keywordName = null;
        boolean stampIdNull = false;
        int selectionResourceId = 0;
        // Reads the variable after the flags are cleared. A setAnswer call during the pass marks
        // bit 1 again, so the newer model is bound on the next pass.
        com.bratetra.alrovio.presentation.viewModel.AnswerViewModel answer = mAnswer;
        int nativeIcon = 0;
        int voteIcon = 0;
        boolean hasImage = false;
        boolean disagreed = false;
        boolean isOwner = mIsOwner;
        int nativeLanguageLabelViewVISIBLEViewGONE = 0;

        // 0x1fffff2 covers bit 1 and bits 4 to 24, meaning the answer, its properties or a full
        // invalidation. When only isOwner or an include bit is set, no answer property is read.
        if ((dirtyFlags & 0x1fffff2L) != 0) {


            // Each read mask is the full-invalidation bit 0x1000000, the answer bit 0x2 and one
            // property bit. Here 0x8000 is voteIcon, so a voteIcon change rereads only this value.
            if ((dirtyFlags & 0x1008002L) != 0) {
                // read answer.voteIcon
                voteIcon = answer != null ? answer.getVoteIcon() : 0;
            }
            if ((dirtyFlags & 0x1000102L) != 0) {
                // read answer.answererImageUrl
                answererImageUrlJavaLangStringAnswerer = answer != null ? answer.getAnswererImageUrl() : null;
            }
            if ((dirtyFlags & 0x1000802L) != 0) {
                // read answer.nativeIcon
                nativeIcon = answer != null ? answer.getNativeIcon() : 0;
            }
            if ((dirtyFlags & 0x1000022L) != 0) {
                // read answer.isQuick()
                isQuick = answer != null ? answer.isQuick() : false;
                // The bits ORed into the local dirtyFlags, bits 25 to 46, record which side of a
                // ternary was taken. Among them, only bit 39 (0x8000000000) is tested later in
                // this method.
                if((dirtyFlags & 0x1000022L) != 0) {
                    if(isQuick) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                // read isQuick ? View.VISIBLE : View.GONE
                quickAndroidVisibilityGoneQuickAndroidVisibilityVisible = ((isQuick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1002002L) != 0) {
                // read answer.languageOrCountryResourceId
                languageOrCountryResourceId = answer != null ? answer.getLanguageOrCountryResourceId() : 0;
            }
            if ((dirtyFlags & 0x1004002L) != 0) {
                // read answer.keywordName
                keywordName = answer != null ? answer.getKeywordName() : null;


                // read answer.keywordName == null
                keywordNameNull = (keywordName) == (null);
                // keywordName null gives GONE and non-null gives VISIBLE. The result drives
                // selectedSelectionContainer, not a keyword view.
                if((dirtyFlags & 0x1004002L) != 0) {
                    if(keywordNameNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                // read keywordNameNull ? View.GONE : View.VISIBLE
                keywordTextViewVISIBLEViewGONE = ((keywordNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The stroke colour is resolved from resources through answerContentContainer:
            // owner_balloon_stroke when the answerer also asked the question,
            // normal_balloon_stroke otherwise.
            if ((dirtyFlags & 0x1000202L) != 0) {
                // read answer.isAnswererSameToQuestioner()
                answererSameToQuestioner = answer != null ? answer.isAnswererSameToQuestioner() : false;
                if((dirtyFlags & 0x1000202L) != 0) {
                    if(answererSameToQuestioner) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                // read answererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
                answerContentContainerAndroidColorAnswererSameToQuestionerAndroidColorOwnerBalloonStrokeAndroidColorNormalBalloonStroke = ((answererSameToQuestioner) ? (getColorFromResource(answerContentContainer, R.color.owner_balloon_stroke)) : (getColorFromResource(answerContentContainer, R.color.normal_balloon_stroke)));
            }
            if ((dirtyFlags & 0x1000012L) != 0) {
                // read answer.timeAgo
                timeAgo = answer != null ? answer.getTimeAgo() : null;
            }
            if ((dirtyFlags & 0x1040002L) != 0) {
                // read answer.hasAudio
                hasAudio = answer != null ? answer.isHasAudio() : false;
                if((dirtyFlags & 0x1040002L) != 0) {
                    if(hasAudio) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                // read hasAudio ? View.VISIBLE : View.GONE
                hasAudioViewVISIBLEViewGONE = ((hasAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This mask also includes 0x80 (answererName), so a name change reruns this read. That
            // guarantees the branch bit tested at 585 is set on that pass.
            if ((dirtyFlags & 0x10000c2L) != 0) {
                // read answer.isDeletedUser
                answererIsUnsubscribed = answer != null ? answer.isDeletedUser() : false;
                // When the user is not deleted, bit 39 is set. That bit causes answererName to be
                // read below; a deleted user's name is never fetched.
                if((dirtyFlags & 0x10000c2L) != 0) {
                    if(answererIsUnsubscribed) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            // cylaVan drives the visibility of cylaVanMessage, applied at 607, even though the
            // local variable is named after mboundView18.
            if ((dirtyFlags & 0x1000402L) != 0) {
                // read answer.cylaVan
                boolean cylaVan = answer != null ? answer.isCylaVan() : false;
                if((dirtyFlags & 0x1000402L) != 0) {
                    if(cylaVan) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                // read cylaVan ? View.VISIBLE : View.GONE
                mboundView18MboundView18AndroidVisibilityGoneMboundView18AndroidVisibilityVisible = ((cylaVan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1020002L) != 0) {
                // read answer.content
                answerContentJavaLangStringDecodedContent = answer != null ? answer.getContent() : null;
            }
            // imageUrl and stampId are read together because loadAttachedImageUrl takes both. A
            // change to either one (0x200000 or 0x80000) reloads the image.
            if ((dirtyFlags & 0x1280002L) != 0) {
                // read answer.imageUrl
                imageUrl = answer != null ? answer.getImageUrl() : null;
                // read answer.stampId
                stampIdJavaLangString = answer != null ? answer.getStampId() : null;

                // The inner mask narrows to stampId alone: the background colour and clickability
                // depend only on whether stampId is null. With no stamp, the container is black100
                // and attachedImage is clickable; with a stamp, the background is transparent and
                // attachedImage is not clickable.
                if ((dirtyFlags & 0x1080002L) != 0) {
                    // read (answer.stampId) == (null)
                    stampIdNull = (stampIdJavaLangString) == (null);
                    if((dirtyFlags & 0x1080002L) != 0) {
                        if(stampIdNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                    // read stampIdNull ? @color/black100 : @android:color/transparent
                    stickerImageViewContainerAndroidColorBlack100AndroidColorTransparentAndroidColorBlack100 = ((stampIdNull) ? (getColorFromResource(shimmerImageViewContainer, R.color.black100)) : (getColorFromResource(shimmerImageViewContainer, android.R.color.transparent)));
                }
            }
            // hasImage controls only whether shimmerImageViewContainer is shown. Loading the image
            // is handled separately under the imageUrl and stampId mask.
            if ((dirtyFlags & 0x1100002L) != 0) {
                // read answer.hasImage
                hasImage = answer != null ? answer.isHasImage() : false;
                if((dirtyFlags & 0x1100002L) != 0) {
                    if(hasImage) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                // read hasImage ? View.VISIBLE : View.GONE
                shimmerImageViewContainerAndroidVisibilityGoneShimmerImageViewContainerAndroidVisibilityVisible = ((hasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1400002L) != 0) {
                // read answer.bookmarkId
                bookmarkIdLong = answer != null ? answer.getBookmarkId() : null;
            }
            // A country question hides nativeLanguageLabel. nativeLanguage itself is still set at
            // 626 from languageOrCountryResourceId.
            if ((dirtyFlags & 0x1001002L) != 0) {
                // read answer.isCountryQuestion()
                countryQuestion = answer != null ? answer.isCountryQuestion() : false;
                if((dirtyFlags & 0x1001002L) != 0) {
                    if(countryQuestion) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read countryQuestion ? View.GONE : View.VISIBLE
                nativeLanguageLabelViewVISIBLEViewGONE = ((countryQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // One value drives two views in opposite directions: disagreed shows mboundView21 and
            // hides likeButton. With disagreed false, likeButton is VISIBLE and mboundView21 is
            // GONE.
            if ((dirtyFlags & 0x1800002L) != 0) {
                // read answer.disagreed
                disagreed = answer != null ? answer.isDisagreed() : false;
                if((dirtyFlags & 0x1800002L) != 0) {
                    if(disagreed) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                // read disagreed ? View.VISIBLE : View.GONE
                mboundView21MboundView21AndroidVisibilityGoneMboundView21AndroidVisibilityVisible = ((disagreed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read disagreed ? View.GONE : View.VISIBLE
                likeButtonAndroidVisibilityGoneLikeButtonAndroidVisibilityVisible = ((disagreed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1010002L) != 0) {
                // read answer.selectionResourceId
                selectionResourceId = answer != null ? answer.getSelectionResourceId() : 0;
            }
        }
        // Reached only when the deleted-user check took its false branch on this pass. With a null
        // answer, that check yields false, the name read falls back to null, and userName is given
        // null text.
        if (((dirtyFlags & 0x8000000000L) != 0)) {
                // read answer.answererName
                answererNameJavaLangStringAnswerer = answer != null ? answer.getAnswererName() : null;
        }



        // Chooses the userName text. Deleted users get the common_unsubscribed_user string;
        // everyone else gets answererName.
        if ((dirtyFlags & 0x10000c2L) != 0) {

                // read answererIsUnsubscribed ? @string/common_unsubscribed_user : answer.answererName
                answerContentJavaLangStringAnswererIsUnsubscribedJavaLangStringAnswerer = ((answererIsUnsubscribed) ? (userName.getResources().getString(R.string.common_unsubscribed_user)) : (answererNameJavaLangStringAnswerer));
        }
        // From here on, views are updated under the same masks used to compute their values. A
        // view is touched only when one of its inputs changed or a full invalidation is pending.
        if ((dirtyFlags & 0x1000102L) != 0) {

            AnswerBindingAdapter.loadProfileImage(this.answererProfileImage, answererImageUrlJavaLangStringAnswerer);
        }
        if ((dirtyFlags & 0x1400002L) != 0) {

            AnswerBindingAdapter.setBookmarkStatus(this.bookmarkButton, bookmarkIdLong);
        }
        if ((dirtyFlags & 0x1000402L) != 0) {

            this.cylaVanMessage.setVisibility(mboundView18MboundView18AndroidVisibilityGoneMboundView18AndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x1000802L) != 0) {

            AnswerBindingAdapter.setIcomoonFont(this.icNativeLanguage, nativeIcon);
        }
        // The includes receive the answer only when the model is replaced or fully invalidated.
        // Property changes inside the model do not re-pass it here.
        if ((dirtyFlags & 0x1000002L) != 0) {

            this.includeAnswererQualityPoint.setAnswer(answer);
            this.includeTopPercentageAnswer.setAnswer(answer);
        }
        // isOwner is forwarded only to the top-percentage include. The quality-point include never
        // receives it.
        if ((dirtyFlags & 0x1000008L) != 0) {

            this.includeTopPercentageAnswer.setIsOwner(isOwner);
        }
        // Runs only on a full invalidation (bit 24 alone), for example the first bind after
        // construction. It always passes false for both flags, regardless of the answer.
        if ((dirtyFlags & 0x1000000L) != 0) {

            AnswerBindingAdapter.setLikeButtonEnable(this.likeButton, false, false);
        }
        if ((dirtyFlags & 0x1002002L) != 0) {

            AnswerBindingAdapter.setLanguageOrCountryResourceId(this.nativeLanguage, languageOrCountryResourceId);
        }
        if ((dirtyFlags & 0x1000022L) != 0) {

            this.quick.setVisibility(quickAndroidVisibilityGoneQuickAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x1008002L) != 0) {

            AnswerBindingAdapter.setVoteIcon(this.selectedCheckMark, voteIcon);
        }
        if ((dirtyFlags & 0x1010002L) != 0) {

            AnswerBindingAdapter.setSelectionResourceId(this.selectedSelection, selectionResourceId);
        }
        if ((dirtyFlags & 0x1004002L) != 0) {

            this.selectedSelectionContainer.setVisibility(keywordTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1100002L) != 0) {

            this.shimmerImageViewContainer.setVisibility(shimmerImageViewContainerAndroidVisibilityGoneShimmerImageViewContainerAndroidVisibilityVisible);
        }
        // Passes the stamp id alongside the URL; when stampId is null, the stampIdNull branch
        // above also gives the container its black background.
        if ((dirtyFlags & 0x1280002L) != 0) {

            AnswerBindingAdapter.loadAttachedImageUrl(this.shimmerImageViewContainer, imageUrl, stampIdJavaLangString);
        }
        if ((dirtyFlags & 0x1000012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, timeAgo);
        }
        if ((dirtyFlags & 0x10000c2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, answerContentJavaLangStringAnswererIsUnsubscribedJavaLangStringAnswerer);
        }
        if ((dirtyFlags & 0x1020002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerContent, answerContentJavaLangStringDecodedContent);
        }
        if ((dirtyFlags & 0x1040002L) != 0) {

            this.audioPlayer.setVisibility(hasAudioViewVISIBLEViewGONE);
        }
        // attachedImage is clickable exactly when stampId is null, and the shimmer container
        // background switches between black100 and transparent under the same condition.
        if ((dirtyFlags & 0x1080002L) != 0) {

            this.attachedImage.setClickable(stampIdNull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shimmerImageViewContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(stickerImageViewContainerAndroidColorBlack100AndroidColorTransparentAndroidColorBlack100));
        }
        if ((dirtyFlags & 0x1800002L) != 0) {

            this.likeButton.setVisibility(likeButtonAndroidVisibilityGoneLikeButtonAndroidVisibilityVisible);
            this.mboundView21.setVisibility(mboundView21MboundView21AndroidVisibilityGoneMboundView21AndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x1001002L) != 0) {

            this.nativeLanguageLabel.setVisibility(nativeLanguageLabelViewVISIBLEViewGONE);
        }
        // Applies the stroke colour that was resolved from resources when the
        // answerer-same-as-questioner flag was read.
        if ((dirtyFlags & 0x1000202L) != 0) {

            com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout.BalloonViewBindingAdapter.setStrokeColor(this.answerContentContainer, answerContentContainerAndroidColorAnswererSameToQuestionerAndroidColorOwnerBalloonStrokeAndroidColorNormalBalloonStroke);
        }
        // Runs the includes' own pending bindings at the end of this pass. This way the answer and
        // isOwner values set on them above reach their views in the same frame.
        executeBindingsOn(includeAnswererQualityPoint);
        executeBindingsOn(includeTopPercentageAnswer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTopPercentageAnswer
        flag 1 (0x2L): answer
        flag 2 (0x4L): includeAnswererQualityPoint
        flag 3 (0x8L): isOwner
        flag 4 (0x10L): answer.timeAgo
        flag 5 (0x20L): answer.quick
        flag 6 (0x40L): answer.deletedUser
        flag 7 (0x80L): answer.answererName
        flag 8 (0x100L): answer.answererImageUrl
        flag 9 (0x200L): answer.answererSameToQuestioner
        flag 10 (0x400L): answer.cylaVan
        flag 11 (0x800L): answer.nativeIcon
        flag 12 (0x1000L): answer.countryQuestion
        flag 13 (0x2000L): answer.languageOrCountryResourceId
        flag 14 (0x4000L): answer.keywordName
        flag 15 (0x8000L): answer.voteIcon
        flag 16 (0x10000L): answer.selectionResourceId
        flag 17 (0x20000L): answer.content
        flag 18 (0x40000L): answer.hasAudio
        flag 19 (0x80000L): answer.stampId
        flag 20 (0x100000L): answer.hasImage
        flag 21 (0x200000L): answer.imageUrl
        flag 22 (0x400000L): answer.bookmarkId
        flag 23 (0x800000L): answer.disagreed
        flag 24 (0x1000000L): null
        flag 25 (0x2000000L): countryQuestion ? View.GONE : View.VISIBLE
        flag 26 (0x4000000L): countryQuestion ? View.GONE : View.VISIBLE
        flag 27 (0x8000000L): stampIdNull ? @color/black100 : @android:color/transparent
        flag 28 (0x10000000L): stampIdNull ? @color/black100 : @android:color/transparent
        flag 29 (0x20000000L): answererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
        flag 30 (0x40000000L): answererSameToQuestioner ? @color/owner_balloon_stroke : @color/normal_balloon_stroke
        flag 31 (0x80000000L): hasImage ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): hasImage ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): disagreed ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): disagreed ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): keywordNameNull ? View.GONE : View.VISIBLE
        flag 36 (0x1000000000L): keywordNameNull ? View.GONE : View.VISIBLE
        flag 37 (0x2000000000L): disagreed ? View.GONE : View.VISIBLE
        flag 38 (0x4000000000L): disagreed ? View.GONE : View.VISIBLE
        flag 39 (0x8000000000L): answererIsUnsubscribed ? @string/common_unsubscribed_user : answer.answererName
        flag 40 (0x10000000000L): answererIsUnsubscribed ? @string/common_unsubscribed_user : answer.answererName
        flag 41 (0x20000000000L): hasAudio ? View.VISIBLE : View.GONE
        flag 42 (0x40000000000L): hasAudio ? View.VISIBLE : View.GONE
        flag 43 (0x80000000000L): isQuick ? View.VISIBLE : View.GONE
        flag 44 (0x100000000000L): isQuick ? View.VISIBLE : View.GONE
        flag 45 (0x200000000000L): cylaVan ? View.VISIBLE : View.GONE
        flag 46 (0x400000000000L): cylaVan ? View.VISIBLE : View.GONE
    flag mapping end*/
}
