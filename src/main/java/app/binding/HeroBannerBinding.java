/*
 * Binds a hero banner layout whose logo, title and description are held by its base, with no
 * variables. invalidateAll sets the flag to 1 and schedules a rebind. executeBindings, run by that
 * schedule, clears the flag, and hasPendingBindings reports true only in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class HeroBannerBinding extends HeroBannerBindingBase {
    /**
     * Pairs five view ids with slots 1 to 5, including two images that are not held as fields.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.logo_image, 1);
        viewIds.put(R.id.title_text_view, 2);
        viewIds.put(R.id.bottom_kira_image, 3);
        viewIds.put(R.id.hero_image, 4);
        viewIds.put(R.id.description_text_view, 5);
    }

    /**
     * The view arguments come before the binding component, matching the base constructor rather
     * than ViewDataBinding.
     */
    public HeroBannerBinding(View view, ImageView logoImage, TextView titleText, TextView descriptionText, DataBindingComponent bindingComponent) {
        super(view, logoImage, titleText, descriptionText, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No observed fields, so a rebind only clears the flags.
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false, so a field change never marks the banner dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
