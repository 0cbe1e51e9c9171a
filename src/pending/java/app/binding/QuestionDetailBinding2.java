/*
 * Holds the views of a question detail screen: title, subtitle, detail, count and time text,
 * several images and avatars, left and right containers, a balloon layout, a templated question
 * text view, a rounded-background text view and two nested included bindings. It also carries
 * three variables, a string, a question entity and a Boolean, and declares bindQuestion and
 * bindTitle for subclasses to implement. The base class is given two observed local field slots.
 */
package app.binding;

import databinding.IncludedHeaderBinding;
import databinding.IncludedUserBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.data.entity.QuestionEntity;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.util.customView.QuestionWithTemplateTextView;
import com.bratetra.alrovio.util.customView.textspan.RoundedBgTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class QuestionDetailBinding2 extends ViewDataBinding {
	public final TextView textTitle;
	public final FrameLayout frame;
	public final IncludedUserBinding toolbarPart;
	public final ImageView questionIcon;
	public final ImageView avatarImage;
	public final BalloonLayout balloonLayout;
	public final TextView subtitleText;
	public final RelativeLayout relativeRoot;
	public final IncludedHeaderBinding footerPart;
	public final TextView detailText;
	public final LinearLayout leftContainer;
	public final LinearLayout rightContainer;
	public final TextView countText;
	public final RoundedBgTextView roundedText;
	public final ImageView arrowImage;
	public final QuestionWithTemplateTextView templateText;
	public final TextView timeText;
	public final CircleImageView userAvatar;
	public final ImageView badgeImage;
	/**
	 * The three fields from here on are plain public fields with no setter logic in this class, so
	 * assigning one does not schedule a rebind by itself.
	 */
	public String self;
	public QuestionEntity question;
	/**
	 * Boxed Boolean, so it is null until assigned.
	 */
	public Boolean enabled;
	/**
	 * Nineteen view arguments follow the root and are assigned in order. Several share a type
	 * (ImageView, TextView, LinearLayout), so swapping two still compiles and silently mislabels
	 * fields.
	 */
	public QuestionDetailBinding2(final DataBindingComponent bindingComponent, final View root, final TextView textTitle, final FrameLayout frame, final IncludedUserBinding toolbarPart, final ImageView questionIcon, final ImageView avatarImage, final BalloonLayout balloonLayout, final TextView subtitleText, final RelativeLayout relativeRoot, final IncludedHeaderBinding footerPart, final TextView detailText, final LinearLayout leftContainer, final LinearLayout rightContainer, final TextView countText, final RoundedBgTextView roundedText, final ImageView arrowImage, final QuestionWithTemplateTextView templateText, final TextView timeText, final CircleImageView userAvatar, final ImageView badgeImage) {
		super(bindingComponent, root, 2);
		this.textTitle = textTitle;
		this.frame = frame;
		this.toolbarPart = toolbarPart;
		this.questionIcon = questionIcon;
		this.avatarImage = avatarImage;
		this.balloonLayout = balloonLayout;
		this.subtitleText = subtitleText;
		this.relativeRoot = relativeRoot;
		this.footerPart = footerPart;
		this.detailText = detailText;
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
		this.countText = countText;
		this.roundedText = roundedText;
		this.arrowImage = arrowImage;
		this.templateText = templateText;
		this.timeText = timeText;
		this.userAvatar = userAvatar;
		this.badgeImage = badgeImage;
	}

	/**
	 * Subclasses supply how a question entity is applied; nothing in this class links the argument
	 * to the question field.
	 */
	public abstract void bindQuestion(final QuestionEntity p0);

	public abstract void bindTitle(final String p0);
}
