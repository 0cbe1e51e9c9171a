package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base for a card with an icon, three texts and a primary and a secondary button. It passes 0 as
 * the first superclass argument.
 */
public abstract class ItemCardBase extends u5.i_2 {
    public static final int defaultTag = 0;
    public final ImageView icon;
    public final TextView title;
    public final AppCompatButton primaryButton;
    public final TextView subtitle;
    public final TextView detail;
    public final AppCompatButton secondaryButton;

    public ItemCardBase(u5.c_2 dataBindingComponent, View view, ImageView icon, TextView title, AppCompatButton primaryButton, TextView subtitle, TextView detail, AppCompatButton secondaryButton) {
        super(0, view, dataBindingComponent);
        this.icon = icon;
        this.title = title;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
        this.detail = detail;
        this.secondaryButton = secondaryButton;
    }
}
