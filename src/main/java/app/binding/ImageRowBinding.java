package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for up to four images and a text. Every view may be null, so callers must check each one
 * before use.
 */
public abstract class ImageRowBinding extends ViewDataBinding {
    /**
     * Passed as the first argument to the ViewDataBinding constructor.
     */
    public static final int INCLUDE_INDEX = 0;

    @Nullable
    public final ImageView firstImage;
    @Nullable
    public final ImageView secondImage;
    @Nullable
    public final ImageView thirdImage;
    @Nullable
    public final ImageView fourthImage;
    @Nullable
    public final TextView text;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ImageRowBinding(DataBindingComponent component, View rootView,
                           @Nullable ImageView firstImage,
                           @Nullable ImageView secondImage,
                           @Nullable ImageView thirdImage,
                           @Nullable ImageView fourthImage,
                           @Nullable TextView text
    ) {
        // The views are stored as given, without null checks, because the fields are nullable by
        // contract.
        super(component, rootView, INCLUDE_INDEX);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.text = text;
    }

}
