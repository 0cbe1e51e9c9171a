/*
 * Forwards a click to the playback listener of the AudioThumbnailView given at construction: kind
 * 0 stops, kind 1 pauses and any other kind plays. The clicked View passed to onClick is ignored,
 * so the target never depends on which view fired.
 */
package app.ui.widget;

import android.view.View;

import com.bratetra.alrovio.util.customView.AudioThumbnailView;

public final class AudioThumbnailClickListener implements View.OnClickListener {
    public final int kind;

    public final AudioThumbnailView view;

    public AudioThumbnailClickListener(AudioThumbnailView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        int kind = this.kind;
        switch(kind) {
            case 0: {
                this.view.getOnClickListener().stop();
                break;
            }
            case 1: {
                this.view.getOnClickListener().onPause();
                break;
            }
            default: {
                this.view.getOnClickListener().play();
            }
        }
    }
}
