/*
 * Holds 23 view references for the camera and video capture screen as final fields. The
 * constructor sets them once, in parameter order, and subclasses and screen code read them. It
 * passes 0 local observable fields to the base, so it observes nothing itself. Dirty tracking and
 * rebinding are left to subclasses such as CameraVideoBinding.
 */
package app.binding;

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

import com.bratetra.alrovio.ui.camera.AutoFitTextureView;
import com.bratetra.alrovio.util.customView.CheckableImage;

public abstract class CameraViewBindingBase extends androidx.databinding.ViewDataBinding {
  public final ImageView closeButton;

  public final ImageView flashButton;

  public final MotionLayout controllerLayout;

  public final View overlayTopGuide;

  public final CheckableImage toggleSwitch;

  public final AutoFitTextureView previewCamera;

  public final ImageView switchButton;

  /**
   * The screen keeps three preview views as separate fields: the texture view above, this
   * VideoView, and the frame that, in CameraVideoBinding, holds the taken still.
   */
  public final VideoView previewVideo;

  public final FrameLayout previewCaptureLayout;

  public final ImageView videoPlayButton;

  public final ImageView videoPauseButton;

  public final ImageView videoOkButton;

  public final ImageView videoToastImage;

  public final ProgressBar videoCaptureProgress;

  public final TextView videoProgressText;

  public final ImageView triangleImage;

  public final ImageView videoButtonImage;

  public final ImageView captureButtonImage;

  public final ConstraintLayout controllerOverlay;

  public final TextView videoProgressLimitText;

  public final TextView videoToastText;

  public final LinearLayout videoPreviewController;

  public final RelativeLayout progressLayout;

  /**
   * The subclass call must match this parameter order exactly. Many parameters share a type
   * (ImageView, TextView), so a swapped argument still compiles and binds the wrong view.
   */
  public CameraViewBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      ImageView closeButton, ImageView flashButton, MotionLayout controllerLayout,
      View overlayTopGuide, CheckableImage toggleSwitch, AutoFitTextureView previewCamera,
      ImageView switchButton, VideoView previewVideo, FrameLayout previewCaptureLayout,
      ImageView videoPlayButton, ImageView videoPauseButton, ImageView videoOkButton,
      ImageView videoToastImage, ProgressBar videoCaptureProgress, TextView videoProgressText,
      ImageView triangleImage, ImageView videoButtonImage, ImageView captureButtonImage,
      ConstraintLayout controllerOverlay, TextView videoProgressLimitText, TextView videoToastText,
      LinearLayout videoPreviewController, RelativeLayout progressLayout) {
    // Passes 0 because the base registers no observable local fields and sets up no field
    // listeners.
    super(bindingComponent, root_, 0);
    // Each argument is copied into its same-named field without a null check. A view missing from
    // the layout therefore leaves its field null.
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.controllerLayout = controllerLayout;
    this.overlayTopGuide = overlayTopGuide;
    this.toggleSwitch = toggleSwitch;
    this.previewCamera = previewCamera;
    this.switchButton = switchButton;
    this.previewVideo = previewVideo;
    this.previewCaptureLayout = previewCaptureLayout;
    this.videoPlayButton = videoPlayButton;
    this.videoPauseButton = videoPauseButton;
    this.videoOkButton = videoOkButton;
    this.videoToastImage = videoToastImage;
    this.videoCaptureProgress = videoCaptureProgress;
    this.videoProgressText = videoProgressText;
    this.triangleImage = triangleImage;
    this.videoButtonImage = videoButtonImage;
    this.captureButtonImage = captureButtonImage;
    this.controllerOverlay = controllerOverlay;
    this.videoProgressLimitText = videoProgressLimitText;
    this.videoToastText = videoToastText;
    this.videoPreviewController = videoPreviewController;
    this.progressLayout = progressLayout;
  }
}
