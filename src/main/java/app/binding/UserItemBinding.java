/*
 * Abstract base for a user item layout that stores two frame layouts, container and frame, along
 * with an icon, a badge image and a label; the constructor takes frame last, assigns each view
 * once and registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final FrameLayout frame;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView label;

    public UserItemBinding(DataBindingComponent bindingComponent, View view, FrameLayout container, ImageView icon, ImageView badge, TextView label, FrameLayout frame) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.icon = icon;
        this.badge = badge;
        this.label = label;
        this.frame = frame;
    }
}
