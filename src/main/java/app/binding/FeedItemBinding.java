/*
 * Abstract data-binding holder for a feed or answer item with fifty-two child views and five
 * mutable state fields. The constructor registers one observable local field with ViewDataBinding
 * and copies each view argument, strictly by position, into the field declared in the same order;
 * most parameter names differ from the field that receives them. The constructor leaves the state
 * fields alone, so dataHolder starts null and the four flags start false.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView;
import com.bratetra.alrovio.util.customView.AudioPlayerView;
import com.bratetra.alrovio.util.customView.FeedbackButton;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.LikeButton;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.SentGiftView;
import com.bratetra.alrovio.util.customView.StickerImageView;

import app.questiondetail.AnswerViewState;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FeedItemBinding extends ViewDataBinding {

	/**
	 * Fields follow the constructor's parameter order one to one; adding a view means inserting it
	 * at the matching position in both lists, since arguments are matched by position only.
	 */
	public final ImageView imageView;
	public final SelectableTextView selectableText;
	public final BalloonLayout balloonLayout;
	public final LinearLayout linearLayout;
	/**
	 * avatarImage receives userIcon, while the second CircleImageView, userAvatar, receives
	 * thumbnailView.
	 */
	public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
	public final LinearLayout actionLayout;
	public final StickerImageView stickerImage;
	public final AudioPlayerView audioPlayer;
	public final ImageView thumbnailImage;
	public final FrameLayout frameLayout;
	public final FloatingHintView hintView;
	/**
	 * rootView holds the translationDivider argument, not the root passed to ViewDataBinding; use
	 * getRoot() for the layout root.
	 */
	public final View rootView;
	public final RelativeLayout relativeLayout;
	public final RecyclerView feedRecycler;
	/**
	 * The three LikeButtons are filled from translateButton, replyButton and transTextTranslated,
	 * in field order.
	 */
	public final LikeButton likeButton;
	public final TextView titleText;
	/**
	 * The field subtitleText receives statusSubtitle; the parameter also named subtitleText goes
	 * to counterText instead.
	 */
	public final TextView subtitleText;
	public final ImageView iconImage;
	public final View dividerView;
	public final LikeButton secondLikeButton;
	public final TextView replyText;
	public final FloatingHintView secondHintView;
	public final LinearLayout replyLayout;
	public final SentGiftView giftView;
	public final TextView giftText;
	public final LinearLayout footerLayout;
	public final LikeButton thirdLikeButton;
	public final TextView timeText;
	public final FrameLayout mediaFrame;
	public final TextView mediaText;
	public final FrameLayout mediaFrameTwo;
	public final FrameLayout mediaFrameThree;
	public final ImageView badgeImage;
	public final FrameLayout badgeFrame;
	public final TextView badgeText;
	public final TextView feedbackText;
	public final FeedbackButton feedbackButton;
	public final FeedbackButton feedbackButtonTwo;
	public final TextView counterText;
	public final RelativeLayout bottomLayout;
	public final LinearLayout bottomBar;
	public final ShimmerFrameLayout shimmerOne;
	public final ShimmerFrameLayout shimmerTwo;
	public final TextView statusText;
	public final RelativeLayout statusLayout;
	public final View statusDivider;
	/**
	 * The field translationLayout receives translateBox, while the parameter named
	 * translationLayout goes to relativeLayout.
	 */
	public final LinearLayout translationLayout;
	public final QuestionDetailTranslationOrTransliterationView translationView;
	public final de.hdodenhof.circleimageview.CircleImageView userAvatar;
	public final TextView userNameText;
	public final ImageView flagImage;
	public final TextView flagText;
	/**
	 * Public and non-final; no constructor argument sets it, so it stays null until assigned.
	 */
	public AnswerViewState dataHolder;
	/**
	 * These four flags are not set by the constructor and start false.
	 */
	public boolean isChecked;
	public boolean isHighlighted;
	public boolean isExpanded;
	public boolean isEnabled;

	/**
	 * Fifty-four parameters: the binding component, the root and fifty-two views, each stored
	 * unchanged with no null checks.
	 */
	public FeedItemBinding(DataBindingComponent bindingComponent, View root, ImageView badge, SelectableTextView answerTextView, BalloonLayout balloon, LinearLayout bubbleBalloon, CircleImageView userIcon, LinearLayout welcomedMedia, StickerImageView mediaSticker, AudioPlayerView audioPlayer, ImageView audioIcon, FrameLayout messageMedia, FloatingHintView hintsError, View translationDivider, RelativeLayout translationLayout, RecyclerView translationRecycler, LikeButton translateButton, TextView translationLang, TextView statusSubtitle, ImageView translationIcon, View transDivider2, LikeButton replyButton, TextView replyLang, FloatingHintView hintsError2, LinearLayout replyTranslationBar, SentGiftView hintsTextView, TextView questionDetailTextView, LinearLayout holder, LikeButton transTextTranslated, TextView slotCountDisplay, FrameLayout mediaAttachmentHolder, TextView layoutIndexes, FrameLayout layoutId, FrameLayout frameLayout6, ImageView badgesText, FrameLayout bubbleFrame, TextView recipientText, TextView hide, FeedbackButton toggleFavoriteButton, FeedbackButton translationImageBackground, TextView subtitleText, RelativeLayout layoutStatusRefresh, LinearLayout bodyAndDivider, ShimmerFrameLayout shimmerText, ShimmerFrameLayout shimmerLayout, TextView beforeAdIcon, RelativeLayout statusArea, View divider5, LinearLayout translateBox, QuestionDetailTranslationOrTransliterationView userView, CircleImageView thumbnailView, TextView timeRead, ImageView topRowCity, TextView agreeId) {
		// The 1 reserves one observable local field slot in ViewDataBinding, unlike the zero-field
		// holders in this package.
		super(bindingComponent, root, 1);
		this.imageView = badge;
		this.selectableText = answerTextView;
		this.balloonLayout = balloon;
		this.linearLayout = bubbleBalloon;
		this.avatarImage = userIcon;
		this.actionLayout = welcomedMedia;
		this.stickerImage = mediaSticker;
		this.audioPlayer = audioPlayer;
		this.thumbnailImage = audioIcon;
		this.frameLayout = messageMedia;
		// hintView and secondHintView are filled from hintsError and hintsError2.
		this.hintView = hintsError;
		this.rootView = translationDivider;
		this.relativeLayout = translationLayout;
		this.feedRecycler = translationRecycler;
		this.likeButton = translateButton;
		this.titleText = translationLang;
		this.subtitleText = statusSubtitle;
		this.iconImage = translationIcon;
		this.dividerView = transDivider2;
		this.secondLikeButton = replyButton;
		this.replyText = replyLang;
		this.secondHintView = hintsError2;
		this.replyLayout = replyTranslationBar;
		// giftView and giftText take hintsTextView and questionDetailTextView.
		this.giftView = hintsTextView;
		this.giftText = questionDetailTextView;
		this.footerLayout = holder;
		this.thirdLikeButton = transTextTranslated;
		this.timeText = slotCountDisplay;
		this.mediaFrame = mediaAttachmentHolder;
		this.mediaText = layoutIndexes;
		this.mediaFrameTwo = layoutId;
		this.mediaFrameThree = frameLayout6;
		// badgeImage takes the ImageView argument badgesText; badgeText comes from recipientText.
		this.badgeImage = badgesText;
		this.badgeFrame = bubbleFrame;
		this.badgeText = recipientText;
		this.feedbackText = hide;
		// feedbackButton and feedbackButtonTwo take toggleFavoriteButton and
		// translationImageBackground.
		this.feedbackButton = toggleFavoriteButton;
		this.feedbackButtonTwo = translationImageBackground;
		this.counterText = subtitleText;
		this.bottomLayout = layoutStatusRefresh;
		this.bottomBar = bodyAndDivider;
		// shimmerOne takes shimmerText and shimmerTwo takes shimmerLayout.
		this.shimmerOne = shimmerText;
		this.shimmerTwo = shimmerLayout;
		this.statusText = beforeAdIcon;
		this.statusLayout = statusArea;
		this.statusDivider = divider5;
		this.translationLayout = translateBox;
		this.translationView = userView;
		this.userAvatar = thumbnailView;
		// userNameText receives timeRead; flagImage and flagText receive topRowCity and agreeId.
		this.userNameText = timeRead;
		this.flagImage = topRowCity;
		this.flagText = agreeId;
	}
}
