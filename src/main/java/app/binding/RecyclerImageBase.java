/*
 * Keeps an ImageView and a RecyclerView for subclasses, in that constructor order, and passes 0
 * local fields so ViewDataBinding watches nothing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerImageBase extends androidx.databinding.ViewDataBinding {
    public static final int defaultTag = 0;
    public final ImageView image;
    public final RecyclerView list;

    public RecyclerImageBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView image, RecyclerView list) {
        super(dataBindingComponent, view, 0);
        this.image = image;
        this.list = list;
    }
}
