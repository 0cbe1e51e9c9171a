/*
 * Binds a profile card that includes a separate interested-country layout, and keeps the outer
 * binding and the included UserItemBinding in step. Outside calls are forwarded: invalidateAll and
 * executeBindings pass down to the included binding, hasPendingBindings is true if either binding
 * has work, and both share the same lifecycle owner. In dirtyFlags, bit 0 marks a change reported
 * by the included binding and bit 1 marks a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ProfileCountryBinding extends CountryCardBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray VIEW_IDS;
    static {
        // Registers the include: the view in slot 1 contains an
        // item_profile_edit_interested_country layout, whose binding goes in slot 2.
        INCLUDES.setIncludes(1, new String[]{"item_profile_edit_interested_country"}, new int[]{2}, new int[]{R.layout.item_profile_edit_interested_country});
        VIEW_IDS = new SparseIntArray();
        // Plain ids take slots 3 and 4, after the include's slot.
        VIEW_IDS.put(R.id.profile_label_well_known_country, 3);
        VIEW_IDS.put(R.id.show_case_target_well_know_country, 4);
    }

    public long dirtyFlags;

    public ProfileCountryBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull LinearLayout rootLayout,
                                 @NonNull UserItemBinding interestedCountry,
                                 @NonNull CardView materialCardView) {
        super(bindingComponent, root, rootLayout, interestedCountry, materialCardView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work after the outer flags are cleared and outside
        // the lock.
        interestedCountry.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released, so the included binding's own lock is never taken
        // while this one is held.
        if (interestedCountry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: invalidateAll sets 2 (bit 1), a later onFieldChange for field 0 ORs in 1 to
            // give 3, and executeBindings resets it to 0.
            dirtyFlags = 2L;
        }
        // Also invalidates the included binding, so its flags are non-zero as well before the
        // rebind is requested.
        interestedCountry.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass passes 1 as ViewDataBinding's local field count, so 0 is the only id
        // expected here. This cast runs before the id check and throws ClassCastException for an
        // object of any other type.
        UserItemBinding changed = (UserItemBinding) object;
        // Field 0 is the included interested-country binding.
        if (localFieldId == 0) {
            synchronized (this) {
                // Uses OR so that the bit set by invalidateAll() is kept.
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout follows the same lifecycle as this
        // one.
        interestedCountry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
