/*
 * Binding for a coin-sending layout with no data variables; its only state is a dirty flag telling
 * the data binding runtime whether a rebind is due. The view references arrive through the
 * constructor and are held by TutorialBinding. invalidateAll marks the flag and asks for a rebind.
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CoinSendFragmentBinding extends TutorialBinding {
    /**
     * Maps twelve view ids to binding slots 1 through 12, in the id-to-slot form that
     * ViewDataBinding.mapBindings reads; no id is given slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Zero means nothing is pending; invalidateAll sets it to 0x1 and executeBindings puts it back
     * to 0.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.help_image, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.coin_container, 7);
        sViewsWithIds.put(R.id.coin_value, 8);
        sViewsWithIds.put(R.id.confirm_container, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.send_button, 11);
        sViewsWithIds.put(R.id.progress_container, 12);
    }

    public CoinSendFragmentBinding(DataBindingComponent bindingComponent, View view, LottieAnimationView animationView, LinearLayout coinContainer, TextView coinValue, LinearLayout confirmContainer, ConstraintLayout layout, TextView description, ImageView helpImage, FrameLayout progressContainer, Button sendButton, TextView subTitle, TabLayout tabLayout, TextView title, ViewPager2 viewPager) {
        super(bindingComponent, view, animationView, coinContainer, coinValue, confirmContainer, layout, description, helpImage, progressContainer, sendButton, subTitle, tabLayout, title, viewPager);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll uses means a concurrent invalidation is
        // never seen half-done; no view is written here.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            // Only one bit is used, so after invalidateAll, hasPendingBindings returns true until
            // the next executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that no observed field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports the id as unknown.
        return false;
    }
}
