/*
 * Holds eleven view references from a content card layout for subclasses to use, from icons and a
 * banner frame to an avatar and a constraint group. It registers no observed fields, passing 0 to
 * ViewDataBinding. bindingVersion is fixed at 0 in the static block.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContentCardBindingBase extends ViewDataBinding {
    public static final int bindingVersion;
    public final Button actionButton;
    public final CircleImageView avatar;
    public final FrameLayout bannerFrame;
    public final FrameLayout contentFrame;
    public final View divider;
    public final Group group;
    public final ImageView iconView;
    public final TextView messageText;
    public final View overlay;
    public final ConstraintLayout rootLayout;
    public final ImageView secondIcon;

    static {
        bindingVersion = 0;
    }

    /**
     * The parameter order differs from the field declaration order. Each argument is stored in the
     * field of the same name, so callers must pass views in the order of this signature.
     */
    public ContentCardBindingBase(DataBindingComponent bindingComponent, View view, ImageView iconView, ImageView secondIcon, ConstraintLayout rootLayout, View divider, FrameLayout bannerFrame, Button actionButton, FrameLayout contentFrame, TextView messageText, View overlay, CircleImageView avatar, Group group) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.secondIcon = secondIcon;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.bannerFrame = bannerFrame;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
        this.overlay = overlay;
        this.avatar = avatar;
        this.group = group;
    }
}
