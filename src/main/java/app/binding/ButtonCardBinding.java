/*
 * Abstract binding holding a title TextView, an icon ImageView and an AppCompatButton, stored from
 * the constructor in that order, with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ButtonCardBinding extends androidx.databinding.ViewDataBinding {
    public static final int visibleState = 0;
    public final AppCompatButton actionButton;
    public final ImageView iconImage;
    public final TextView titleTextView;

    public ButtonCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleTextView, ImageView iconImage, AppCompatButton actionButton) {
        // Zero local fields: nothing here is registered for change notifications.
        super(_bindingComponent, _root, 0);
        this.titleTextView = titleTextView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }
}
