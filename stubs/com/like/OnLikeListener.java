/*
 * Stand-in for the LikeButton library's (com.github.jd-alexander:LikeButton, not served)
 * OnLikeListener, written from the app's calls: the button reports a click that likes it and one
 * that takes the like back.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
