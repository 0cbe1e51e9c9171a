/*
 * Binds a media attachment layout with an image thumbnail and a video thumbnail, each with a
 * delete icon, plus an audio thumbnail view, all passed straight to the base. There are no
 * variables or observed fields, so the only state is a flag. invalidateAll sets it to 1 and calls
 * requestRebind, the scheduled executeBindings clears it, and hasPendingBindings reports whether
 * that clear is still to come.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AudioThumbnailView;

public final class MediaAttachmentBinding extends AbstractAudioThumbnailBinding {
    /**
     * Pairs seven view ids with slots 1 to 7: the image container, the image and its delete icon,
     * the same three for video, then the audio view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.image_thumbnail_container, 1);
        viewIds.put(R.id.image_thumbnail, 2);
        viewIds.put(R.id.delete_image, 3);
        viewIds.put(R.id.video_thumbnail_container, 4);
        viewIds.put(R.id.video_thumbnail, 5);
        viewIds.put(R.id.delete_video, 6);
        viewIds.put(R.id.audio_thumbnail_view, 7);
    }

    public MediaAttachmentBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, AudioThumbnailView audioThumbnailView, ImageView deleteImage, ImageView deleteVideo, ImageView imageThumbnail, FrameLayout imageThumbnailContainer, ImageView videoThumbnail, FrameLayout videoThumbnailContainer) {
        super(bindingComponent, view, relativeLayout, audioThumbnailView, deleteImage, deleteVideo, imageThumbnail, imageThumbnailContainer, videoThumbnail, videoThumbnailContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false, so a field change never marks the binding for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
