/*
 * Abstract base for a premium terms layout binding. It keeps the layout's views, assigned in
 * constructor order, and two boolean flags for the terms and privacy states. Subclasses implement
 * the two setters. The base registers no observable fields with the data binding base class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.ui.billing.TermsAndPrivacyPolicyView;

public abstract class PremiumTermsBinding extends androidx.databinding.ViewDataBinding {

    public static final int STATE_NONE = 0;
    /**
     * Plain public fields; nothing in this class notifies the binding or schedules a rebind when
     * they change.
     */
    public boolean isTermsChecked;
    public boolean isPrivacyChecked;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final FrameLayout titleContainer;
    public final TextView termsTitleText;
    public final TextView termsSubtitleText;
    public final FrameLayout termsContainer;
    public final TextView privacyTitleText;
    public final TextView privacySubtitleText;
    public final TextView noteText;
    public final MaterialButton agreeButton;
    public final TermsAndPrivacyPolicyView termsView;
    public final TermsAndPrivacyPolicyView privacyView;
    public final TextView termsFooterText;
    public final FrameLayout footerContainer;
    public final TextView privacyFooterText;
    public final TextView footerText;
    public final TextView footerSubtitleText;
    public final FrameLayout bottomContainer;
    public final TextView bottomText;

    /**
     * Twenty views are assigned to fields one for one in parameter order, so adding or moving a
     * view means changing this parameter list and every subclass call together.
     */
    public PremiumTermsBinding(androidx.databinding.DataBindingComponent component, View root, TextView titleText, TextView subtitleText,
            TextView bodyText, FrameLayout titleContainer, TextView termsTitleText, TextView termsSubtitleText,
            FrameLayout termsContainer, TextView privacyTitleText, TextView privacySubtitleText, TextView noteText,
            MaterialButton agreeButton, TermsAndPrivacyPolicyView termsView, TermsAndPrivacyPolicyView privacyView,
            TextView termsFooterText, FrameLayout footerContainer, TextView privacyFooterText, TextView footerText,
            TextView footerSubtitleText, FrameLayout bottomContainer, TextView bottomText) {
        super(component, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.titleContainer = titleContainer;
        this.termsTitleText = termsTitleText;
        this.termsSubtitleText = termsSubtitleText;
        this.termsContainer = termsContainer;
        this.privacyTitleText = privacyTitleText;
        this.privacySubtitleText = privacySubtitleText;
        this.noteText = noteText;
        this.agreeButton = agreeButton;
        this.termsView = termsView;
        this.privacyView = privacyView;
        this.termsFooterText = termsFooterText;
        this.footerContainer = footerContainer;
        this.privacyFooterText = privacyFooterText;
        this.footerText = footerText;
        this.footerSubtitleText = footerSubtitleText;
        this.bottomContainer = bottomContainer;
        this.bottomText = bottomText;
    }

    /**
     * Declared here and implemented by the concrete binding, which owns how the new value reaches
     * the views.
     */
    public abstract void setTermsChecked(boolean termsChecked);

    /**
     * Same contract as setTermsChecked, for the privacy flag.
     */
    public abstract void setPrivacyChecked(boolean privacyChecked);
}
