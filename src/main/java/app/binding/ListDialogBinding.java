/*
 * Binds a list dialog with a header, a close image, a recycler list and footer text, and exposes
 * no data variables. The constructor forwards the close image and the list to the base. Only
 * dirtyFlags records whether a rebind is due; invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

public final class ListDialogBinding extends RecyclerImageBase
{
    /**
     * Gives slots 1 to 5 to the five tagged views; of these, only the close image and the recycler
     * view reach the base constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.header_layout, 1);
        viewIds.put(R.id.header_text, 2);
        viewIds.put(R.id.close_image, 3);
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.footer_text, 5);
    }
    
    public ListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView closeImage, RecyclerView recyclerView) 
    {
        super(bindingComponent, root, closeImage, recyclerView);
    }
    
    /**
     * Returns false for every change because this layout observes nothing, so no rebind is started
     * this way.
     */
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) 
    {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() 
    {
        synchronized (this) 
        {
            if (dirtyFlags == 0) 
            {
                return false;
            }
        }
        return true;
    }
    /**
     * Updates no views; it only clears the flag, so hasPendingBindings turns false.
     */
    @Override
    public final void executeBindings() 
    {
        synchronized (this) 
        {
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

    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
