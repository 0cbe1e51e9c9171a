/*
 * Maps the composer's attachment preview layout to fields: an AudioThumbnailView, and for both
 * image and video a FrameLayout container, a thumbnail ImageView and a delete ImageView. The
 * public constructor asks mapBindings for eight slots using the seven ids in sViewsWithIds. The
 * private constructor reads slots 1 through 7 in order, then makes this binding the root's tag and
 * calls invalidateAll. With no variables, setVariable refuses every id and executeBindings only
 * resets the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.bratetra.alrovio.util.customView.AudioThumbnailView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_attachments: the composer's attached media: the audio thumbnail, the image and the video with their delete buttons
 */
public class QuestionComposeAttachmentsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is not read here; the image views take slots 2 to 4 and the video views 5 to 7,
        // and the casts in the private constructor must match them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_thumbnail_view, 1);
        sViewsWithIds.put(R.id.image_thumbnail_container, 2);
        sViewsWithIds.put(R.id.image_thumbnail, 3);
        sViewsWithIds.put(R.id.delete_image, 4);
        sViewsWithIds.put(R.id.video_thumbnail_container, 5);
        sViewsWithIds.put(R.id.video_thumbnail, 6);
        sViewsWithIds.put(R.id.delete_video, 7);
    }

    @NonNull
    public final AudioThumbnailView audioThumbnailView;
    @NonNull
    public final FrameLayout imageThumbnailContainer;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final FrameLayout videoThumbnailContainer;
    @NonNull
    public final ImageView videoThumbnail;
    @NonNull
    public final ImageView deleteVideo;

    public long dirtyFlags = -1L;

    public QuestionComposeAttachmentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is one more than the highest slot, 7, so every id in the table has a cell in the
        // returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuestionComposeAttachmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // AudioThumbnailView is a view class from the app's own package; the cast fails if the
        // view under audio_thumbnail_view is any other type.
        this.audioThumbnailView = (AudioThumbnailView) bindings[1];
        this.imageThumbnailContainer = (FrameLayout) bindings[2];
        this.imageThumbnail = (ImageView) bindings[3];
        this.deleteImage = (ImageView) bindings[4];
        this.videoThumbnailContainer = (FrameLayout) bindings[5];
        this.videoThumbnail = (ImageView) bindings[6];
        this.deleteVideo = (ImageView) bindings[7];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionComposeAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachments, root, attachToRoot);
    }

    @NonNull
    public static QuestionComposeAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachments, null, false);
    }

    @NonNull
    public static QuestionComposeAttachmentsBinding bind(@NonNull View view) {
        return new QuestionComposeAttachmentsBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after setting the flag and outside the lock, so scheduling the rebind does not
        // hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the binding keeps no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
