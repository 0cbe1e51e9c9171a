/*
 * Abstract binding holding a media3 PlayerView and a ProgressBar, set once by the constructor,
 * with no local fields observed.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

public abstract class VideoPlayerItemBinding extends androidx.databinding.ViewDataBinding {
    public final PlayerView playerView;
    public final ProgressBar progressBar;

    public VideoPlayerItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, PlayerView playerView, ProgressBar progressBar) {
        // Zero local fields, so no change notifications are registered.
        super(_bindingComponent, _root, 0);
        this.playerView = playerView;
        this.progressBar = progressBar;
    }
}
