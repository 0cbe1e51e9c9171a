/*
 * Shows or hides parts of a layout according to one Boolean, hasPremium, and owns three child
 * bindings for included rows. The constructor maps the view into fourteen slots, hands the typed
 * views to TicketBinding, registers the children and calls invalidateAll. Each executeBindings
 * copies and clears dirtyFlags under the lock. When bit 0x8 or 0x10 is set it applies two opposite
 * visibilities, and it then runs the children's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.TicketView;
import androidx.databinding.ViewDataBinding;

public final class PremiumSettingsBinding extends TicketBinding {
    /**
     * Fourteen slots: slot 1 contains the detail and introduction rows at slots 4 and 5, slot 2
     * contains the cancellation row at slot 6, and ids fill slots 7 to 13.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[] {"setting_premium_row_detail", "setting_premium_row_introduction"}, new int[] {4, 5}, new int[] {
                R.layout.setting_premium_row_detail, R.layout.setting_premium_row_introduction});
        sIncludes.setIncludes(2, new String[] {"setting_premium_row_cancellation"}, new int[] {6}, new int[] {
                R.layout.setting_premium_row_cancellation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_premium_plan_name, 7);
        sViewsWithIds.put(R.id.setting_premium_ai_credit_count, 8);
        sViewsWithIds.put(R.id.about_ai_credit, 9);
        sViewsWithIds.put(R.id.ticket_view, 10);
        sViewsWithIds.put(R.id.resubscribe_button, 11);
        sViewsWithIds.put(R.id.cancel_scheduled_text_view, 12);
        sViewsWithIds.put(R.id.progress_container, 13);
    }

    /**
     * Replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /**
     * Kept as a field so that executeBindings can change this RelativeLayout's visibility.
     */
    public final RelativeLayout mboundView3;

    public PremiumSettingsBinding(View view) {
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 14, sIncludes, sViewsWithIds);
        TextView aboutAiCredit = (TextView) bindings[9];
        TextView cancelScheduledTextView = (TextView) bindings[12];
        // The casts follow the slot tables; for example, the detail row comes from slot 4, the
        // cancellation row from slot 6 and the progress container from slot 13.
        super(null, view, aboutAiCredit, (FrameBindingBase) bindings[6], (FrameBinding3) bindings[5], (FrameLayout) bindings[13], (MaterialButton) bindings[11], (TextView) bindings[8], (TextView) bindings[7], (ThreeTextRowBindingBase) bindings[4], (TicketView) bindings[10]);
        ViewDataBinding mboundView1 = this.mboundView1;
        if (mboundView1 != null) {
            setContainedBinding(mboundView1);
        }
        ViewDataBinding mboundView2 = this.mboundView2;
        if (mboundView2 != null) {
            setContainedBinding(mboundView2);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        ViewDataBinding mboundView4 = this.mboundView4;
        if (mboundView4 != null) {
            setContainedBinding(mboundView4);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean hasPremium = this.hasPremium;
        // Only bits 0x8 and 0x10 recompute visibility; invalidateAll supplies 0x10, while the 0x1
        // set by onFieldChange falls outside the mask.
        long changedFlags = dirtyFlags & 0x18L;
        int hasPremiumBinding = 0;
        int hasPremiumViewVISIBLEViewGONE;
        if (changedFlags != 0) {
            boolean premium = ViewDataBinding.o(hasPremium);
            if (changedFlags != 0) {
                dirtyFlags |= premium ? 0x140L : 0xa0L;
            }
            // Worked case: hasPremium true gives 0 (VISIBLE) here and GONE for hasPremiumBinding,
            // so mboundView3 shows and mboundView1.e is set GONE; false gives the reverse.
            hasPremiumViewVISIBLEViewGONE = premium ? 0 : View.GONE;
            if (premium) {
                hasPremiumBinding = View.GONE;
            }
        } else {
            // Assigned only to satisfy definite assignment; the write below tests the same mask,
            // so it is skipped whenever this branch runs.
            hasPremiumViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.e.setVisibility(hasPremiumBinding);
            this.mboundView3.setVisibility(hasPremiumViewVISIBLEViewGONE);
        }
        // Children run on every pass, in the order 4, 2, 1, so their own recorded changes apply
        // even when this binding had nothing to update.
        this.mboundView4.executePendingBindings();
        this.mboundView2.executePendingBindings();
        this.mboundView1.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        mboundView4.invalidateAll();
        mboundView2.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast precedes the id check, so a non-null object of another type throws
        // ClassCastException for any id.
        ThreeTextRowBindingBase detailRow = (ThreeTextRowBindingBase) object;
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included bindings observe the same lifecycle owner as this one.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
