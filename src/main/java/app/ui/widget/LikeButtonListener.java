/*
 * Callback pair reporting a LikeButton turning liked or unliked, passing the button.
 */
package app.ui.widget;

import com.bratetra.alrovio.util.customView.LikeButton;

public interface LikeButtonListener {
    void onLiked(LikeButton button);

    void onUnliked(LikeButton button);
}
