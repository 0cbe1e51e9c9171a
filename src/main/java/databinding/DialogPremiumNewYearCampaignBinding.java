/*
 * Wraps the new-year campaign popup layout with a binding that keeps only a dirty flag; the
 * constructor passes its arguments to PlainBinding2 unchanged. invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it and hasPendingBindings reads it. Each of these runs
 * under a lock on this object.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.PlainBinding2;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_premium_new_year_campaign: the new-year premium campaign popup (titles, the scrolled description,
 * its two buttons and the period and note texts). The binding holds no view field and has no variables.
 */
public class DialogPremiumNewYearCampaignBinding extends PlainBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 follow the order of the popup's ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.campaign_content, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.campaign_scroll_view, 4);
        sViewsWithIds.put(R.id.campaign_description, 5);
        sViewsWithIds.put(R.id.right_button, 6);
        sViewsWithIds.put(R.id.left_button, 7);
        sViewsWithIds.put(R.id.campaign_footer, 8);
        sViewsWithIds.put(R.id.campaign_period, 9);
        sViewsWithIds.put(R.id.campaign_note, 10);
    }

    /**
     * All bits are set until the first executeBindings, so a new binding reports pending work.
     */
    public long dirtyFlags = -1L;

    public DialogPremiumNewYearCampaignBinding(int fieldLength, View root, Object bindingComponent) {
        super(fieldLength, root, bindingComponent);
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
        // No variables exist, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flag is the whole rebind.
            dirtyFlags = 0L;
        }
    }
}
