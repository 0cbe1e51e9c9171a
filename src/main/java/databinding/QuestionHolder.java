/*
 * Binds one answer row of the question detail list. The constructors map 38 slots into the view
 * fields and watch an AnswerDetailState, set through setAnswerState, as local field 0. dirtyFlags
 * uses bit 1 for a new state, bit 2 for a changed like and bit 4 for a changed disagree.
 * onFieldChange sets bit 2 or 4 when the watched state reports LIKED or DISAGREED. executeBindings
 * then updates just that button, and runs the full pass of name, time, visibility and image only
 * when bit 1 is set. Of the boolean fields, executeBindings reads only isOwnQuestion and
 * isOwnAnswer, and none of their setters schedules a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView;
import com.bratetra.alrovio.util.customView.AudioPlayerView;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.MaskLayout;
import com.bratetra.alrovio.util.customView.SentGiftView;
import com.like.LikeButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_question_detail_answer: one answer of the question detail: the answerer, the balloon with the answer, its media, the like, disagree and helpful buttons, the menu buttons, gifts, translation and corrections
 */
public class QuestionHolder extends ViewDataBinding {
    /**
     * Slots 1 to 37, one per mapped view, with slot 0 left to the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 1);
        sViewsWithIds.put(R.id.answerer_info, 2);
        sViewsWithIds.put(R.id.answerer_image, 3);
        sViewsWithIds.put(R.id.name_container, 4);
        sViewsWithIds.put(R.id.user_name_button, 5);
        sViewsWithIds.put(R.id.mention_button_container, 6);
        sViewsWithIds.put(R.id.balloon, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.answer_body_container, 9);
        sViewsWithIds.put(R.id.answer_content, 10);
        sViewsWithIds.put(R.id.expand_button, 11);
        sViewsWithIds.put(R.id.audio_player, 12);
        sViewsWithIds.put(R.id.shimmer_video_view_container, 13);
        sViewsWithIds.put(R.id.video_thumbnail, 14);
        sViewsWithIds.put(R.id.video_duration, 15);
        sViewsWithIds.put(R.id.translation_view, 16);
        sViewsWithIds.put(R.id.correction_list, 17);
        sViewsWithIds.put(R.id.resolved_button, 18);
        sViewsWithIds.put(R.id.not_resolved_button, 19);
        sViewsWithIds.put(R.id.like_button, 20);
        sViewsWithIds.put(R.id.disagree_button, 21);
        sViewsWithIds.put(R.id.cyla_van_button, 22);
        sViewsWithIds.put(R.id.gift_button, 23);
        sViewsWithIds.put(R.id.gift_view, 24);
        sViewsWithIds.put(R.id.footer_container, 25);
        sViewsWithIds.put(R.id.reply_button, 26);
        sViewsWithIds.put(R.id.answer_reactions_button, 27);
        sViewsWithIds.put(R.id.report_button, 28);
        sViewsWithIds.put(R.id.answer_bookmark_button, 29);
        sViewsWithIds.put(R.id.answer_menu_button, 30);
        sViewsWithIds.put(R.id.delete_button, 31);
        sViewsWithIds.put(R.id.feedback_toast, 32);
        sViewsWithIds.put(R.id.hint_view, 33);
        sViewsWithIds.put(R.id.mask_layout, 34);
        sViewsWithIds.put(R.id.mask_clickable, 35);
        sViewsWithIds.put(R.id.answer_time_ago, 36);
        sViewsWithIds.put(R.id.answer_image, 37);
    }

    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final LinearLayout answererInfo;
    @NonNull
    public final ImageView answererImage;
    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final TextView userNameButton;
    @NonNull
    public final LinearLayout mentionButtonContainer;
    @NonNull
    public final BalloonLayout balloon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout answerBodyContainer;
    @NonNull
    public final TextView answerContent;
    @NonNull
    public final ImageView expandButton;
    @NonNull
    public final AudioPlayerView audioPlayer;
    @NonNull
    public final FrameLayout shimmerVideoViewContainer;
    @NonNull
    public final ImageView videoThumbnail;
    @NonNull
    public final TextView videoDuration;
    @NonNull
    public final QuestionDetailTranslationOrTransliterationView translationView;
    @NonNull
    public final RecyclerView correctionList;
    @NonNull
    public final RadioButton resolvedButton;
    @NonNull
    public final RadioButton notResolvedButton;
    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final LikeButton disagreeButton;
    @NonNull
    public final LikeButton cylaVanButton;
    @NonNull
    public final ImageView giftButton;
    @NonNull
    public final SentGiftView giftView;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final ImageView replyButton;
    /** The list of who liked and who disagreed (answer_reactions_button). */
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView reportButton;
    /** The answer's bookmark (answer_bookmark_button). */
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView answerMenuButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final TextView feedbackToast;
    @NonNull
    public final FloatingHintView hintView;
    @NonNull
    public final MaskLayout maskLayout;
    @NonNull
    public final View maskClickable;
    /** The answer's time (answerState.timeAgo). */
    @NonNull
    public final TextView answerTimeAgo;
    /** The answer's picture or sticker (answerState.hasImage, imageUrl, stampId). */
    @NonNull
    public final ImageView answerImage;

