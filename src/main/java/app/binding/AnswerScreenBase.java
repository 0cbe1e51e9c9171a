/*
 * Holds, as final public fields, every view of an answer screen plus two nested bindings, so
 * subclasses and callers can reach them without lookups. The constructor only stores what it is
 * handed; it finds, inflates and checks nothing, so a null argument stays null in its field. It
 * passes 2 as the base class's local field count, matching the two nested bindings it keeps.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.Tooltip;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView;
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public abstract class AnswerScreenBase extends androidx.databinding.ViewDataBinding {
    public final ImageView backIcon;
    public final Tooltip tooltip;
    public final ImageButton closeButton;
    public final TextView titleText;
    /**
     * One of the two nested bindings rather than a view; it is received near the end of the
     * constructor's parameters, not where it is declared here.
     */
    public final AbstractAudioThumbnailBinding answerState;
    public final TextView subtitleText;
    public final FrameLayout headerContainer;
    public final RecyclerView answerList;
    public final RelativeLayout emptyState;
    public final LinearLayout bottomBar;
    /**
     * The second nested binding; it is the last constructor argument.
     */
    public final CounterControlBinding actionListener;
    public final FrameLayout loadingContainer;
    public final ImageView avatarImage;
    public final ImageView flagImage;
    public final RelativeLayout postContainer;
    public final DynamicalAnswerEditText answerEditor;
    public final View dividerTop;
    public final FloatingAnswerHintView hintView;
    public final View dividerBottom;
    public final FrameLayout hintContainer;
    public final FrameLayout attachmentContainer;
    public final RecyclerView suggestionList;
    public final ImageView sendIcon;
    public final RelativeLayout sendContainer;
    public final FrameLayout provideContainer;
    public final FloatingProvideAnswerView provideView;
    public final RelativeLayout toolbarContainer;
    public final ImageButton photoButton;
    public final ImageButton stickerButton;
    /**
     * photoButton through moreButton are six ImageButtons received in this same order.
     */
    public final ImageButton micButton;
    public final ImageButton emojiButton;
    public final ImageButton linkButton;
    public final ImageButton moreButton;
    public final RelativeLayout footerContainer;
    public final RecyclerView commentList;
    public final AlroVioSwipeRefreshLayout refreshLayout;
    public final ImageView scrollTopIcon;

    /**
     * The parameters follow a different order than the fields: hintView comes after
     * attachmentContainer, and answerState and actionListener come last. A caller must follow this
     * signature, not the declaration list. Neighbouring parameters of one type, such as the six
     * ImageButtons, swap without a compile error if misordered.
     */
    public AnswerScreenBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView backIcon, Tooltip tooltip, ImageButton closeButton, TextView titleText, TextView subtitleText, FrameLayout headerContainer, RecyclerView answerList, RelativeLayout emptyState, LinearLayout bottomBar, FrameLayout loadingContainer, ImageView avatarImage, ImageView flagImage, RelativeLayout postContainer, DynamicalAnswerEditText answerEditor, View dividerTop, View dividerBottom, FrameLayout hintContainer, FrameLayout attachmentContainer, FloatingAnswerHintView hintView, RecyclerView suggestionList, ImageView sendIcon, RelativeLayout sendContainer, FrameLayout provideContainer, FloatingProvideAnswerView provideView, RelativeLayout toolbarContainer, ImageButton photoButton, ImageButton stickerButton, ImageButton micButton, ImageButton emojiButton, ImageButton linkButton, ImageButton moreButton, RelativeLayout footerContainer, RecyclerView commentList, AlroVioSwipeRefreshLayout refreshLayout, ImageView scrollTopIcon, AbstractAudioThumbnailBinding answerState, CounterControlBinding actionListener) {
        // The 2 is ViewDataBinding's local field count; the bases here with only views pass 0, and
        // those holding one nested binding pass 1.
        super(dataBindingComponent, view, 2);
        this.backIcon = backIcon;
        this.tooltip = tooltip;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerContainer = headerContainer;
        this.answerList = answerList;
        this.emptyState = emptyState;
        this.bottomBar = bottomBar;
        this.loadingContainer = loadingContainer;
        this.avatarImage = avatarImage;
        this.flagImage = flagImage;
        this.postContainer = postContainer;
        this.answerEditor = answerEditor;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.hintContainer = hintContainer;
        this.attachmentContainer = attachmentContainer;
        // Received after attachmentContainer but declared before dividerBottom; the order of these
        // assignments does not matter, as each field is set exactly once.
        this.hintView = hintView;
        this.suggestionList = suggestionList;
        this.sendIcon = sendIcon;
        this.sendContainer = sendContainer;
        this.provideContainer = provideContainer;
        this.provideView = provideView;
        this.toolbarContainer = toolbarContainer;
        this.photoButton = photoButton;
        this.stickerButton = stickerButton;
        this.micButton = micButton;
        this.emojiButton = emojiButton;
        this.linkButton = linkButton;
        this.moreButton = moreButton;
        this.footerContainer = footerContainer;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.scrollTopIcon = scrollTopIcon;
        this.answerState = answerState;
        this.actionListener = actionListener;
    }
}
