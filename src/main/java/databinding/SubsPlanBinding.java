/*
 * Exposes the views of the subscription plan layout and drives three of them from two boolean
 * variables. yearlySelected marks one plan card selected and the other not, and
 * shouldShowAttention shows or hides the notes text. Each setter stores its value, sets the single
 * dirty bit and requests a rebind; executeBindings then applies both values together. The
 * constructors map twenty slots from the root's tags and ids: slot 0 is the root and slot 19 is
 * the notes text, which is found by its tag rather than an id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.billing.TermsAndPrivacyPolicyView;

/**
 * Binding of view_subs_plan: the subscription plan view (SubsPlanView): the yearly and monthly plan
 * cards with their prices, the purchase button, the tutorial alert and the two terms and privacy
 * policy views; its variables say which plan card shows as selected and whether the subscription's notes show.
 */
public class SubsPlanBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 18 are found by id; slot 19 is not listed here and is matched by its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yearly_plan_layout, 1);
        sViewsWithIds.put(R.id.best_price_text_view, 2);
        sViewsWithIds.put(R.id.yearly_plan_title_text_view, 3);
        sViewsWithIds.put(R.id.yearly_currency_text_view, 4);
        sViewsWithIds.put(R.id.yearly_price_per_month_text_view, 5);
        sViewsWithIds.put(R.id.yearly_per_month_unit_text_view, 6);
        sViewsWithIds.put(R.id.price_off_text_view, 7);
        sViewsWithIds.put(R.id.yearly_total_price_text_view, 8);
        sViewsWithIds.put(R.id.yearly_sum_label_text_view, 9);
        sViewsWithIds.put(R.id.monthly_plan_layout, 10);
        sViewsWithIds.put(R.id.monthly_plan_title_text_view, 11);
        sViewsWithIds.put(R.id.monthly_currency_text_view, 12);
        sViewsWithIds.put(R.id.monthly_price_text_view, 13);
        sViewsWithIds.put(R.id.monthly_per_month_unit_text_view, 14);
        sViewsWithIds.put(R.id.terms_and_privacy_policy_view1, 15);
        sViewsWithIds.put(R.id.purchase_button, 16);
        sViewsWithIds.put(R.id.premium_tutorial_alert_text_view, 17);
        sViewsWithIds.put(R.id.terms_and_privacy_policy_view2, 18);
    }

    @NonNull
    public final LinearLayout yearlyPlanLayout;
    @NonNull
    public final TextView bestPriceTextView;
    @NonNull
    public final TextView yearlyPlanTitleTextView;
    @NonNull
    public final TextView yearlyCurrencyTextView;
    @NonNull
    public final TextView yearlyPricePerMonthTextView;
    @NonNull
    public final TextView yearlyPerMonthUnitTextView;
    @NonNull
    public final TextView priceOffTextView;
    @NonNull
    public final TextView yearlyTotalPriceTextView;
    @NonNull
    public final TextView yearlySumLabelTextView;
    @NonNull
    public final LinearLayout monthlyPlanLayout;
    @NonNull
    public final TextView monthlyPlanTitleTextView;
    @NonNull
    public final TextView monthlyCurrencyTextView;
    @NonNull
    public final TextView monthlyPriceTextView;
    @NonNull
    public final TextView monthlyPerMonthUnitTextView;
    @NonNull
    public final TermsAndPrivacyPolicyView termsAndPrivacyPolicyView1;
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final TextView premiumTutorialAlertTextView;
    @NonNull
    public final TermsAndPrivacyPolicyView termsAndPrivacyPolicyView2;
    /** The subscription's notes (tag binding_19), shown while shouldShowAttention is set. */
    @NonNull
    private final TextView mboundView19;

    /** The layout variable yearlySelected. */
    public boolean yearlySelected;
    /** The layout variable shouldShowAttention. */
    public boolean shouldShowAttention;

    /**
     * Only bit 0x1 is ever set by the setters and invalidateAll, and the initial -1 also reads as
     * pending.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public SubsPlanBinding(View root) {

        this(null, root);

    }


    public SubsPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 for the root, 1 to 18 for the ids and 19 for the notes text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SubsPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.yearlyPlanLayout = (LinearLayout) bindings[1];
        this.bestPriceTextView = (TextView) bindings[2];
        this.yearlyPlanTitleTextView = (TextView) bindings[3];
        this.yearlyCurrencyTextView = (TextView) bindings[4];
        this.yearlyPricePerMonthTextView = (TextView) bindings[5];
        this.yearlyPerMonthUnitTextView = (TextView) bindings[6];
        this.priceOffTextView = (TextView) bindings[7];
        this.yearlyTotalPriceTextView = (TextView) bindings[8];
        this.yearlySumLabelTextView = (TextView) bindings[9];
        this.monthlyPlanLayout = (LinearLayout) bindings[10];
        this.monthlyPlanTitleTextView = (TextView) bindings[11];
        this.monthlyCurrencyTextView = (TextView) bindings[12];
        this.monthlyPriceTextView = (TextView) bindings[13];
        this.monthlyPerMonthUnitTextView = (TextView) bindings[14];
        // Both terms views are the app's own view class, so the layout must declare them with that
        // class for these casts to succeed.
        this.termsAndPrivacyPolicyView1 = (TermsAndPrivacyPolicyView) bindings[15];
        this.purchaseButton = (Button) bindings[16];
        this.premiumTutorialAlertTextView = (TextView) bindings[17];
        this.termsAndPrivacyPolicyView2 = (TermsAndPrivacyPolicyView) bindings[18];
        this.mboundView19 = (TextView) bindings[19];
        // Once mapped, the notes text no longer needs its binding tag; clearing it leaves the
        // view's tag free.
        this.mboundView19.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SubsPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_subs_plan, root, attachToRoot);
    }

    @NonNull
    public static SubsPlanBinding bind(@NonNull View view) {
        return new SubsPlanBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setYearlySelected(boolean yearlySelected) {
        // The value is stored before the flag is set, so the rebind that follows sees it. The
        // rebind runs later, so several setter calls in a row lead to a single executeBindings.
        this.yearlySelected = yearlySelected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setShouldShowAttention(boolean shouldShowAttention) {
        this.shouldShowAttention = shouldShowAttention;
        synchronized (this) {
            // Shares bit 0x1 with yearlySelected, so changing either one reapplies both values.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refusing every id means these variables can only be set through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The flags are not checked, so each run applies both values. With yearlySelected true the
        // yearly card is selected and the monthly card is not; with false it is the reverse, so
        // exactly one card is selected.
        yearlyPlanLayout.setSelected(yearlySelected);
        monthlyPlanLayout.setSelected(!yearlySelected);
        // GONE rather than INVISIBLE, so hidden notes take up no space.
        mboundView19.setVisibility(shouldShowAttention ? View.VISIBLE : View.GONE);
    }
}
