package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

/**
 * Binding for the premium settings row. Slot 1 holds the row container and slot 2 the label.
 */
public final class PremiumRowBinding extends DualLinearLayoutBase
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.DetailIds.premium_row, 1);
        viewIds.put(R.DetailIds.settings_label_premium, 2);
    }
    
    
    public PremiumRowBinding(u5.c_2 bindingComponent, View root, LinearLayout premiumRow, LinearLayout root2) 
    {
        super(bindingComponent, root, premiumRow, root2);
    }
    
    @Override
    public final boolean l(int variableId, Object variable) 
    {
        return false;
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void i() 
    {
        synchronized (this) 
        {
            dirtyFlags = 1L;
        }
        n();
    }


    public long dirtyFlags;
}
