package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.QuestionEntity;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView;
import com.bratetra.alrovio.util.customView.AudioPlayerView;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.ImageOrVideoView;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.TimeAgoTextView;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public final class QuestionDetailBinding
  extends QuestionDetailItemBinding
{
  /**
   * Filled in the static block with indexes 3 to 59.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * The low bits (mask 3) mark a pass as needed. The values 4 to 128 that executeBindings ORs in
   * live only in its local copy and never reach this field.
   */
  public long mDirtyFlags;

  /** The footer's answer button and the reply button; both open the answer field. */
  public final ImageView answerButton;
  public final ImageView replyButton;

  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared in one locked step. An invalidateAll that arrives after
      // this point sets them again and causes a later pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // The question is read once into a local, so both visibilities come from the same object.
    QuestionEntity question = this.question;
    // None of the values ORed in below (4 to 128) overlaps mask 3, so the later checks against
    // mask 3 give the same answer as this one.
    long changedMask = dirtyFlags & 3L;
    // A hidden view is INVISIBLE, so it still keeps its space in the layout.
    int invisible = View.INVISIBLE;
    // It starts true so that a prioritized question keeps the label hidden; only the hasPrior == 0
    // path can clear it.
    boolean hideTimeAgo = true;
    int timeAgoVisibility = View.VISIBLE;
    int hasPrior;
    int favoriteVisibility;
    // The icon shows only for prioritized questions; the time label is hidden for them
    // and for questions whose creation time is not to be shown.
    if (changedMask != 0L)
    {
      // A null question counts as prior 0. For example, prior 5 gives hasPrior 1, while prior 0, a
      // negative prior or null gives 0.
      if ((question != null ? question.getPrior() : 0L) > 0L) {
        hasPrior = 1;
      } else {
        hasPrior = 0;
      }
      if (changedMask != 0L) {
        // 40 sets bits 8 and 32, and 20 sets bits 4 and 16; of these, only bit 4 is tested below.
        // Prior 0 ORs in 20, so showCreatedAt gets read; prior 5 ORs in 40, so it does not.
        dirtyFlags |= hasPrior != 0 ? 40L : 20L;
      }
      // Favorite icon is visible only when prior is above zero, else INVISIBLE.
      favoriteVisibility = hasPrior != 0 ? View.VISIBLE : View.INVISIBLE;
    }
    else
    {
      // Neither value reaches a view on this path, because the final mask check fails as well.
      favoriteVisibility = View.VISIBLE;
      hasPrior = 0;
    }
    // showCreatedAt is read only when bit 4 was set above, that is, for a question that is not
    // prioritized. A null question gives !false, which is true, so the label is hidden.
    boolean createdAtHidden = (4L & dirtyFlags) != 0L ? !(question != null ? question.getShowCreatedAt() : false) : false;
    long rebindMask = dirtyFlags & 3L;
    if (rebindMask != 0L)
    {
      // For a prioritized question hideTimeAgo stays true whatever createdAtHidden holds.
      // Otherwise the label hides exactly when showCreatedAt is false or the question is null.
      if (hasPrior == 0) {
        hideTimeAgo = createdAtHidden;
      }
      if (rebindMask != 0L) {
        // 128 marks the label hidden and 64 marks it shown; like the bits above, they stay in the
        // local copy.
        dirtyFlags |= hideTimeAgo ? 128L : 64L;
      }
      // For example, prior 0 with showCreatedAt true gives VISIBLE, while prior 3 gives INVISIBLE
      // whatever showCreatedAt says.
      timeAgoVisibility = !hideTimeAgo ? View.VISIBLE : invisible;
    }
    // Views are written only on an invalidated pass; otherwise both views keep their current
    // visibility.
    if ((dirtyFlags & 3L) != 0L)
    {
      this.favoriteIcon.setVisibility(favoriteVisibility);
      this.timeAgoTextView.setVisibility(timeAgoVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
      // 2 falls inside mask 3, so the next executeBindings applies both visibilities, and
      // hasPendingBindings reports true until that pass runs.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int fieldId)
  {
    // No field is observed; within this class, only invalidateAll sets the flags.
    return false;
  }
  /**
   * Every view except the two buttons goes to the superclass, and the buttons are kept here.
   * invalidateAll then runs so that the first pass sets both visibilities.
   */
  public QuestionDetailBinding(DataBindingComponent component, View root, FrameLayout aLittleUnnatural, ImageView arRounded, AudioPlayerView audioPlayer, ImageView bookmark, LinearLayout choiceArea, SelectableTextView content, View dividerClosedQuestion, RelativeLayout footerContainer, TextView icClosedQuestion, TextView icNativeLanguage, TextView icIxbeVo, ImageOrVideoView mediaContainer, ImageView mentionButton, TextView nativeLanguage, FrameLayout natural, FrameLayout notUnderstand, TextView numOfALittleUnnatural, TextView numOfNatural, TextView numOfNotUnderstand, TextView numOfUnnatural, TextView pleaseChoice, ProgressBar progressAnswerLoading, ProgressBar progressVotingALittleUnnatural, ProgressBar progressVotingNatural, ProgressBar progressVotingNotUnderstand, ProgressBar progressVotingUnnatural, TextView questionAbout, BalloonLayout questionDetailContainer, RelativeLayout rootLayout, FrameLayout seePollResults, LinearLayout shareButtonContainer, ImageView shareFacebook, ImageView shareInstagram, ImageView shareOther, ImageView shareTwitter, ImageView shareWechat, ImageView shareWeibo, TextView ixbeVo, SelectableTextView supplement, TextView textClosedQuestion, FloatingHintView ticketHint, ImageView favoriteIcon, TimeAgoTextView timeAgoTextView, QuestionDetailTranslationOrTransliterationView translationLayout, FrameLayout unnatural, CircleImageView userImage, UserNameTextView userName, TextView voteALittleUnnatural, TextView voteNatural, TextView voteNotUnderstand, TextView voteUnnatural, ImageView answerButton, ImageView replyButton) {
    super(component, root, aLittleUnnatural, arRounded, audioPlayer, bookmark, choiceArea, content, dividerClosedQuestion, footerContainer, icClosedQuestion, icNativeLanguage, icIxbeVo, mediaContainer, mentionButton, nativeLanguage, natural, notUnderstand, numOfALittleUnnatural, numOfNatural, numOfNotUnderstand, numOfUnnatural, pleaseChoice, progressAnswerLoading, progressVotingALittleUnnatural, progressVotingNatural, progressVotingNotUnderstand, progressVotingUnnatural, questionAbout, questionDetailContainer, rootLayout, seePollResults, shareButtonContainer, shareFacebook, shareInstagram, shareOther, shareTwitter, shareWechat, shareWeibo, ixbeVo, supplement, textClosedQuestion, ticketHint, favoriteIcon, timeAgoTextView, translationLayout, unnatural, userImage, userName, voteALittleUnnatural, voteNatural, voteNotUnderstand, voteUnnatural);
    this.answerButton = answerButton;
    this.replyButton = replyButton;
    invalidateAll();
  }

  /** The app's mapper form: the views without the answer and reply buttons, found here by id. */
  public QuestionDetailBinding(DataBindingComponent component, View root, FrameLayout aLittleUnnatural, ImageView arRounded, AudioPlayerView audioPlayer, ImageView bookmark, LinearLayout choiceArea, SelectableTextView content, View dividerClosedQuestion, RelativeLayout footerContainer, TextView icClosedQuestion, TextView icNativeLanguage, TextView icIxbeVo, ImageOrVideoView mediaContainer, ImageView mentionButton, TextView nativeLanguage, FrameLayout natural, FrameLayout notUnderstand, TextView numOfALittleUnnatural, TextView numOfNatural, TextView numOfNotUnderstand, TextView numOfUnnatural, TextView pleaseChoice, ProgressBar progressAnswerLoading, ProgressBar progressVotingALittleUnnatural, ProgressBar progressVotingNatural, ProgressBar progressVotingNotUnderstand, ProgressBar progressVotingUnnatural, TextView questionAbout, BalloonLayout questionDetailContainer, RelativeLayout rootLayout, FrameLayout seePollResults, LinearLayout shareButtonContainer, ImageView shareFacebook, ImageView shareInstagram, ImageView shareOther, ImageView shareTwitter, ImageView shareWechat, ImageView shareWeibo, TextView ixbeVo, SelectableTextView supplement, TextView textClosedQuestion, FloatingHintView ticketHint, ImageView favoriteIcon, TimeAgoTextView timeAgoTextView, QuestionDetailTranslationOrTransliterationView translationLayout, FrameLayout unnatural, CircleImageView userImage, UserNameTextView userName, TextView voteALittleUnnatural, TextView voteNatural, TextView voteNotUnderstand, TextView voteUnnatural) {
    // findViewById returns null when root has no view with that id, which leaves that button field
    // null. A found view of another type makes the cast throw ClassCastException.
    this(component, root, aLittleUnnatural, arRounded, audioPlayer, bookmark, choiceArea, content, dividerClosedQuestion, footerContainer, icClosedQuestion, icNativeLanguage, icIxbeVo, mediaContainer, mentionButton, nativeLanguage, natural, notUnderstand, numOfALittleUnnatural, numOfNatural, numOfNotUnderstand, numOfUnnatural, pleaseChoice, progressAnswerLoading, progressVotingALittleUnnatural, progressVotingNatural, progressVotingNotUnderstand, progressVotingUnnatural, questionAbout, questionDetailContainer, rootLayout, seePollResults, shareButtonContainer, shareFacebook, shareInstagram, shareOther, shareTwitter, shareWechat, shareWeibo, ixbeVo, supplement, textClosedQuestion, ticketHint, favoriteIcon, timeAgoTextView, translationLayout, unnatural, userImage, userName, voteALittleUnnatural, voteNatural, voteNotUnderstand, voteUnnatural, (ImageView) root.findViewById(R.id.answer_button), (ImageView) root.findViewById(R.id.reply_button));
  }
  static {
    // Each id gets a distinct slot from 3 to 59. answer_button and reply_button take the last two,
    // 58 and 59, and the filter below relies on that.
    sViewsWithIds.put(R.id.root, 3);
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
    sViewsWithIds.put(R.id.translation_layout, 17);
    sViewsWithIds.put(R.id.supplement, 18);
    sViewsWithIds.put(R.id.audio_player, 19);
    sViewsWithIds.put(R.id.media_container, 20);
    sViewsWithIds.put(R.id.choice_area, 21);
    sViewsWithIds.put(R.id.pleaseChoice, 22);
    sViewsWithIds.put(R.id.natural, 23);
    sViewsWithIds.put(R.id.num_of_natural, 24);
    sViewsWithIds.put(R.id.questions_show_choice_keyword_natural, 25);
    sViewsWithIds.put(R.id.vote_natural, 26);
    sViewsWithIds.put(R.id.progress_voting_natural, 27);
    sViewsWithIds.put(R.id.a_little_unnatural, 28);
    sViewsWithIds.put(R.id.num_of_a_little_unnatural, 29);
    sViewsWithIds.put(R.id.questions_show_choice_keyword_a_little_unnatural, 30);
    sViewsWithIds.put(R.id.vote_a_little_unnatural, 31);
    sViewsWithIds.put(R.id.progress_voting_a_little_unnatural, 32);
    sViewsWithIds.put(R.id.unnatural, 33);
    sViewsWithIds.put(R.id.num_of_unnatural, 34);
    sViewsWithIds.put(R.id.questions_show_choice_keyword_unnatural, 35);
    sViewsWithIds.put(R.id.vote_unnatural, 36);
    sViewsWithIds.put(R.id.progress_voting_unnatural, 37);
    sViewsWithIds.put(R.id.not_understand, 38);
    sViewsWithIds.put(R.id.num_of_not_understand, 39);
    sViewsWithIds.put(R.id.questions_show_choice_keyword_not_understand, 40);
    sViewsWithIds.put(R.id.vote_not_understand, 41);
    sViewsWithIds.put(R.id.progress_voting_not_understand, 42);
    sViewsWithIds.put(R.id.see_poll_results, 43);
    sViewsWithIds.put(R.id.image_poll_results, 44);
    sViewsWithIds.put(R.id.footer_container, 45);
    sViewsWithIds.put(R.id.mention_button, 46);
    sViewsWithIds.put(R.id.bookmark, 47);
    sViewsWithIds.put(R.id.ar_rounded, 48);
    sViewsWithIds.put(R.id.ticket_hint, 49);
    sViewsWithIds.put(R.id.share_button_container, 50);
    sViewsWithIds.put(R.id.share_facebook, 51);
    sViewsWithIds.put(R.id.share_twitter, 52);
    sViewsWithIds.put(R.id.share_instagram, 53);
    sViewsWithIds.put(R.id.share_wechat, 54);
    sViewsWithIds.put(R.id.share_weibo, 55);
    sViewsWithIds.put(R.id.share_other, 56);
    sViewsWithIds.put(R.id.progress_answer_loading, 57);
    sViewsWithIds.put(R.id.answer_button, 58);
    sViewsWithIds.put(R.id.reply_button, 59);
  }

  /**
   * The table for the app's mapper (58 slots): the same ids without the answer and reply
   * buttons (slots 58 and 59), which that mapper does not map; its constructor finds them by id.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // This block must stay below the one that fills sViewsWithIds: static initializers run in file
    // order, so placed earlier it would copy an empty table. The filter keeps slots 3 to 57 (55
    // ids) and drops 58 and 59.
    for (int i = 0; i < sViewsWithIds.size(); i++) {
      if (sViewsWithIds.valueAt(i) < 58) {
        viewsWithIds.put(sViewsWithIds.keyAt(i), sViewsWithIds.valueAt(i));
      }
    }
  }

    /**
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
