package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Row binding with a check box, title, count and about text; viewIds maps each layout id to its
 * slot in the bound-view array.
 */
public final class UseTicketBinding extends CheckBoxRowBase
{    
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.DetailIds.use_ticket_check_box, 1);
        viewIds.put(R.DetailIds.title, 2);
        viewIds.put(R.DetailIds.use_ticket_count, 3);
        viewIds.put(R.DetailIds.about_text, 4);
    }
    
    public UseTicketBinding(u5.c_2 bindingComponent, View root, TextView aboutText, TextView title, CheckBox useTicketCheckBox, TextView useTicketCount) 
    {
        super(bindingComponent, root, aboutText, title, useTicketCheckBox, useTicketCount);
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
