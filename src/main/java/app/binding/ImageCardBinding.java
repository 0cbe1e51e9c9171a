/*
 * Abstract holder for a card layout with an image, an icon, a text view, a container and an
 * included title layout. The binding of that included layout is kept as includedBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageCardBinding extends androidx.databinding.ViewDataBinding
{
    /**
     * Set once, to 0, in the static block below.
     */
    public static final int version;
    
    public final ImageView imageView;
    
    public final ImageView iconView;
    
    public final LinearLayout container;
    
    public final AbstractTitleBinding includedBinding;
    
    public final TextView textView;
    
    public final RelativeLayout rootLayout;
    
    static 
    {
            version = 0;

    }
    
    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView, ImageView iconView, LinearLayout container, AbstractTitleBinding includedBinding, TextView textView, RelativeLayout rootLayout) 
    {
        // Reserves one observed-field slot in the base class, where the other abstract holders
        // here pass 0.
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.iconView = iconView;
        this.container = container;
        this.includedBinding = includedBinding;
        this.textView = textView;
        this.rootLayout = rootLayout;
    }
}
