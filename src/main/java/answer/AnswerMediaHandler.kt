/*
 * Tracks the media attachment chosen for an answer while it is edited, keeping one id and one file
 * path each for video, image and audio. onPermissionClick sends the camera, album and voice
 * buttons either straight to a permission request or, when isPro is true, to
 * showAttachmentReplaceDialog with a request code. onActivityResult then reacts to those codes and
 * to capture, pick and clear results by updating the ids, the paths and the fragment's thumbnails.
 * Choosing a new file of one kind clears the other two paths and resets all ids to the answer's
 * saved ones. view must be set before either entry point is called, and onDestroy cancels pending
 * work.
 */
package answer

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.util.AbstractAppHelper
import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.usecase.ActivityTypeResolver
import app.audio.BitmapUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException
import app.permission.PermissionType
import com.bratetra.alrovio.Constants
import executors.hide

class AnswerMediaHandler(
    val question: QuestionEntity?,
    val answer: AnswerEntity
) : CoroutineScope {
    /**
     * Every launch shares one SupervisorJob, so cancelling the scope ends them together.
     */
    private val job = SupervisorJob()
    /**
     * Main dispatcher: launched blocks run on the main thread, so they can update the fragment's
     * views directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Must be assigned before onActivityResult or onPermissionClick; every use casts it to
     * AnswerEditFragment, so any other implementation throws ClassCastException.
     */
    lateinit var view: AnswerEditView
    lateinit var useCase: ActivityTypeResolver

    /**
     * Attachment ids; copyIdsFromAnswer and the clear results set them back to the answer's stored
     * values.
     */
    var videoId: Long? = null
    var imageId: Long? = null
    var audioId: Long? = null

    /**
     * Paths of newly chosen files; each goes back to an empty string when its attachment is
     * cleared or a file of another kind is chosen.
     */
    var videoPath = ""
    var imagePath = ""
    var audioPath = ""
    /** The answer's text when the editor opened, to tell an edited text from the saved one. */
    var pendingPath = ""

    /**
     * Called after a new file is chosen, so every id matches the answer's saved one again and
     * earlier changes to any of them are dropped.
     */
    fun copyIdsFromAnswer() {
        videoId = answer.videoId
        imageId = answer.imageId
        audioId = answer.audioId
    }

    /**
     * requestCode picks the branch; a result other than RESULT_OK leaves all state unchanged, and
     * unknown codes do nothing.
     */
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent ?) {
        when (requestCode) {
            10 -> {
                // Clear image thumbnail
                if (resultCode != Activity.RESULT_OK) return
                val binding = (view as AnswerEditFragment).binding
                binding.footer.container.hide()
                imageId = answer.imageId
                imagePath = ""
            }
            20 -> {
                // reset audio view
                if (resultCode != Activity.RESULT_OK) return
                val binding = (view as AnswerEditFragment).binding
                binding.footer.audioThumbnail.hide()
                audioId = answer.audioId

                // The recording lives at one fixed path, so clearing audio also deletes that file.
                val file = File(Constants.AUDIO_FILE_ABSOLUTE_PATH)
                file.delete()

                audioPath = ""
            }
            30 -> {
                // Clear Video thumbnail
                if (resultCode != Activity.RESULT_OK) return
                val binding = (view as AnswerEditFragment).binding
                binding.footer.overlayContainer.hide()
                videoId = answer.videoId

                videoPath = ""
            }
            // 130, 140 and 150 are the codes onPermissionClick hands to
            // showAttachmentReplaceDialog; an OK result leads to the matching permission request.
            130 -> {
                if (resultCode != Activity.RESULT_OK) return
                val permissionHelper = (view as AnswerEditFragment).permissionHelper
                permissionHelper.askForPermissions(PermissionType.TakeVideo)
            }
            140 -> {
                if (resultCode != Activity.RESULT_OK) return
                val permissionHelper = (view as AnswerEditFragment).permissionHelper
                permissionHelper.askForPermissions(PermissionType.PickPhoto)
            }
            150 -> {
                if (resultCode != Activity.RESULT_OK) return
                val permissionHelper = (view as AnswerEditFragment).permissionHelper
                permissionHelper.askForPermissions(PermissionType.RecordAudio)
                // Unlike 130 and 140, this branch also resets the audio id, deletes the recorded
                // file and clears the audio path.
                audioId = answer.audioId
                val file = File(Constants.AUDIO_FILE_ABSOLUTE_PATH)
                file.delete()

                audioPath = ""
            }
            8888 -> {
                // Load image thumbnail
                if (resultCode != Activity.RESULT_OK || data == null) return

                // The picked image is copied into a local file in the background, and its path
                // becomes the image to upload.
                launch {
                    try {
                        // A result without a URI ends the coroutine with no change.
                        val uri = data.data ?: return@launch
                        imagePath = BitmapUtils.prepareUploadPhoto(context, uri).path

                        // A new image replaces any pending audio or video choice.
                        audioPath = ""
                        videoPath = ""

                        copyIdsFromAnswer()

                        val file = File(imagePath)
                        (view as AnswerEditFragment).showImageThumbnail(file, "")
                    } catch (e: Throwable) {
                        // Cancellation caused by onDestroy is rethrown, so it is not shown as an
                        // error toast.
                        if (e is CancellationException) throw e
                        AbstractAppHelper.showToast(R.string.error_common_message, context)
                    }
                }
            }
            9999 -> {
                if (resultCode != Activity.RESULT_OK) return
                // capture_type selects which extra holds the file path; a value other than image
                // or video changes nothing.
                val captureType = data!!.getStringExtra("capture_type")
                when (captureType) {
                    "image" -> {
                        imagePath = data.getStringExtra("capture_file_path") ?: ""
                        audioPath = ""
                        videoPath = ""
                        copyIdsFromAnswer()

                        val file = File(imagePath)
                        (view as AnswerEditFragment).showImageThumbnail(file, "")
                    }

                    "video" -> {
                        // A missing extra becomes an empty path, so the thumbnail file would be
                        // ".jpg"; for "/x/clip.mp4" it is "/x/clip.mp4.jpg".
                        videoPath = data.getStringExtra("video_file_path") ?: ""
                        audioPath = ""
                        imagePath = ""
                        copyIdsFromAnswer()

                        // The recorder stores a preview image next to the video file
                        val file = File("$videoPath.jpg")
                        (view as AnswerEditFragment).showVideoThumbnail(file)
                    }
                }
            }
            // An OK result only tells the fragment to reset its recording; ids and paths stay as
            // they are.
            99999 -> {
                if (resultCode != Activity.RESULT_OK) return
                (view as AnswerEditFragment).resetRecording()
            }
        }
    }

    /**
     * isPro decides whether the user is first asked about replacing the attachment, with 130, 140
     * or 150 passed to the dialog; clicks on other views are ignored.
     */
    fun onPermissionClick(v: View, isPro: Boolean) {
        when (v.id) {
            R.id.cameraBtn -> {
                if (isPro) {
                    (view as AnswerEditFragment).showAttachmentReplaceDialog(130)
                } else {
                    val permissionHelper = (view as AnswerEditFragment).permissionHelper
                    permissionHelper.askForPermissions(PermissionType.TakeVideo)
                }
            }
            R.id.albumBtn -> {
                if (isPro) {
                    (view as AnswerEditFragment).showAttachmentReplaceDialog(140)
                } else {
                    val permissionHelper = (view as AnswerEditFragment).permissionHelper
                    permissionHelper.askForPermissions(PermissionType.PickPhoto)
                }
            }
            R.id.voiceBtn -> {
                if (isPro) {
                    (view as AnswerEditFragment).showAttachmentReplaceDialog(150)
                } else {
                    val permissionHelper = (view as AnswerEditFragment).permissionHelper
                    permissionHelper.askForPermissions(PermissionType.RecordAudio)
                }
            }
        }
    }

    /** The editor is closing: the handler's coroutines end with it. */
    fun onDestroy() = cancel()
}
