/*
 * Tracks the image, video or audio attached to an answer and reacts to the screen's media buttons
 * and activity results. onMediaButtonClick either launches request 130, 140 or 150 or asks the
 * permission helper directly. An OK result for those codes then asks the helper for the matching
 * option. Pick and capture results (8888, 9999) set one path, clear the other two, reload ids from
 * answer and show a preview. Codes 10, 20 and 30 drop one attachment back to the answer's stored
 * id. view must be assigned before any of this runs.
 */
package answer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.CacheDirectory
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import executors.ViewUtils
import image.ImageLoader
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import permission.AttachmentOption
import task.Job2
import toast.showToastResId

class AnswerMediaPresenter(
    private val question: QuestionEntity?, private val answer: AnswerEntity) : CoroutineScope {

    /**
     * Each read builds a context from the main dispatcher and a new SupervisorJob, so launched
     * blocks run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    var job: Job2? = null; internal set

    /**
     * lateinit, so reading getView or handling a result before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: AnswerAudioFragment
    /**
     * Only this class changes the ids. They stay null until loadIds or a result branch copies them
     * from answer.
     */
    var imageId: Long? = null
        private set
    var audioId: Long? = null
        private set
    var videoId: Long? = null
        private set
    /**
     * An empty string means no local file of that kind is selected.
     */
    var imagePath = ""; internal set
    var audioPath = ""; internal set
    var videoPath = ""; internal set
    private var pendingPath = ""

    /**
     * Resets all three ids to the answer's stored values. Each new pick or capture calls it after
     * setting the paths.
     */
    fun loadIds() {
        videoId = answer.videoId
        imageId = answer.imageId
        audioId = answer.audioId
    }

    /**
     * Exposed as the contract type. The branches below cast it back to AnswerAudioFragment to
     * reach binding and permissionHelper.
     */
    val getView: AnswerFormContract
        get() = view

    fun onActivityResult(context: Context, requestCode: Int, intent: Intent?, resultCode: Int) {
        val answer = answer
        when (requestCode) {
            // Hides the image preview, restores the stored image id and forgets the local image
            // path.
            10 -> if (resultCode == Activity.RESULT_OK) {
                val fragment = getView as AnswerAudioFragment
                ViewUtils.hide(fragment.binding.mediaPreview.imageThumbnailContainer)
                imageId = answer.imageId
                imagePath = ""
            }
            30 -> if (resultCode == Activity.RESULT_OK) {
                val fragment = getView as AnswerAudioFragment
                ViewUtils.hide(fragment.binding.mediaPreview.videoThumbnailContainer)
                videoId = answer.videoId
                videoPath = ""
            }
            // Besides hiding the audio preview, this deletes the file at CacheDirectory.path, so a
            // local recording does not survive.
            20 -> if (resultCode == Activity.RESULT_OK) {
                val fragment = getView as AnswerAudioFragment
                ViewUtils.hide(fragment.binding.mediaPreview.audioThumbnailView)
                audioId = answer.audioId
                val file = File(CacheDirectory.path)
                file.delete()
                audioPath = ""
            }
            // After request 130 returns OK, the helper is asked for TakeVideo permissions. Request
            // 140 works the same way for PickPhoto.
            130 ->

                if (resultCode == Activity.RESULT_OK) {
                    (getView as AnswerAudioFragment).permissionHelper.requestPermissions(AttachmentOption.TakeVideo)
                }
            140 ->

                if (resultCode == Activity.RESULT_OK) {
                    (getView as AnswerAudioFragment).permissionHelper.requestPermissions(AttachmentOption.PickPhoto)
                }
            // A null intent is ignored. If resolving the path throws, no path or id changes and a
            // common-message toast appears.
            8888 -> if (resultCode == Activity.RESULT_OK && intent != null) {
                // Copies the picked image into a local file in the background, then shows that file.
                launch {
                    try {
                        imagePath = resolvePickedImagePath(context, intent)
                        audioPath = ""
                        videoPath = ""
                        loadIds()
                        (getView as AnswerAudioFragment).showFile(File(imagePath), "")
                    } catch (e: Throwable) {
                        showToastResId(R.string.error_common_message, context)
                    }
                }
            }
            9999 -> if (resultCode == Activity.RESULT_OK) {
                val captureType = intent!!.getStringExtra("capture_type")
                // A missing or unrecognised capture_type leaves every path and preview unchanged.
                if (captureType != null) {
                    when (captureType) {
                        "image" -> {
                            // A missing extra yields an empty path, and that empty File is still
                            // passed to showFile.
                            imagePath = intent.getStringExtra("capture_file_path") ?: ""
                            audioPath = ""
                            videoPath = ""
                            loadIds()
                            (getView as AnswerAudioFragment).showFile(File(imagePath), "")
                        }
                        "video" -> {
                            // For a video_file_path of "/c/clip.mp4", the thumbnail is loaded from
                            // "/c/clip.mp4.jpg".
                            videoPath = intent.getStringExtra("video_file_path") ?: ""
                            audioPath = ""
                            imagePath = ""
                            loadIds()
                            // The recorder stores the video thumbnail next to the video file.
                            val file = File("$videoPath.jpg")
                            val fragment = getView as AnswerAudioFragment
                            // Only the video preview stays visible. The image and audio previews
                            // are hidden.
                            ViewUtils.show(fragment.binding.mediaPreview.videoThumbnailContainer)
                            ViewUtils.hide(fragment.binding.mediaPreview.imageThumbnailContainer)
                            ViewUtils.hide(fragment.binding.mediaPreview.audioThumbnailView)
                            ImageLoader.getInstance().load(file).into(fragment.binding.mediaPreview.videoThumbnail, null)
                        }
                    }
                }
            }
            // Delegates to the fragment's refresh after a capture flow returns OK.
            99999 -> if (resultCode == Activity.RESULT_OK) {
                (getView as AnswerAudioFragment).refreshAfterCapture()
            }
            // Requests RecordAudio permissions, then discards any earlier recording by restoring
            // the stored audio id, deleting the cache file and clearing the path.
            150 -> if (resultCode == Activity.RESULT_OK) {
                (getView as AnswerAudioFragment).permissionHelper.requestPermissions(AttachmentOption.RecordAudio)
                audioId = answer.audioId
                val file = File(CacheDirectory.path)
                file.delete()
                audioPath = ""
            }
        }
    }

    /**
     * When permission is granted, a button launches its request code, whose OK result asks for the
     * matching option. Otherwise the option is requested at once. Views other than the three
     * buttons are ignored.
     */
    fun onMediaButtonClick(src: View, permissionGranted: Boolean) {
        when (src.id) {
            R.id.cameraBtn -> if (permissionGranted) {
                val getView = getView as AnswerAudioFragment
                getView.launchRequest(130)
            } else {
                val getView = getView as AnswerAudioFragment
                getView.permissionHelper.requestPermissions(AttachmentOption.TakeVideo)
            }
            R.id.albumBtn -> if (permissionGranted) {
                val getView = getView as AnswerAudioFragment
                getView.launchRequest(140)
            } else {
                val getView = getView as AnswerAudioFragment
                getView.permissionHelper.requestPermissions(AttachmentOption.PickPhoto)
            }
            R.id.voiceBtn -> if (permissionGranted) {
                val getView = getView as AnswerAudioFragment
                getView.launchRequest(150)
            } else {
                val getView = getView as AnswerAudioFragment
                getView.permissionHelper.requestPermissions(AttachmentOption.RecordAudio)
            }
        }
    }

}
