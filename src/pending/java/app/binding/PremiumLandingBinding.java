/*
 * Binding for the premium landing layout that sets view colours and visibility from two booleans.
 * The public constructor collects the layout's views into 35 slots, hands them to the superclass,
 * clears their tags and marks everything dirty. setTermsChecked and setPrivacyChecked store a
 * value, set their own dirty bit and request a rebind. executeBindings then snapshots and clears
 * the bits and updates only the views of the groups whose bits were set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.billing.TermsAndPrivacyPolicyView;

public final class PremiumLandingBinding extends PremiumTermsBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 for termsChecked, 2 for privacyChecked, 4 for a full refresh; the initial -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * The LinearLayout in slot 14, whose visibility follows privacyChecked.
     */
    public final LinearLayout mboundView14;

    static {
        // Id-mapped views take slots 15 to 34; slots 0 to 14 have no id entry here.
        viewIdMap.put(R.id.selector_layout, 15);
        viewIdMap.put(R.id.guide_v_002, 16);
        viewIdMap.put(R.id.guide_v_048, 17);
        viewIdMap.put(R.id.guide_v_050, 18);
        viewIdMap.put(R.id.guide_v_052, 19);
        viewIdMap.put(R.id.guide_v_098, 20);
        viewIdMap.put(R.id.guide_h_002, 21);
        viewIdMap.put(R.id.guide_h_098, 22);
        viewIdMap.put(R.id.yearly_term_text_view, 23);
        viewIdMap.put(R.id.price_per_year_text_view, 24);
        viewIdMap.put(R.id.lump_sum_payment_text_view, 25);
        viewIdMap.put(R.id.monthly_term_text_view, 26);
        viewIdMap.put(R.id.badge_anchor, 27);
        viewIdMap.put(R.id.start_billing_button, 28);
        viewIdMap.put(R.id.premium_tutorial_alert_text_view, 29);
        viewIdMap.put(R.id.cancellable_anytime_text_view, 30);
        viewIdMap.put(R.id.cancellable_anytime_term_text_view, 31);
        viewIdMap.put(R.id.ai_credit_term_text_view, 32);
        viewIdMap.put(R.id.terms_in_layout, 33);
        viewIdMap.put(R.id.attention_text_view, 34);
    }

    public PremiumLandingBinding(View view) {
        // 35 is one more than the highest slot, 34, so every index read below fits in the array.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 35, null, viewIdMap));
    }

    // Receives the views that k() found under the root view
    private PremiumLandingBinding(View view, Object[] bindings) {
        // Each cast must match the view type at that slot or construction fails with a
        // ClassCastException; arguments follow the superclass's parameter order, not slot order,
        // so slot 12 comes first and slot 25 second.
        super(null, view, (TextView) bindings[12], (TextView) bindings[25], (TextView) bindings[9], (FrameLayout) bindings[1], (TextView) bindings[11], (TextView) bindings[10], (FrameLayout) bindings[4], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[24], (MaterialButton) bindings[28], (TermsAndPrivacyPolicyView) bindings[13], (TermsAndPrivacyPolicyView) bindings[33], (TextView) bindings[5], (FrameLayout) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (FrameLayout) bindings[2], (TextView) bindings[23]);
        // The collected views, including the root layout, get their tags reset to null before
        // setRootTag stores this binding on the root view.
        this.aiCreditTermText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[14];
        this.mboundView14 = linearLayout;
        linearLayout.setTag(null);
        this.bodyText.setTag(null);
        this.cancellableAnytimeTermText.setTag(null);
        this.cancellableAnytimeText.setTag(null);
        this.footerContainer.setTag(null);
        this.monthlyPriceText.setTag(null);
        this.privacyText.setTag(null);
        this.priceText.setTag(null);
        this.termsView.setTag(null);
        this.titleContainer.setTag(null);
        this.titleText.setTag(null);
        this.yearlyPriceText.setTag(null);
        this.yearlyTermText.setTag(null);
        setRootTag(view);
        // Called last, so the full-refresh bit 4 is set and the first executeBindings applies both
        // the terms and privacy groups.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both masks 5 and 6 in executeBindings, so this one value forces every
            // view update without setting bit 1 or 2.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setTermsChecked(boolean termsChecked) {
        // The value is stored before its dirty bit is set, so the pass this call schedules reads
        // the new value.
        this.termsChecked = termsChecked;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(54);
        requestRebind();
    }

    @Override
    public final void setPrivacyChecked(boolean privacyChecked) {
        // Same order as setTermsChecked, but with bit 2, so only the privacy group is refreshed.
        this.privacyChecked = privacyChecked;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(74);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, and the booleans are read after it, so
            // a setter running in between sets its bit again and gets another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean termsChecked = this.termsChecked;
        boolean privacyChecked = this.privacyChecked;
        // Mask 5 selects bit 1 and bit 4: flags 1 gives 1, flags 4 gives 4, flags 2 gives 0 and
        // skips the terms group.
        long termsFlags = flags & 5L;
        // These locals only ever hold 0, View.VISIBLE, or 4, View.INVISIBLE.
        int privacyTextVisibility = 4;
        int mboundView14Visibility = 0;
        int bodyTextColor;
        int checkedVisibility;
        int yearlyPriceTextColor;
        int footerContainerColor;
        int priceTextColor;
        int cancellableAnytimeTextColor;
        int uncheckedVisibility;
        int titleContainerColor;
        if (termsFlags != 0L) {
            if (termsFlags != 0L) {
                // The extra bits OR-ed in here sit above bit 4, so the mask tests at the end still
                // see only the original bits.
                flags |= termsChecked ? 4543568L : 2271784L;
            }
            TextView bodyText = this.bodyText;
            // Colours swap in pairs: when checked, bodyText gets black_alpha_87 and priceText
            // primary, and when unchecked the two exchange; footerContainer mirrors
            // yearlyPriceText, and titleContainer mirrors cancellableAnytimeText, the same way.
            bodyTextColor = termsChecked ? androidx.databinding.ViewDataBinding.getColorFromResource(bodyText, R.color.black_alpha_87) : androidx.databinding.ViewDataBinding.getColorFromResource(bodyText, R.color.primary);
            // checkedVisibility and uncheckedVisibility are set opposite: when checked,
            // aiCreditTermText, cancellableAnytimeTermText, titleText and yearlyTermText show,
            // while monthlyPriceText and termsView are hidden.
            if (termsChecked) {
                checkedVisibility = 0;
            } else {
                checkedVisibility = 4;
            }
            TextView yearlyPriceText = this.yearlyPriceText;
            yearlyPriceTextColor = termsChecked ? androidx.databinding.ViewDataBinding.getColorFromResource(yearlyPriceText, R.color.primary) : androidx.databinding.ViewDataBinding.getColorFromResource(yearlyPriceText, R.color.lp_premium_price);
            TextView footerContainer = this.footerContainer;
            footerContainerColor = termsChecked ? androidx.databinding.ViewDataBinding.getColorFromResource(footerContainer, R.color.lp_premium_price) : androidx.databinding.ViewDataBinding.getColorFromResource(footerContainer, R.color.primary);
            priceTextColor = termsChecked ? androidx.databinding.ViewDataBinding.getColorFromResource(this.priceText, R.color.primary) : androidx.databinding.ViewDataBinding.getColorFromResource(this.priceText, R.color.black_alpha_87);
            TextView cancellableAnytimeText = this.cancellableAnytimeText;
            cancellableAnytimeTextColor = termsChecked ? androidx.databinding.ViewDataBinding.getColorFromResource(cancellableAnytimeText, R.color.black_alpha_54) : androidx.databinding.ViewDataBinding.getColorFromResource(cancellableAnytimeText, R.color.primary);
            if (termsChecked) {
                uncheckedVisibility = 4;
            } else {
                uncheckedVisibility = 0;
            }
            titleContainerColor = termsChecked ? androidx.databinding.ViewDataBinding.getColorFromResource(this.titleContainer, R.color.primary) : androidx.databinding.ViewDataBinding.getColorFromResource(this.titleContainer, R.color.black_alpha_54);
        } else {
            // These zeros are never applied, because the (flags & 5) block below runs on the same
            // condition as this branch.
            titleContainerColor = 0;
            yearlyPriceTextColor = 0;
            footerContainerColor = 0;
            cancellableAnytimeTextColor = 0;
            uncheckedVisibility = 0;
            priceTextColor = 0;
            bodyTextColor = 0;
            checkedVisibility = 0;
        }
        // Mask 6 selects bit 2 and bit 4; flags 1 alone gives 0, so a terms-only change skips this
        // group.
        long privacyFlags = flags & 6L;
        if (privacyFlags != 0L) {
            if (privacyFlags != 0L) {
                flags |= privacyChecked ? 1048832L : 524416L;
            }
            // When privacyChecked is true, mboundView14 shows and privacyText keeps 4 (hidden);
            // when false, the two are reversed.
            mboundView14Visibility = privacyChecked ? 0 : 4;
            if (!privacyChecked) {
                privacyTextVisibility = 0;
            }
        } else {
            // Not applied, since the (flags & 6) block below is skipped on this path.
            privacyTextVisibility = 0;
        }
        // Views are written only for groups whose bits were set, so a privacy-only change leaves
        // the terms views untouched.
        if ((flags & 5L) != 0L) {
            this.aiCreditTermText.setVisibility(checkedVisibility);
            this.bodyText.setTextColor(bodyTextColor);
            this.cancellableAnytimeTermText.setVisibility(checkedVisibility);
            this.cancellableAnytimeText.setTextColor(cancellableAnytimeTextColor);
            this.footerContainer.setTextColor(footerContainerColor);
            this.monthlyPriceText.setVisibility(uncheckedVisibility);
            this.priceText.setTextColor(priceTextColor);
            this.termsView.setVisibility(uncheckedVisibility);
            this.titleContainer.setTextColor(titleContainerColor);
            this.titleText.setVisibility(checkedVisibility);
            this.yearlyPriceText.setTextColor(yearlyPriceTextColor);
            this.yearlyTermText.setVisibility(checkedVisibility);
        }
        // Runs for bit 2 or the full-refresh bit 4, applying the visibilities chosen above.
        if ((flags & 6L) != 0L) {
            this.mboundView14.setVisibility(mboundView14Visibility);
            this.privacyText.setVisibility(privacyTextVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
