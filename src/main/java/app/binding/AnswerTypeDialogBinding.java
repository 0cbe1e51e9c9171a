/*
 * Binds a dialog layout of four choice rows plus cancel and OK buttons to typed view references,
 * and has no data variables. The public constructor collects tagged views into a slot array,
 * passes them by slot to the base class, then marks the binding dirty. The dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class AnswerTypeDialogBinding extends GridCardBase
{
    /**
     * Maps each layout view id to its slot in the array built by mapBindings. Slot 0 is kept for
     * the root, so the ids here use slots 1 to 11.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.zero_answer_button, 1);
        viewIds.put(R.id.zero_answer_icon, 2);
        viewIds.put(R.id.interesting_only_button, 3);
        viewIds.put(R.id.interesting_only_icon, 4);
        viewIds.put(R.id.interesting_only_title, 5);
        viewIds.put(R.id.audio_only_button, 6);
        viewIds.put(R.id.audio_only_icon, 7);
        viewIds.put(R.id.audio_answers_only_button, 8);
        viewIds.put(R.id.audio_answers_only_icon, 9);
        viewIds.put(R.id.cancel_button, 10);
        viewIds.put(R.id.ok_button, 11);
    }
    
    
    public AnswerTypeDialogBinding(View root) 
    {
        // Asks for 12 slots: one for the root plus the eleven ids in viewIds. A slot number of 12
        // or more would fall outside the array.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, null, viewIds));
    }
    
    private AnswerTypeDialogBinding(View root, Object[] bindings) 
    {
        // Slots are passed by position, so this order must match the base constructor's parameter
        // order, not the order in viewIds.
        super(null, root, (RelativeLayout) bindings[8], (ImageView) bindings[9], (RelativeLayout) bindings[6], (ImageView) bindings[7], (AppCompatButton) bindings[10], (LinearLayout) bindings[3], (ImageView) bindings[4], (Button) bindings[11], (RelativeLayout) bindings[1], (ImageView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView interestingOnlyTitle = (TextView) bindings[5];
        setRootTag(root);
        // Sets dirtyFlags to 1, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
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
     * Starts at -1, but the constructor's invalidateAll runs after this initializer and leaves it
     * at 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
