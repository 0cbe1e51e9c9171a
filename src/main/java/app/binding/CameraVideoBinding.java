/*
 * Binds the camera and video capture screen. The short constructor maps the root's views into 27
 * slots by id, casts each slot into its base-class field, then finds four more views by id. Dirty
 * tracking is a single flag: invalidateAll sets it and executeBindings clears it, so a rebind
 * resets state but writes nothing to the views. No variables are accepted and no fields are
 * observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.camera.AutoFitTextureView;
import com.bratetra.alrovio.util.customView.CheckableImage;

public final class CameraVideoBinding extends CameraViewBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    // The app's mapper's slots 1 to 26 (its case casts each view at its slot). The views it
    // has no slot for (the progress text row, the taken still) the constructors find by id.
    sViewsWithIds.put(R.id.flash_button, 1);
    // Slots 0 and 8 get no id in this table, and the private constructor reads neither of them.
    sViewsWithIds.put(R.id.toggle_switch, 2);
    sViewsWithIds.put(R.id.video_play_button, 3);
    sViewsWithIds.put(R.id.preview_camera, 4);
    sViewsWithIds.put(R.id.preview_video, 5);
    sViewsWithIds.put(R.id.switch_button, 6);
    sViewsWithIds.put(R.id.video_capture_progress, 7);
    sViewsWithIds.put(R.id.overlay_top_guide, 9);
    sViewsWithIds.put(R.id.video_progress_text, 10);
    sViewsWithIds.put(R.id.video_preview_controller, 11);
    sViewsWithIds.put(R.id.video_toast_text, 12);
    sViewsWithIds.put(R.id.video_progress_limit_text, 13);
    sViewsWithIds.put(R.id.controller_overlay, 14);
    sViewsWithIds.put(R.id.video_toast, 15);
    sViewsWithIds.put(R.id.capture_button, 16);
    sViewsWithIds.put(R.id.video_button, 17);
    sViewsWithIds.put(R.id.triangle, 18);
    sViewsWithIds.put(R.id.progress_layout, 19);
    // Slots 20 and 21 are mapped here, but the private constructor does not pass them on. The view
    // constructor finds the same two views by id instead.
    sViewsWithIds.put(R.id.video_cancel_button, 20);
    sViewsWithIds.put(R.id.video_description_text, 21);
    // Slot 22 is cast to MotionLayout and becomes controllerLayout in the base class.
    sViewsWithIds.put(R.id.controller, 22);
    sViewsWithIds.put(R.id.video_ok_button, 23);
    sViewsWithIds.put(R.id.close_button, 24);
    sViewsWithIds.put(R.id.video_pause_button, 25);
    sViewsWithIds.put(R.id.preview_capture, 26);
  }

  /**
   * Bit 0x1 means a rebind is pending. invalidateAll sets it, executeBindings clears it, and
   * hasPendingBindings reports whether it is nonzero, all under this object's lock.
   */
  public long mDirtyFlags;

  /** Views the base class does not hold that the camera screen reads (found by id). */
  public TextView videoDescriptionText;
  /**
   * These are set by findViewById after the base fields, so each one is null if the root has no
   * view with that id.
   */
  public View videoProgressTextLayout;
  public View videoCancelButton;
  /** The taken still, inside previewCaptureLayout. */
  public ImageView previewCapture;

  /**
   * Maps up to 27 views, with no included layouts, and hands the array to the private constructor.
   * That constructor also tags the root and schedules the first rebind.
   */
  public CameraVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private CameraVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each view goes to the base parameter whose id the table above gives it.
    this(bindingComponent, root, (ImageView) bindings[24], (ImageView) bindings[1],
        (MotionLayout) bindings[22], (View) bindings[9], (CheckableImage) bindings[2],
        (AutoFitTextureView) bindings[4], (ImageView) bindings[6], (VideoView) bindings[5],
        (FrameLayout) bindings[26], (ImageView) bindings[3], (ImageView) bindings[25],
        (ImageView) bindings[23], (ImageView) bindings[15], (ProgressBar) bindings[7],
        (TextView) bindings[10], (ImageView) bindings[18], (ImageView) bindings[17],
        (ImageView) bindings[16], (ConstraintLayout) bindings[14], (TextView) bindings[13],
        (TextView) bindings[12], (LinearLayout) bindings[11], (RelativeLayout) bindings[19]);
    // This runs once the views are mapped. setRootTag then records this binding on the root view,
    // so the binding can be looked up from that view.
    root.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so the first rebind runs. Only this construction path does so; the view
    // constructor leaves mDirtyFlags at 0.
    invalidateAll();
  }

  /**
   * Takes the 23 base views directly. A caller using it skips the root tagging and the initial
   * invalidation that the mapping path performs.
   */
  public CameraVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ImageView closeButton, ImageView flashButton, MotionLayout controllerLayout,
      View overlayTopGuide, CheckableImage toggleSwitch, AutoFitTextureView previewCamera,
      ImageView switchButton, VideoView previewVideo, FrameLayout previewCaptureLayout,
      ImageView videoPlayButton, ImageView videoPauseButton, ImageView videoOkButton,
      ImageView videoToastImage, ProgressBar videoCaptureProgress, TextView videoProgressText,
      ImageView triangleImage, ImageView videoButtonImage, ImageView captureButtonImage,
      ConstraintLayout controllerOverlay, TextView videoProgressLimitText, TextView videoToastText,
      LinearLayout videoPreviewController, RelativeLayout progressLayout) {
    super( bindingComponent, root, closeButton, flashButton, controllerLayout, overlayTopGuide,
        toggleSwitch, previewCamera, switchButton, previewVideo, previewCaptureLayout,
        videoPlayButton, videoPauseButton, videoOkButton, videoToastImage, videoCaptureProgress,
        videoProgressText, triangleImage, videoButtonImage, captureButtonImage, controllerOverlay,
        videoProgressLimitText, videoToastText, videoPreviewController, progressLayout );
    // These lookups search the root after super returns, so the views must sit inside the root's
    // hierarchy.
    this.videoDescriptionText = root.findViewById(R.id.video_description_text);
    this.videoProgressTextLayout = root.findViewById(R.id.video_progress_text_layout);
    this.videoCancelButton = root.findViewById(R.id.video_cancel_button);
    this.previewCapture = root.findViewById(R.id.preview_capture_image);
  }

  @Override
  public final void invalidateAll() {
    // The flag is written under the lock shared with hasPendingBindings and executeBindings, so
    // they see a consistent value. requestRebind is called outside the lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, and only 0x1 is ever set in this class.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
    // No fields are observed, so every change notification is reported as not handled.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clears the flag and binds nothing, because this binding holds no variables.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false.
        return false;
    }
}
