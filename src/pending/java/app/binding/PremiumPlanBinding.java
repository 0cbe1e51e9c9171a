/*
 * Binds a premium-plan selection layout by collecting its views from the root once and handing
 * them to PlanBaseBinding. The public constructor has the data-binding base scan the root into a
 * 45-slot array using viewIdMap. The private constructor then casts chosen slots to their widget
 * types, clears the tag of the ConstraintLayout in slot 0, tags the root with this binding and
 * marks everything dirty. After that, calls only set and clear dirtyFlags, since no view is
 * updated by the binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bratetra.alrovio.ui.billing.TermsAndPrivacyPolicyView;

public final class PremiumPlanBinding extends PlanBaseBinding {
    /**
     * Maps each of the 44 listed view ids to its slot, 1 through 44, in the array built by
     * mapBindings. Slot 0 is not in the map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts nonzero at -1. The constructor's invalidateAll then sets it to 1, and only
     * executeBindings brings it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(com.bratetra.alrovio.R.id.top_spacing, 1);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_view, 2);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_title, 3);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_title_tag, 4);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_feature_1, 5);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_feature_2, 6);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_feature_3, 7);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price_per_month, 8);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price_per_month_suffix, 9);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price, 10);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_off_rate, 11);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price_default_group, 12);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price_in_review, 13);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price_before_discount_in_review, 14);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price_per_month_in_review, 15);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_off_rate_in_review, 16);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_price_in_review_group, 17);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_popular_tag, 18);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_pro_selected_check, 19);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_view, 20);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_title, 21);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_feature_1, 22);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_feature_2, 23);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_feature_3, 24);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_per_month, 25);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_per_month_suffix, 26);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price, 27);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_off_rate, 28);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_default_group, 29);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_per_month_in_review, 30);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_per_month_before_discount_in_review, 31);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_in_review, 32);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_off_rate_in_review, 33);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_price_in_review_group, 34);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_selected_check, 35);
        viewIdMap.put(com.bratetra.alrovio.R.id.start_billing_button, 36);
        viewIdMap.put(com.bratetra.alrovio.R.id.premium_tutorial_alert_text_view, 37);
        viewIdMap.put(com.bratetra.alrovio.R.id.cancellable_anytime_text_view, 38);
        viewIdMap.put(com.bratetra.alrovio.R.id.all_plans_button, 39);
        viewIdMap.put(com.bratetra.alrovio.R.id.ai_credit_term_icon, 40);
        viewIdMap.put(com.bratetra.alrovio.R.id.cancellable_anytime_term_text_view, 41);
        viewIdMap.put(com.bratetra.alrovio.R.id.ai_credit_term_text_view, 42);
        viewIdMap.put(com.bratetra.alrovio.R.id.terms_in_layout, 43);
        viewIdMap.put(com.bratetra.alrovio.R.id.attention_text_view, 44);
    }
    public PremiumPlanBinding(View root) {
        // The 45 is the array size: slot 0 plus 44 mapped ids, so the largest index, 44, fits. The
        // null component and null includes mean no binding component and no included layouts are
        // used while scanning.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 45, null, viewIdMap));
    }

    // Receives the views collected once from the layout, indexed as in viewIdMap.
    private PremiumPlanBinding(View root, Object[] bindings) {
        // Each argument is one slot cast to its widget type, in the order PlanBaseBinding's
        // constructor declares. For example, slot 36, mapped from start_billing_button, arrives as
        // the MaterialButton. A slot holding a view of another type throws ClassCastException
        // here. The tag of slot 0 is cleared before setRootTag runs, so if slot 0 is the root, the
        // tag set next is not wiped.
        super(null, root, (TextView) bindings[42], (TextView) bindings[39], (TextView) bindings[27], (Group) bindings[29], (TextView) bindings[32], (Group) bindings[34], (TextView) bindings[28], (TextView) bindings[33], (TextView) bindings[25], (TextView) bindings[31], (TextView) bindings[30], (TextView) bindings[26], (TextView) bindings[11], (TextView) bindings[16], (FrameLayout) bindings[18], (TextView) bindings[10], (TextView) bindings[14], (Group) bindings[12], (TextView) bindings[13], (Group) bindings[17], (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[9], (FrameLayout) bindings[19], (TextView) bindings[4], (MaterialCardView) bindings[2], (FrameLayout) bindings[35], (TextView) bindings[37], (MaterialCardView) bindings[20], (MaterialButton) bindings[36], (TermsAndPrivacyPolicyView) bindings[43], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the base can find the binding from that view.
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, so the scheduling call does not run while holding
        // this object's monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag, and no view is touched here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field id, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable and returns false for every id.
        return false;
    }
}