    /** The layout variable answerState (set through setAnswerState, which watches it for its like and disagree). */
    protected app.answer2.AnswerDetailState mAnswerState;

    /** The layout variable isOwnQuestion. */
    public boolean isOwnQuestion;

    /** The layout variable isOwnAnswer. */
    public boolean isOwnAnswer;

    /** The layout variable isSameUser. */
    public boolean isSameUser;

    /** The layout variable isTopPercentageUser. */
    public boolean isTopPercentageUser;

    /** The layout variable showOtherReview. */
    public boolean showOtherReview;

    /**
     * Starts at -1, every bit set, so the first executeBindings runs every branch; invalidateAll
     * resets it to 1.
     */
    public long dirtyFlags = -1L;

    /** The answer state's property ids for its like and its disagree, as the detail's like and disagree results notify them. */
    private static final int LIKED = 60;
    private static final int DISAGREED = 22;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public QuestionHolder(View root) {

        this(null, root);

    }


    public QuestionHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 38 slots, index 0 for the root and 1 to 37 for the views, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private QuestionHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, slot 0, which setAnswerState registers the answer
        // state under.
        super(bindingComponent, root, 1);
        this.profileIcon = (ImageView) bindings[1];
        this.answererInfo = (LinearLayout) bindings[2];
        this.answererImage = (ImageView) bindings[3];
        this.nameContainer = (LinearLayout) bindings[4];
        this.userNameButton = (TextView) bindings[5];
        this.mentionButtonContainer = (LinearLayout) bindings[6];
        this.balloon = (BalloonLayout) bindings[7];
        this.contentLayout = (LinearLayout) bindings[8];
        this.answerBodyContainer = (LinearLayout) bindings[9];
        this.answerContent = (TextView) bindings[10];
        this.expandButton = (ImageView) bindings[11];
        this.audioPlayer = (AudioPlayerView) bindings[12];
        this.shimmerVideoViewContainer = (FrameLayout) bindings[13];
        this.videoThumbnail = (ImageView) bindings[14];
        this.videoDuration = (TextView) bindings[15];
        this.translationView = (QuestionDetailTranslationOrTransliterationView) bindings[16];
        this.correctionList = (RecyclerView) bindings[17];
        this.resolvedButton = (RadioButton) bindings[18];
        this.notResolvedButton = (RadioButton) bindings[19];
        this.likeButton = (LikeButton) bindings[20];
        this.disagreeButton = (LikeButton) bindings[21];
        this.cylaVanButton = (LikeButton) bindings[22];
        this.giftButton = (ImageView) bindings[23];
        this.giftView = (SentGiftView) bindings[24];
        this.footerContainer = (LinearLayout) bindings[25];
        this.replyButton = (ImageView) bindings[26];
        this.shareButton = (ImageView) bindings[27];
        this.reportButton = (ImageView) bindings[28];
        this.menuButton = (ImageView) bindings[29];
        this.answerMenuButton = (ImageView) bindings[30];
        this.deleteButton = (ImageView) bindings[31];
        this.feedbackToast = (TextView) bindings[32];
        this.hintView = (FloatingHintView) bindings[33];
        this.maskLayout = (MaskLayout) bindings[34];
        this.maskClickable = (View) bindings[35];
        this.answerTimeAgo = (TextView) bindings[36];
        this.answerImage = (ImageView) bindings[37];
        // Clears the root's previous tag so setRootTag can store this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_question_detail_answer, root, attachToRoot);
    }

    @NonNull
    public static QuestionHolder inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.row_question_detail_answer, null, false);
    }

    /**
     * The view must be the root of a row_question_detail_answer layout so that the 37 ids resolve
     * under it.
     */
    @NonNull
    public static QuestionHolder bind(@NonNull View view) {
        return new QuestionHolder(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setAnswerState(app.answer2.AnswerDetailState answerState) {
        // Moves the listener for local field 0 from the previous state to this one, so
        // onFieldChange only hears the current state. Passing null just removes the listener.
        updateRegistration(0, answerState);
        this.mAnswerState = answerState;
        synchronized (this) {
            // ORs in bit 1 instead of assigning, so pending like or disagree bits survive. It
            // schedules no rebind; the bits wait for the next executeBindings.
            dirtyFlags |= 1L;
        }
    }

    public app.answer2.AnswerDetailState getAnswerState() {
        return mAnswerState;
    }

    public void setIsOwnQuestion(boolean isOwnQuestion) {
        // A plain store that sets no dirty bit; the value takes effect at the next executeBindings
        // run that has bit 1 set.
        this.isOwnQuestion = isOwnQuestion;
    }

    public void setIsOwnAnswer(boolean isOwnAnswer) {
        this.isOwnAnswer = isOwnAnswer;
    }

    public void setIsSameUser(boolean isSameUser) {
        this.isSameUser = isSameUser;
    }

    public void setIsTopPercentageUser(boolean isTopPercentageUser) {
        this.isTopPercentageUser = isTopPercentageUser;
    }

    public void setShowOtherReview(boolean showOtherReview) {
        this.showOtherReview = showOtherReview;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings. Bit 1 alone leaves the like and disagree
        // buttons untouched there.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through their typed setters; every id is refused here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the state under field 0 counts, and only for its like and disagree properties. Any
        // other notification returns false, and returning false schedules no rebind.
        if (localFieldId != 0 || (fieldId != LIKED && fieldId != DISAGREED)) {
            return false;
        }
        synchronized (this) {
            // A LIKED (60) notification sets bit 2 and a DISAGREED (22) one sets bit 4. Both
            // arriving before the next bind give flags 6, and both buttons update.
            dirtyFlags |= fieldId == LIKED ? 2L : 4L;
        }
        // Returning true tells the library to schedule a rebind.
        return true;
    }

    /**
     * The answer state's values: the answerer's name, the time, the audio player only for an answer with audio, the
     * feedback only on the asker's own question, and the answer's picture (or its sticker) only for an answer with one.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears under the lock, so a change that arrives while binding sets fresh
            // bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        app.answer2.AnswerDetailState state = mAnswerState;
        // With no state, the bits are already cleared and are dropped; a later setAnswerState sets
        // bit 1 again.
        if (flags == 0 || state == null) {
            return;
        }
        // A like or a disagree that the server took shows on its button at once.
        if ((flags & 2L) != 0) {
            likeButton.setLiked(state.answer.getLiked());
        }
        if ((flags & 4L) != 0) {
            disagreeButton.setLiked(state.answer.getDisagreed());
        }
        // With flags 2 only the like button changes and the method returns here. With flags 3 the
        // like button changes and the full pass runs. The full pass never sets either LikeButton.
        if ((flags & 1L) == 0) {
            return;
        }
        // The state's answeredUserName wins; only when it is null is the name taken from
        // answeredUser.
        userNameButton.setText(state.answeredUserName != null ? state.answeredUserName : state.answeredUser.getName());
        answerTimeAgo.setText(state.timeAgo);
        audioPlayer.setVisibility(state.hasAudio ? View.VISIBLE : View.GONE);
        // The Helpful / Not helpful feedback is the asker's, on the others' answers.
        answerBodyContainer.setVisibility(isOwnQuestion && !isOwnAnswer ? View.VISIBLE : View.GONE);
        answerImage.setVisibility(state.hasImage ? View.VISIBLE : View.GONE);
        // A null stampId means no sticker. A stampId that is not a whole number is parsed as 0
        // before the lookup.
        sticker.Sticker sticker = state.stampId == null ? null : com.bratetra.alrovio.stickers.StickerManager.get(parseStampId(state.stampId));
        // Cancels any load still headed for this view, so that an image requested for an earlier
        // answer cannot land on this one.
        com.squareup.picasso.Picasso.get().cancelRequest(answerImage);
        // The image URL takes precedence over the sticker. With neither, answerImage keeps the
        // drawable it already had, and only its visibility follows hasImage.
        if (state.imageUrl != null) {
            com.squareup.picasso.Picasso.get().load(state.imageUrl).into(answerImage);
        } else if (sticker != null && sticker.getStickerResId() != null) {
            answerImage.setImageResource(sticker.getStickerResId());
        }
    }

    /**
     * Turns the stored text into a sticker number: "12" gives 12. Text that Integer.parseInt
     * rejects, such as "a3", "" or a value past the int range, gives 0. A null stampId is filtered
     * out before the call.
     */
    private static int parseStampId(String stampId) {
        try {
            return Integer.parseInt(stampId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
