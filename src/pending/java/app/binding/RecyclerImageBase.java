package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base pairing an image with a RecyclerView, with 0 as the first superclass argument.
 */
public abstract class RecyclerImageBase extends u5.i_2 {
    public static final int defaultTag = 0;
    public final ImageView image;
    public final RecyclerView list;

    public RecyclerImageBase(u5.c_2 dataBindingComponent, View view, ImageView image, RecyclerView list) {
        super(0, view, dataBindingComponent);
        this.image = image;
        this.list = list;
    }
}
