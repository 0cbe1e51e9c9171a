/*
 * Holds the views of a subscription plan screen as final fields set once by the constructor. These
 * are price, period, discount and trial texts, feature and footer texts with their Groups and
 * FrameLayouts, two MaterialCardViews, a subscribe MaterialButton, a TermsAndPrivacyPolicyView and
 * a divider. Nothing is observed, so the base class gets 0 local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bratetra.alrovio.ui.billing.TermsAndPrivacyPolicyView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlanBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    /**
     * This is a ConstraintLayout Group, so changing its visibility affects every view that the
     * layout lists under it.
     */
    public final Group priceGroup;
    public final TextView periodText;
    public final Group periodGroup;
    public final TextView discountText;
    public final TextView trialText;
    public final TextView trialBadgeText;
    public final TextView featureText1;
    public final TextView featureText2;
    public final TextView featureText3;
    public final TextView featureText4;
    public final TextView featureText5;
    public final FrameLayout featureFrame;
    public final TextView featureText6;
    public final TextView featureText7;
    public final Group featureGroup;
    public final TextView featureText8;
    public final Group footerGroup;
    public final TextView footerText1;
    public final TextView footerText2;
    public final TextView footerText3;
    public final FrameLayout footerFrame;
    public final TextView footerText4;
    public final MaterialCardView primaryCard;
    public final FrameLayout secondaryFrame;
    public final TextView secondaryText;
    public final MaterialCardView secondaryCard;
    public final MaterialButton subscribeButton;
    public final TermsAndPrivacyPolicyView termsView;
    public final View divider;

    /**
     * Fields are filled strictly by argument position, and many parameter names differ from the
     * field they fill: subtitleText becomes titleText, periodText becomes priceText, and priceText
     * becomes featureText1. Callers must follow the positional order given here, not the names.
     */
    public PlanBaseBinding(DataBindingComponent bindingComponent,
                           View root,
                           TextView subtitleText,
                           TextView subtitleText1,
                           TextView periodText,
                           Group priceGroup,
                           TextView subtitleText2,
                           Group periodGroup,
                           TextView discountText,
                           TextView trialText,
                           TextView errorRetryText,
                           TextView priceText,
                           TextView periodText1,
                           TextView trialText1,
                           TextView discountPercentageText,
                           TextView discountBadge,
                           FrameLayout upgradeTextFrame,
                           TextView trialText2,
                           TextView step2Description,
                           Group upgradeRadioGroup,
                           TextView step3Description,
                           Group expiredInfoBlock,
                           TextView expiredStatusLabel,
                           TextView expiredDate,
                           TextView expiredMessage,
                           FrameLayout cardFrame,
                           TextView rightText,
                           MaterialCardView disabledCard,
                           FrameLayout messageFrame,
                           TextView description,
                           MaterialCardView cardView,
                           MaterialButton button,
                           TermsAndPrivacyPolicyView termsAndPrivacyPolicyView,
                           View divider2) {
        // With a local field count of 0, no observable field or included binding is tracked, so no
        // field change callbacks are registered for this class.
        super(bindingComponent, root, 0);
        // The first three TextView arguments fill titleText, subtitleText and priceText in turn;
        // their parameter names describe other views.
        this.titleText = subtitleText;
        this.subtitleText = subtitleText1;
        this.priceText = periodText;
        this.priceGroup = priceGroup;
        this.periodText = subtitleText2;
        this.periodGroup = periodGroup;
        this.discountText = discountText;
        this.trialText = trialText;
        // The ninth argument, errorRetryText, is stored as trialBadgeText.
        this.trialBadgeText = errorRetryText;
        // The tenth to fourteenth arguments fill featureText1 to featureText5 in order.
        this.featureText1 = priceText;
        this.featureText2 = periodText1;
        this.featureText3 = trialText1;
        this.featureText4 = discountPercentageText;
        this.featureText5 = discountBadge;
        this.featureFrame = upgradeTextFrame;
        this.featureText6 = trialText2;
        this.featureText7 = step2Description;
        this.featureGroup = upgradeRadioGroup;
        this.featureText8 = step3Description;
        // The expired-status arguments fill the footer fields: expiredInfoBlock becomes
        // footerGroup, and expiredStatusLabel, expiredDate and expiredMessage become footerText1
        // to footerText3.
        this.footerGroup = expiredInfoBlock;
        this.footerText1 = expiredStatusLabel;
        this.footerText2 = expiredDate;
        this.footerText3 = expiredMessage;
        this.footerFrame = cardFrame;
        this.footerText4 = rightText;
        // disabledCard is stored as primaryCard and cardView as secondaryCard, so the card names
        // in the fields and in the parameter list are not interchangeable.
        this.primaryCard = disabledCard;
        this.secondaryFrame = messageFrame;
        this.secondaryText = description;
        this.secondaryCard = cardView;
        this.subscribeButton = button;
        this.termsView = termsAndPrivacyPolicyView;
        this.divider = divider2;
    }
}
