package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Wraps one included card layout, item, in slot 1, plus a restriction view in slot 2. Three slots
 * in total, with the root at 0.
 */
public final class NativeLanguageBinding3 extends SingleChildBase
{
    public static final l.c0_2 includedLayouts = new l.c0_2(3);
    
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;
    
    static 
    {
        includedLayouts.O(0, new String[] {"row_native_language_card"}, new int[] {1}, new int[] {R.layout.row_native_language_card});
        
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.native_language_restriction, 2);
    }
    
    public NativeLanguageBinding3(u5.c_2 bindingComponent, View root, ContentLayoutBinding item) 
    {
        super(bindingComponent, root, item);
    }
    
    @Override
    public final boolean l(int variableId, Object variable) 
    {
        ContentLayoutBinding changedItem = (ContentLayoutBinding) variable;
        if (variableId == 0) 
        {
            synchronized (this) 
            {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void b() 
    {
        synchronized (this) 
        {
            this.dirtyFlags = 0;
        }
        item.c();
    }
    
    @Override
    public final boolean g() 
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) 
            {
                return true;
            }
        }
        if (this.item.g()) 
        {
            return true;
        }
        return false;
    }
    
    @Override
    public final void i() 
    {
        synchronized (this) 
        {
            this.dirtyFlags = 0x2;

        }
        item.i();
        n();
    }
    
    @Override
    public final void p(androidx.lifecycle.z_2 lifecycleOwner) {
        super.p(lifecycleOwner);
        this.item.p(lifecycleOwner);
    }
}
