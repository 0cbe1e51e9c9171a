/*
 * Holds a card's icon, title, subtitle and detail views and two AppCompatButtons for subclasses,
 * and registers no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ItemCardBase extends androidx.databinding.ViewDataBinding {
    public static final int defaultTag = 0;
    public final ImageView icon;
    public final TextView title;
    public final AppCompatButton primaryButton;
    public final TextView subtitle;
    public final TextView detail;
    public final AppCompatButton secondaryButton;

    /**
     * The arguments interleave text and buttons: primaryButton sits between title and subtitle,
     * and secondaryButton comes last. The neighbouring TextViews subtitle and detail would swap
     * unnoticed if misordered.
     */
    public ItemCardBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView icon, TextView title, AppCompatButton primaryButton, TextView subtitle, TextView detail, AppCompatButton secondaryButton) {
        super(dataBindingComponent, view, 0);
        this.icon = icon;
        this.title = title;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
        this.detail = detail;
        this.secondaryButton = secondaryButton;
    }
}
