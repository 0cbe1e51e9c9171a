package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

/**
 * Abstract binding for a video item: a player view and a loading progress bar.
 */
public abstract class VideoPlayerItemBinding extends u5.i_2 {
    public final PlayerView playerView;
    public final ProgressBar progressBar;

    public VideoPlayerItemBinding(u5.c_2 _bindingComponent, View _root, PlayerView playerView, ProgressBar progressBar) {
        // A zero local field count means no observable fields are watched.
        super(0, _root, _bindingComponent);
        this.playerView = playerView;
        this.progressBar = progressBar;
    }
}
