/*
 * Maps the eleven views of view_media_big_thumbnail_container into the parent binding. mapBindings
 * fills an eleven-slot array: slot 0 is the root LinearLayout, and slots 1 to 10 follow the id
 * table below. The constructor then reorders the slots into the parent's alphabetical parameter
 * list. The binding declares no variables, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test one dirty bit.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class ViewMediaBigThumbnailContainerBindingImpl extends ViewMediaBigThumbnailContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run through each preview group in turn: container, thumbnail, then delete button.
        // The audio group adds its pause icon before its delete button.
        sViewsWithIds.put(R.id.image_thumbnail_container, 1);
        sViewsWithIds.put(R.id.image_thumbnail, 2);
        sViewsWithIds.put(R.id.delete_image, 3);
        sViewsWithIds.put(R.id.video_thumbnail_container, 4);
        sViewsWithIds.put(R.id.video_thumbnail, 5);
        sViewsWithIds.put(R.id.delete_video, 6);
        sViewsWithIds.put(R.id.audio_thumbnail_container, 7);
        sViewsWithIds.put(R.id.audio_thumbnail, 8);
        sViewsWithIds.put(R.id.audio_thumbnail_pause, 9);
        sViewsWithIds.put(R.id.delete_audio, 10);
    }

    public ViewMediaBigThumbnailContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers the root in slot 0 plus the ten ids above, and it must grow with
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewMediaBigThumbnailContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: audioThumbnail, the second parameter, comes from slot 8,
        // while attachmentThumbnailContainer, the first, is the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.attachmentThumbnailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll has run and executeBindings has not cleared the
            // flag since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
