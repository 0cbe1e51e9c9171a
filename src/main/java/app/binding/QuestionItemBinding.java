/*
 * Base binding for a question item that exposes nineteen views and two nested bindings,
 * userBinding and statusBinding, as public final fields. It also has five public variables that
 * hold the data a caller binds to the item. The constructor only stores its arguments; nothing
 * here reads the variables or updates the views.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionItemBinding extends ViewDataBinding {

    public final TextView bodyText;
    public final BalloonLayout balloonLayout;
    public final View dividerView;
    public final ImageView badgeImage;
    public final ImageView avatarImage;
    public final PointsBinding userBinding;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final ImageView flagImage;
    public final TextView timeText;
    public final TextView dateText;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView countText;

    public final QuestionUserBinding statusBinding;
    public final RelativeLayout headerLayout;

    public final QuestionWithTemplateTextView templateTextView;

    public final CircleImageView userAvatarView;
    public final ImageView reactionImage;

    public final RoundedBgTextView tagTextView;
    public final View footerDivider;

    /**
     * These variables are not set in the constructor, so each stays null until a caller assigns
     * it; unboxing one of the Boolean ones while it is null throws NullPointerException.
     */
    public Boolean isLiked;
    public String questionText;
    public Boolean isSelected;
    public QuestionEntity questionEntity;
    public Boolean isPrivate;

    public QuestionItemBinding(DataBindingComponent bindingComponent, View view, TextView textView, FrameLayout frameLayout, PointsBinding pointsBinding, ImageView imageView, ImageView imageView2, View view2, BalloonLayout balloonLayout, TextView textView2, RelativeLayout relativeLayout, QuestionUserBinding questionUserBinding, TextView textView3, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView4, RoundedBgTextView roundedBgTextView, ImageView imageView3, QuestionWithTemplateTextView questionWithTemplateTextView, TextView textView5, View view3, CircleImageView circleImageView, ImageView imageView4) {
        // Two observed local fields are registered, the same number as the nested bindings this
        // class keeps.
        super(bindingComponent, view, 2);

        // All 21 arguments after view are stored once each, but in an order unlike the parameter
        // list. For instance, the first through fifth TextViews become titleText, bodyText,
        // timeText, countText and dateText, and the three Views are the root, dividerView and
        // footerDivider.
        this.headerLayout = relativeLayout;
        this.titleText = textView;
        this.templateTextView = questionWithTemplateTextView;
        this.bodyText = textView2;
        this.countText = textView4;
        this.tagTextView = roundedBgTextView;
        this.timeText = textView3;
        this.dateText = textView5;
        this.contentFrame = frameLayout;
        this.statusBinding = questionUserBinding;
        this.leftContainer = linearLayout;
        this.rightContainer = linearLayout2;
        this.balloonLayout = balloonLayout;
        this.userBinding = pointsBinding;
        this.avatarImage = imageView;
        this.badgeImage = imageView2;
        this.dividerView = view2;
        this.userAvatarView = circleImageView;
        this.reactionImage = imageView4;
        this.flagImage = imageView3;
        this.footerDivider = view3;
    }
}
