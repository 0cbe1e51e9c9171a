/*
 * Binds a premium offer dialog with a coin image, a close image, a message, a coin total, a
 * description and two buttons, and declares no data variables. Views go to the base constructor as
 * given. invalidateAll raises dirtyFlags, and executeBindings clears it without touching any
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class PremiumDialogBinding extends ItemCardBase
{
    /**
     * Seven tagged views take slots 1 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.coin_image_view, 1);
        viewIds.put(R.id.close_image_view, 2);
        viewIds.put(R.id.message_text_view, 3);
        viewIds.put(R.id.total_coin_text_view, 4);
        viewIds.put(R.id.positive_button, 5);
        viewIds.put(R.id.premium_description_text_view, 6);
        viewIds.put(R.id.try_premium_button, 7);
    }
    
    
    public PremiumDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView closeImageView, TextView coinImageView, AppCompatButton messageTextView, TextView positiveButton, TextView premiumDescriptionTextView, AppCompatButton tryPremiumButton) 
    {
        // Arguments are forwarded by position, so their order must follow the base constructor's
        // parameters.
        super(bindingComponent, root, closeImageView, coinImageView, messageTextView, positiveButton, premiumDescriptionTextView, tryPremiumButton);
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
     * Starts at 0, meaning nothing is pending until the first invalidateAll.
     */
    public long dirtyFlags;

    /**
     * Returns false for any id because no variables exist, which tells callers the variable was
     * not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
