/*
 * Abstract binding base for a question list item. The constructor stores 43 views and nested
 * bindings in public final fields, and subclasses implement three abstract setters to supply a
 * question, a translated question and a title. The view arguments arrive in two runs that repeat
 * the same sequence of types, from a FrameLayout through a CircleImageView, so ordering mistakes
 * between the runs still compile. The four nested binding fields match the four observed-field
 * slots reserved in ViewDataBinding.
 */
package app.binding;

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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class QuestionItemBinding4 extends androidx.databinding.ViewDataBinding {

    /**
     * This is separate from the binding root: the constructor's first View goes to ViewDataBinding
     * and the second is stored here.
     */
    public final View rootView;

    public final TextView titleText;

    public final FrameLayout frameContainer;

    /**
     * userBinding and secondUserBinding share the PointsBinding type; the earlier argument fills
     * userBinding.
     */
    public final PointsBinding userBinding;

    public final ImageView iconImage;

    public final ImageView iconBadge;

    public final BalloonLayout balloon;

    public final TextView timeText;

    public final RelativeLayout headerLayout;

    /**
     * headerBinding and replyBinding share QuestionUserBinding; the earlier argument fills
     * headerBinding.
     */
    public final QuestionUserBinding headerBinding;

    public final TextView subtitleText;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final TextView countText;

    public final RoundedBgTextView excerptText;

    public final ImageView flagImage;

    public final RelativeLayout footerLayout;

    /**
     * questionText and translatedQuestionText share a type; the earlier argument becomes
     * questionText.
     */
    public final QuestionWithTemplateTextView questionText;

    public final TextView dateText;

    public final CircleImageView avatarImage;

    public final ImageView thumbnailImage;

    public final TextView nameText;

    public final FrameLayout contentFrame;

    public final PointsBinding secondUserBinding;

    public final ImageView statusImage;

    public final ImageView actionImage;

    public final BalloonLayout secondBalloon;

    public final TextView replyText;

    public final RelativeLayout replyLayout;

    public final QuestionUserBinding replyBinding;

    public final TextView replyCountText;

    public final LinearLayout bottomLeftLayout;

    public final LinearLayout bottomRightLayout;

    public final TextView bottomText;

    public final RoundedBgTextView translationText;

    public final ImageView audioIcon;

    public final RelativeLayout audioLayout;

    public final QuestionWithTemplateTextView translatedQuestionText;

    public final TextView correctionCountText;

    public final CircleImageView userAvatar;

    public final LinearLayout footerContainer;

    public final ImageView footerIcon;

    public final TextView footerText;

    /**
     * Starts null; setQuestion is abstract here, so whether it writes this field depends on the
     * subclass.
     */
    public QuestionEntity question;

    /**
     * Starts null like question and is paired with the abstract setTranslatedQuestion.
     */
    public QuestionEntity translatedQuestion;

    /**
     * As a boxed Boolean it can hold null, its initial value, besides true and false; no abstract
     * setter is declared for it, unlike question, translatedQuestion and title.
     */
    public Boolean isSelected;

    /**
     * Boxed Integer that is null until assigned; unboxing it while null throws
     * NullPointerException.
     */
    public Integer position;

    /**
     * Starts null; setTitle is its declared setter, while subtitle has none.
     */
    public String title;

    public String subtitle;

    /**
     * After the root view, the arguments map one-to-one to the fields in declaration order, so a
     * new view must be added to the parameter list and to the assignments at the same position.
     */
    public QuestionItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, View view2, TextView textView, FrameLayout frameLayout, PointsBinding pointsBinding, ImageView imageView, ImageView imageView2, BalloonLayout balloonLayout, TextView textView2, RelativeLayout relativeLayout, QuestionUserBinding questionUserBinding, TextView textView3, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView4, RoundedBgTextView roundedBgTextView, ImageView imageView3, RelativeLayout relativeLayout2, QuestionWithTemplateTextView questionWithTemplateTextView, TextView textView5, CircleImageView circleImageView, ImageView imageView4, TextView textView6, FrameLayout frameLayout2, PointsBinding pointsBinding2, ImageView imageView5, ImageView imageView6, BalloonLayout balloonLayout2, TextView textView7, RelativeLayout relativeLayout3, QuestionUserBinding questionUserBinding2, TextView textView8, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView9, RoundedBgTextView roundedBgTextView2, ImageView imageView7, RelativeLayout relativeLayout4, QuestionWithTemplateTextView questionWithTemplateTextView2, TextView textView10, CircleImageView circleImageView2, LinearLayout linearLayout5, ImageView imageView8, TextView textView11) {
        // Four slots, equal to the four nested binding fields: two PointsBinding and two
        // QuestionUserBinding.
        super(bindingComponent, view, 4);
        this.rootView = view2;
        this.titleText = textView;
        this.frameContainer = frameLayout;
        this.userBinding = pointsBinding;
        this.iconImage = imageView;
        this.iconBadge = imageView2;
        this.balloon = balloonLayout;
        this.timeText = textView2;
        this.headerLayout = relativeLayout;
        this.headerBinding = questionUserBinding;
        this.subtitleText = textView3;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
        this.countText = textView4;
        this.excerptText = roundedBgTextView;
        this.flagImage = imageView3;
        this.footerLayout = relativeLayout2;
        this.questionText = questionWithTemplateTextView;
        this.dateText = textView5;
        this.avatarImage = circleImageView;
        this.thumbnailImage = imageView4;
        this.nameText = textView6;
        this.contentFrame = frameLayout2;
        this.secondUserBinding = pointsBinding2;
        this.statusImage = imageView5;
        this.actionImage = imageView6;
        this.secondBalloon = balloonLayout2;
        this.replyText = textView7;
        this.replyLayout = relativeLayout3;
        this.replyBinding = questionUserBinding2;
        this.replyCountText = textView8;
        this.bottomLeftLayout = linearLayout3;
        this.bottomRightLayout = linearLayout4;
        this.bottomText = textView9;
        this.translationText = roundedBgTextView2;
        this.audioIcon = imageView7;
        this.audioLayout = relativeLayout4;
        this.translatedQuestionText = questionWithTemplateTextView2;
        this.correctionCountText = textView10;
        this.userAvatar = circleImageView2;
        this.footerContainer = linearLayout5;
        this.footerIcon = imageView8;
        this.footerText = textView11;
    }

    /**
     * Implemented by subclasses; this class states nothing about accepting null.
     */
    public abstract void setQuestion(QuestionEntity questionEntity);

    public abstract void setTranslatedQuestion(QuestionEntity questionEntity);

    public abstract void setTitle(String str);
}
