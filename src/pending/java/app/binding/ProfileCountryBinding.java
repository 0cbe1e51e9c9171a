package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.z_2;

import com.bratetra.alrovio.R;

import app.state.TaggedHolder;
import u5.c_2;

/**
 * Binding for the profile country card. It folds the interested-country include into its dirty
 * state.
 */
public final class ProfileCountryBinding extends CountryCardBinding {

    /**
     * Holds the include data for this layout.
     */
    public static final TaggedHolder INCLUDES = new TaggedHolder(5);

    public static final SparseIntArray VIEW_IDS;
    static {
        // Registers the include under 1, with its binding in slot 2.
        INCLUDES.setIncludes(1, new String[]{"item_profile_edit_interested_country"}, new int[]{2}, new int[]{R.layout.item_profile_edit_interested_country});
        VIEW_IDS = new SparseIntArray();
        // Slots 3 and 4 are the label and the showcase target view.
        VIEW_IDS.put(R.DetailIds.profile_label_well_known_country, 3);
        VIEW_IDS.put(R.DetailIds.show_case_target_well_know_country, 4);
    }

    public long dirtyFlags;

    public ProfileCountryBinding(@NonNull c_2 bindingComponent,
                                 @NonNull View root,
                                 @NonNull LinearLayout rootLayout,
                                 @NonNull UserItemBinding interestedCountry,
                                 @NonNull CardView materialCardView) {
        super(bindingComponent, root, rootLayout, interestedCountry, materialCardView);
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        interestedCountry.c();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (interestedCountry.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        interestedCountry.i();
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        UserItemBinding changed = (UserItemBinding) object;
        // Field 0 is the included interested-country binding.
        if (localFieldId == 0) {
            synchronized (this) {
                // Uses OR so that the bit set by i() is kept.
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void p(z_2 lifecycleOwner) {
        super.p(lifecycleOwner);
        interestedCountry.p(lifecycleOwner);
    }

}
