/*
 * Abstract binding that holds every view of a question detail item under two sets of names. The
 * constructor receives 51 views by position, stores each in a descriptive field, then stores 49 of
 * the same objects again in fields named after layout ids, so both names reach one view. It
 * registers no local fields, and the question field starts null and is not touched here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.data.entity.QuestionEntity;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView;
import com.bratetra.alrovio.util.customView.AudioPlayerView;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.ImageOrVideoView;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.TimeAgoTextView;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class QuestionDetailItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until some caller assigns it.
     */
    public QuestionEntity question;
    /**
     * Each descriptive field is final and set once from the constructor parameter of the same
     * name.
     */
    public final FrameLayout avatarContainer;
    public final ImageView headerImageView;
    public final AudioPlayerView audioPlayerView;
    public final ImageView iconImage;
    public final LinearLayout audioContainer;
    public final SelectableTextView questionTextView;
    public final View dividerView;
    public final RelativeLayout balloonContainer;
    public final TextView answerCountTextView;
    public final TextView correctionCountTextView;
    public final TextView countLabelTextView;
    public final ImageOrVideoView imageOrVideoView;
    public final ImageView loadMoreButton;
    public final TextView countTextView;
    public final FrameLayout balloonFrame;
    public final FrameLayout collapsedFrame;
    public final TextView detailTextView;
    public final TextView flagTextView;
    public final TextView likeCountTextView;
    public final TextView messageTextView;
    public final TextView nameLabel;
    /**
     * These five ProgressBars share a type, so what each one is rests solely on constructor
     * position: progressBar, loadingProgressBar, pendingProgressBar, sendingProgressBar,
     * updatingProgressBar.
     */
    public final ProgressBar progressBar;
    public final ProgressBar loadingProgressBar;
    public final ProgressBar pendingProgressBar;
    public final ProgressBar sendingProgressBar;
    public final ProgressBar updatingProgressBar;
    public final TextView nameTextView;
    public final BalloonLayout balloonLayout;
    public final RelativeLayout headerLayout;
    public final FrameLayout infoFrame;
    public final LinearLayout infoContainer;
    public final ImageView mediaIcon;
    public final ImageView reactionIcon;
    public final ImageView savedIcon;
    public final ImageView thumbnailImage;
    public final ImageView bookmarkIcon;
    public final ImageView menuIcon;
    public final TextView scoreTextView;
    public final SelectableTextView bodyTextView;
    public final TextView shareCountTextView;
    public final FloatingHintView floatingHintView;
    /**
     * favoriteIcon and the next field, timeAgoTextView, are the only two views with no second name
     * below.
     */
    public final ImageView favoriteIcon;
    public final TimeAgoTextView timeAgoTextView;
    public final QuestionDetailTranslationOrTransliterationView translationOrTransliterationView;
    public final FrameLayout translationFrame;
    public final CircleImageView userIconImageView;
    public final UserNameTextView userNameTextView;
    public final TextView timestampTextView;
    public final TextView titleLabel;
    public final TextView titleTextView;
    public final TextView viewCountTextView;

    // The same views under the layout's id names, as the question detail screens read them.
    public final FrameLayout aLittleUnnatural;
    /**
     * Each alias is final and points at the same object as a descriptive field, so a change made
     * through one name, such as setVisibility, shows through the other.
     */
    public final ImageView arRounded;
    public final AudioPlayerView audioPlayer;
    public final ImageView bookmark;
    public final LinearLayout choiceArea;
    public final SelectableTextView content;
    public final View dividerClosedQuestion;
    public final RelativeLayout footerContainer;
    public final TextView icClosedQuestion;
    public final TextView icNativeLanguage;
    public final TextView icIxbeVo;
    public final ImageOrVideoView mediaContainer;
    public final ImageView mentionButton;
    public final TextView nativeLanguage;
    public final FrameLayout natural;
    public final FrameLayout notUnderstand;
    public final TextView numOfALittleUnnatural;
    public final TextView numOfNatural;
    public final TextView numOfNotUnderstand;
    public final TextView numOfUnnatural;
    public final TextView pleaseChoice;
    public final ProgressBar progressAnswerLoading;
    public final ProgressBar progressVotingALittleUnnatural;
    public final ProgressBar progressVotingNatural;
    public final ProgressBar progressVotingNotUnderstand;
    public final ProgressBar progressVotingUnnatural;
    public final TextView questionAbout;
    public final BalloonLayout questionDetailContainer;
    public final RelativeLayout rootLayout;
    public final FrameLayout seePollResults;
    public final LinearLayout shareButtonContainer;
    public final ImageView shareFacebook;
    public final ImageView shareInstagram;
    public final ImageView shareOther;
    public final ImageView shareTwitter;
    public final ImageView shareWechat;
    public final ImageView shareWeibo;
    public final TextView ixbeVo;
    public final SelectableTextView supplement;
    public final TextView textClosedQuestion;
    public final FloatingHintView ticketHint;
    public final QuestionDetailTranslationOrTransliterationView translationLayout;
    public final FrameLayout unnatural;
    public final CircleImageView userImage;
    public final UserNameTextView userName;
    public final TextView voteALittleUnnatural;
    public final TextView voteNatural;
    public final TextView voteNotUnderstand;
    public final TextView voteUnnatural;

    /**
     * Parameters are positional and many share a type: 16 are TextView, 10 ImageView and 5
     * FrameLayout, so swapping two of one type compiles yet wires both the descriptive and the
     * alias name to the wrong view.
     */
    public QuestionDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, FrameLayout avatarContainer,
                                     ImageView headerImageView, AudioPlayerView audioPlayerView, ImageView iconImage,
                                     LinearLayout audioContainer, SelectableTextView questionTextView, View dividerView,
                                     RelativeLayout balloonContainer, TextView answerCountTextView,
                                     TextView correctionCountTextView, TextView countLabelTextView,
                                     ImageOrVideoView imageOrVideoView, ImageView loadMoreButton, TextView countTextView,
                                     FrameLayout balloonFrame, FrameLayout collapsedFrame, TextView detailTextView,
                                     TextView flagTextView, TextView likeCountTextView, TextView messageTextView,
                                     TextView nameLabel, ProgressBar progressBar, ProgressBar loadingProgressBar,
                                     ProgressBar pendingProgressBar, ProgressBar sendingProgressBar,
                                     ProgressBar updatingProgressBar, TextView nameTextView, BalloonLayout balloonLayout,
                                     RelativeLayout headerLayout, FrameLayout infoFrame, LinearLayout infoContainer,
                                     ImageView mediaIcon, ImageView reactionIcon, ImageView savedIcon,
                                     ImageView thumbnailImage, ImageView bookmarkIcon, ImageView menuIcon,
                                     TextView scoreTextView, SelectableTextView bodyTextView, TextView shareCountTextView,
                                     FloatingHintView floatingHintView, ImageView favoriteIcon,
                                     TimeAgoTextView timeAgoTextView,
                                     QuestionDetailTranslationOrTransliterationView translationOrTransliterationView,
                                     FrameLayout translationFrame, CircleImageView userIconImageView,
                                     UserNameTextView userNameTextView, TextView timestampTextView, TextView titleLabel,
                                     TextView titleTextView, TextView viewCountTextView) {
        // Zero local fields: this base observes nothing itself.
        super(bindingComponent, rootView, 0);
        // First pass: the descriptive fields, in parameter order.
        this.avatarContainer = avatarContainer;
        this.headerImageView = headerImageView;
        this.audioPlayerView = audioPlayerView;
        this.iconImage = iconImage;
        this.audioContainer = audioContainer;
        this.questionTextView = questionTextView;
        this.dividerView = dividerView;
        this.balloonContainer = balloonContainer;
        this.answerCountTextView = answerCountTextView;
        this.correctionCountTextView = correctionCountTextView;
        this.countLabelTextView = countLabelTextView;
        this.imageOrVideoView = imageOrVideoView;
        this.loadMoreButton = loadMoreButton;
        this.countTextView = countTextView;
        this.balloonFrame = balloonFrame;
        this.collapsedFrame = collapsedFrame;
        this.detailTextView = detailTextView;
        this.flagTextView = flagTextView;
        this.likeCountTextView = likeCountTextView;
        this.messageTextView = messageTextView;
        this.nameLabel = nameLabel;
        this.progressBar = progressBar;
        this.loadingProgressBar = loadingProgressBar;
        this.pendingProgressBar = pendingProgressBar;
        this.sendingProgressBar = sendingProgressBar;
        this.updatingProgressBar = updatingProgressBar;
        this.nameTextView = nameTextView;
        this.balloonLayout = balloonLayout;
        this.headerLayout = headerLayout;
        this.infoFrame = infoFrame;
        this.infoContainer = infoContainer;
        this.mediaIcon = mediaIcon;
        this.reactionIcon = reactionIcon;
        this.savedIcon = savedIcon;
        this.thumbnailImage = thumbnailImage;
        this.bookmarkIcon = bookmarkIcon;
        this.menuIcon = menuIcon;
        this.scoreTextView = scoreTextView;
        this.bodyTextView = bodyTextView;
        this.shareCountTextView = shareCountTextView;
        this.floatingHintView = floatingHintView;
        this.favoriteIcon = favoriteIcon;
        this.timeAgoTextView = timeAgoTextView;
        this.translationOrTransliterationView = translationOrTransliterationView;
        this.translationFrame = translationFrame;
        this.userIconImageView = userIconImageView;
        this.userNameTextView = userNameTextView;
        this.timestampTextView = timestampTextView;
        this.titleLabel = titleLabel;
        this.titleTextView = titleTextView;
        this.viewCountTextView = viewCountTextView;
        // Second pass starts: aLittleUnnatural shares avatarContainer's FrameLayout, and further
        // down natural, notUnderstand, seePollResults and unnatural share balloonFrame,
        // collapsedFrame, infoFrame and translationFrame.
        this.aLittleUnnatural = avatarContainer;
        // arRounded, bookmark and mentionButton below are the ImageViews passed as
        // headerImageView, iconImage and loadMoreButton.
        this.arRounded = headerImageView;
        // audioPlayer is the only AudioPlayerView, so it cannot be confused with another
        // parameter.
        this.audioPlayer = audioPlayerView;
        this.bookmark = iconImage;
        // choiceArea is the LinearLayout passed as audioContainer; shareButtonContainer further
        // down is the other one, infoContainer.
        this.choiceArea = audioContainer;
        // content and supplement are the two SelectableTextViews, questionTextView and
        // bodyTextView.
        this.content = questionTextView;
        // dividerClosedQuestion is the single plain View parameter, dividerView.
        this.dividerClosedQuestion = dividerView;
        // footerContainer and rootLayout are the two RelativeLayouts, balloonContainer and
        // headerLayout.
        this.footerContainer = balloonContainer;
        // icClosedQuestion, icNativeLanguage, icIxbeVo and nativeLanguage take the TextViews
        // answerCountTextView, correctionCountTextView, countLabelTextView and countTextView in
        // that order.
        this.icClosedQuestion = answerCountTextView;
        this.icNativeLanguage = correctionCountTextView;
        this.icIxbeVo = countLabelTextView;
        // mediaContainer is the only ImageOrVideoView.
        this.mediaContainer = imageOrVideoView;
        this.mentionButton = loadMoreButton;
        this.nativeLanguage = countTextView;
        this.natural = balloonFrame;
        this.notUnderstand = collapsedFrame;
        // The four numOf counters take detailTextView, flagTextView, likeCountTextView and
        // messageTextView in that order.
        this.numOfALittleUnnatural = detailTextView;
        this.numOfNatural = flagTextView;
        this.numOfNotUnderstand = likeCountTextView;
        this.numOfUnnatural = messageTextView;
        // pleaseChoice is the TextView passed as nameLabel.
        this.pleaseChoice = nameLabel;
        // progressAnswerLoading is progressBar, and the four progressVoting bars are
        // loadingProgressBar through updatingProgressBar in declaration order, so moving one
        // ProgressBar parameter shifts which vote its alias refers to.
        this.progressAnswerLoading = progressBar;
        this.progressVotingALittleUnnatural = loadingProgressBar;
        this.progressVotingNatural = pendingProgressBar;
        this.progressVotingNotUnderstand = sendingProgressBar;
        this.progressVotingUnnatural = updatingProgressBar;
        // questionAbout takes nameTextView, and questionDetailContainer takes the BalloonLayout,
        // the only view of that type.
        this.questionAbout = nameTextView;
        this.questionDetailContainer = balloonLayout;
        this.rootLayout = headerLayout;
        this.seePollResults = infoFrame;
        this.shareButtonContainer = infoContainer;
        // The six share icons take mediaIcon, reactionIcon, savedIcon, thumbnailImage,
        // bookmarkIcon and menuIcon in that order; shareWeibo, for example, is menuIcon.
        this.shareFacebook = mediaIcon;
        this.shareInstagram = reactionIcon;
        this.shareOther = savedIcon;
        this.shareTwitter = thumbnailImage;
        this.shareWechat = bookmarkIcon;
        this.shareWeibo = menuIcon;
        // ixbeVo is scoreTextView, and textClosedQuestion two lines down is shareCountTextView.
        this.ixbeVo = scoreTextView;
        this.supplement = bodyTextView;
        this.textClosedQuestion = shareCountTextView;
        // ticketHint, translationLayout, userImage and userName each alias the only parameter of
        // their custom type.
        this.ticketHint = floatingHintView;
        this.translationLayout = translationOrTransliterationView;
        this.unnatural = translationFrame;
        this.userImage = userIconImageView;
        this.userName = userNameTextView;
        // The four vote labels take timestampTextView, titleLabel, titleTextView and
        // viewCountTextView, the last four TextView parameters.
        this.voteALittleUnnatural = timestampTextView;
        this.voteNatural = titleLabel;
        this.voteNotUnderstand = titleTextView;
        this.voteUnnatural = viewCountTextView;
    }
}
