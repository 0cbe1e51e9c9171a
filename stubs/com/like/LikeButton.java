/*
 * Stand-in for the LikeButton library's (com.github.jd-alexander:LikeButton, not served) like
 * button, written from the app's calls: a heart that a click turns on or off, telling its
 * OnLikeListener; a disabled button ignores clicks. The library's burst animation is left out.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout {
    private final ImageView icon;
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        updateIcon();
        super.setOnClickListener(v -> {
            if (!isEnabled()) {
                return;
            }
            liked = !liked;
            updateIcon();
            if (listener != null) {
                if (liked) {
                    listener.liked(this);
                } else {
                    listener.unLiked(this);
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(Boolean status) {
        liked = status != null && status;
        updateIcon();
    }

    public boolean isLiked() {
        return liked;
    }

    private void updateIcon() {
        icon.setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
