/*
 * Binds a tutorial dialog with a header, an image, a title, a message and a next control, and
 * holds no data variables. Construction goes through the indexed base class with the given index,
 * root and included binding. After that, only dirtyFlags changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class TutorialDialogBinding extends IndexedViewBinding
{    
    /**
     * Five tagged views take slots 1 to 5.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.dialog_header, 1);
        viewIds.put(R.id.dialog_image, 2);
        viewIds.put(R.id.dialog_title_finish_all_tutorial, 3);
        viewIds.put(R.id.dialog_message_finish_all_tutorial, 4);
        viewIds.put(R.id.tutorial_next, 5);
    }
    
    public TutorialDialogBinding(int index, View root, Object includedBinding) 
    {
        super(index, root, includedBinding);
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) 
    {
        return false;
    }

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

    /**
     * Marks the binding dirty and asks for a rebind; executeBindings then clears the flag without
     * touching any views.
     */
    @Override
    public final void invalidateAll() 
    {
        synchronized (this) 
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
