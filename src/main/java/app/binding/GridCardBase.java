/*
 * Holds ten views of a card for subclasses. There are top, middle and bottom containers, each
 * paired with an ImageView, plus an action button and a footer with its icon and button. Every
 * view arrives through the constructor and is stored once in a final field; with a local field
 * count of 0, nothing is observed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

public abstract class GridCardBase extends androidx.databinding.ViewDataBinding {
    public static final int defaultTag = 0;
    public final RelativeLayout topContainer;
    public final ImageView topImage;
    public final RelativeLayout middleContainer;
    public final ImageView middleImage;
    public final AppCompatButton actionButton;
    public final LinearLayout footer;
    public final ImageView footerIcon;
    public final Button footerButton;
    public final RelativeLayout bottomContainer;
    public final ImageView bottomImage;

    /**
     * Each section arrives as container then image (top, middle, bottom), with the action button
     * and the three footer views placed between middle and bottom.
     */
    public GridCardBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RelativeLayout topContainer, ImageView topImage, RelativeLayout middleContainer, ImageView middleImage, AppCompatButton actionButton, LinearLayout footer, ImageView footerIcon, Button footerButton, RelativeLayout bottomContainer, ImageView bottomImage) {
        super(dataBindingComponent, view, 0);
        this.topContainer = topContainer;
        this.topImage = topImage;
        this.middleContainer = middleContainer;
        this.middleImage = middleImage;
        this.actionButton = actionButton;
        this.footer = footer;
        this.footerIcon = footerIcon;
        this.footerButton = footerButton;
        this.bottomContainer = bottomContainer;
        this.bottomImage = bottomImage;
    }
}
