/*
 * Binds a coin-charge screen with labels, a charge button, tabs with a pager, a content group and
 * a progress area, and has no data variables. All views arrive through the constructor and go
 * straight to the base class. The only state is dirtyFlags, which invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.R;

public final class CoinChargeBinding extends TabPagerBase
{
    /**
     * Id-to-slot table for the layout's nine tagged views, numbered 1 to 9; slot 0 is kept for the
     * root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.coin_label, 1);
        viewIds.put(R.id.coin_value, 2);
        viewIds.put(R.id.coin_breakdown_label, 3);
        viewIds.put(R.id.coin_breakdown_value, 4);
        viewIds.put(R.id.charge_button, 5);
        viewIds.put(R.id.tab, 6);
        viewIds.put(R.id.view_pager, 7);
        viewIds.put(R.id.coin_contents_group, 8);
        viewIds.put(R.id.progress_container, 9);
    }
    
    
    public CoinChargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button chargeButton, TextView coinBreakdownLabel, ConstraintLayout coinBreakdownValue, Group coinContentsGroup, TextView coinLabel, FrameLayout coinValue, TabLayout progressContainer, ViewPager2 tab) 
    {
        // Arguments are forwarded unchanged, in the base constructor's parameter order.
        super(bindingComponent, root, chargeButton, coinBreakdownLabel, coinBreakdownValue, coinContentsGroup, coinLabel, coinValue, progressContainer, tab);
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) 
    {
        return false;
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings hold, so a 64-bit
     * value written on another thread is seen whole.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() 
    {
        synchronized (this) 
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    /**
     * Defaults to 0, so a fresh binding reports no pending work until invalidateAll is called.
     */
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
