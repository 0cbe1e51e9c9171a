package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

/**
 * List dialog binding. Only the close image and recycler view are stored; header and footer ids
 * take slots only.
 */
public final class ListDialogBinding extends RecyclerImageBase
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.DetailIds.header_layout, 1);
        viewIds.put(R.DetailIds.header_text, 2);
        viewIds.put(R.DetailIds.close_image, 3);
        viewIds.put(R.DetailIds.recycler_view, 4);
        viewIds.put(R.DetailIds.footer_text, 5);
    }
    
    public ListDialogBinding(u5.c_2 bindingComponent, View root, ImageView closeImage, RecyclerView recyclerView) 
    {
        super(bindingComponent, root, closeImage, recyclerView);
    }
    
    @Override
    public final boolean l(int variableId, Object variable) 
    {
        return false;
    }

    @Override
    public final boolean g() 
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
    @Override
    public final void b() 
    {
        synchronized (this) 
        {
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
