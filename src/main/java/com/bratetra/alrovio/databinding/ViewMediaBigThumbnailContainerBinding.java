/*
 * Gives typed access to a container holding three media previews: image, video and audio. Each
 * preview sits in its own FrameLayout with a delete button, and the audio one also has a pause
 * icon. The constructor stores the eleven views once. The static inflate and bind overloads funnel
 * into the deprecated forms, which pass view_media_big_thumbnail_container to ViewDataBinding.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ViewMediaBigThumbnailContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout attachmentThumbnailContainer;
    @NonNull
    public final ImageView audioThumbnail;
    @NonNull
    public final FrameLayout audioThumbnailContainer;
    @NonNull
    public final ImageView audioThumbnailPause;
    @NonNull
    public final ImageView deleteAudio;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView deleteVideo;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final FrameLayout imageThumbnailContainer;
    @NonNull
    public final ImageView videoThumbnail;
    @NonNull
    public final FrameLayout videoThumbnailContainer;

    /**
     * Parameters arrive in alphabetical order of field name, not in layout order. A subclass must
     * therefore pass each found view in its matching position.
     */
    public ViewMediaBigThumbnailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout attachmentThumbnailContainer
        , ImageView audioThumbnail
        , FrameLayout audioThumbnailContainer
        , ImageView audioThumbnailPause
        , ImageView deleteAudio
        , ImageView deleteImage
        , ImageView deleteVideo
        , ImageView imageThumbnail
        , FrameLayout imageThumbnailContainer
        , ImageView videoThumbnail
        , FrameLayout videoThumbnailContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentThumbnailContainer = attachmentThumbnailContainer;
        this.audioThumbnail = audioThumbnail;
        this.audioThumbnailContainer = audioThumbnailContainer;
        this.audioThumbnailPause = audioThumbnailPause;
        this.deleteAudio = deleteAudio;
        this.deleteImage = deleteImage;
        this.deleteVideo = deleteVideo;
        this.imageThumbnail = imageThumbnail;
        this.imageThumbnailContainer = imageThumbnailContainer;
        this.videoThumbnail = videoThumbnail;
        this.videoThumbnailContainer = videoThumbnailContainer;
    }

    @NonNull
    public static ViewMediaBigThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the deprecated four-argument form, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewMediaBigThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // No parent is given, so the layout comes back unattached. Its root layout parameters take
        // effect only once it is added to a parent.
        return inflate(inflater, null);
    }


    @Deprecated
    @NonNull
    public static ViewMediaBigThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflation paths and bind name the same layout id. Changing it in one place but not
        // the others would hand out bindings for different layouts.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_media_big_thumbnail_container, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMediaBigThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_media_big_thumbnail_container, null, false, component);
    }

    public static ViewMediaBigThumbnailContainerBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from this layout instead of creating new views.
        return bind(view, null);
    }

    @Deprecated
    public static ViewMediaBigThumbnailContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from view_media_big_thumbnail_container.
        return (ViewMediaBigThumbnailContainerBinding) ViewDataBinding.bind(component, view, R.layout.view_media_big_thumbnail_container);
    }
}
