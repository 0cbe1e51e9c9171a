/*
 * Wraps an included native-language card layout and keeps its own dirty state in step with that
 * child. A change reported for the child sets a bit, and invalidateAll dirties both levels.
 * executeBindings clears this binding's flags and then runs the child's pending bindings, while
 * hasPendingBindings checks this binding before the child. Lifecycle owners are forwarded so the
 * child uses the same lifecycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class NativeLanguageBinding3 extends SingleChildBase
{
    /**
     * Describes three binding slots. setIncludes below places the card layout in slot 1 inside
     * root slot 0.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;
    
    static 
    {
        includedLayouts.setIncludes(0, new String[] {"row_native_language_card"}, new int[] {1}, new int[] {R.layout.row_native_language_card});
        
        viewIds = new SparseIntArray();
        // Slot 2 follows the include's slot 1, which completes the three slots.
        viewIds.put(R.id.native_language_restriction, 2);
    }
    
    public NativeLanguageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, ContentLayoutBinding item) 
    {
        super(bindingComponent, root, item);
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) 
    {
        ContentLayoutBinding changedItem = (ContentLayoutBinding) variable;
        // Local-field id 0 is the included item. A change there sets bit 0x1 and returns true so
        // the base schedules a rebind; any other id returns false.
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
    public final void executeBindings() 
    {
        synchronized (this) 
        {
            this.dirtyFlags = 0;
        }
        // The flag is cleared first and the child is then executed, so the child's views refresh
        // on every execute, even when only 0x2 was set.
        item.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() 
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) 
            {
                return true;
            }
        }
        if (this.item.hasPendingBindings()) 
        {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() 
    {
        synchronized (this) 
        {
            // Bit 0x2 marks a full invalidation, separate from the 0x1 child-change bit. Any
            // nonzero value makes hasPendingBindings true.
            this.dirtyFlags = 0x2;

        }
        item.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.item.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
