/*
 * Holds references to the views of an audio thumbnail layout so subclasses can reach them without
 * looking them up again. The constructor passes the binding component and the plain View root to
 * the data-binding base with zero observed local fields, then stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.util.customView.AudioThumbnailView;

public abstract class AbstractAudioThumbnailBinding extends androidx.databinding.ViewDataBinding {
    public final RelativeLayout root;
    public final AudioThumbnailView audioThumbnail;
    public final ImageView thumbnailImage;
    public final ImageView avatarImage;
    public final ImageView iconImage;
    public final FrameLayout container;
    public final ImageView badgeImage;
    public final FrameLayout overlayContainer;

    public AbstractAudioThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RelativeLayout root2, AudioThumbnailView audioThumbnail, ImageView thumbnailImage, ImageView avatarImage, ImageView iconImage, FrameLayout container, ImageView badgeImage, FrameLayout overlayContainer) {
        super(bindingComponent, root, 0);
        // The separate RelativeLayout argument becomes the root field. The plain View root goes
        // only to the base class.
        this.root = root2;
        this.audioThumbnail = audioThumbnail;
        this.thumbnailImage = thumbnailImage;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.container = container;
        this.badgeImage = badgeImage;
        this.overlayContainer = overlayContainer;
    }
}
