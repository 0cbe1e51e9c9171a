/*
 * Handles the results of screens launched from the question composer, with kind choosing which
 * screen's result this instance reads: 0 a media capture, 1 a result handed to a coroutine task, 2
 * a screen returning a question, 3 a language choice, any other a country choice. Every branch
 * ignores results other than RESULT_OK. Each branch reads extras from the returned intent and
 * writes them into the composer fragment's fields, views or view model. Kind 2 instead finishes
 * the hosting activity with a result.
 */
package app.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import app.analytics.QuestionComposeLogs
import app.coroutines.SuspendTask
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.AppController
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResultCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.coroutines.launch
import logging.Logger3
import androidx.core.content.IntentCompat
import k1.PathUtils
import question.QuestionType
import executors.hide
import executors.show

/**
 * The suppression covers the cast of the coroutine task to a suspend lambda in the kind 1 branch.
 */
@Suppress("UNCHECKED_CAST")
class ActivityResultHandler(
    val fragment: QuestionCreateFragment,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // A cancelled capture returns here, so an attachment already shown is left
                // untouched.
                if (result.resultCode != Activity.RESULT_OK) return
                val data = result.data!!

                // A capture_type other than image or video matches no branch, so nothing changes.
                when (data.getStringExtra("capture_type")) {
                    "image" -> {
                        val targetFragment = fragment
                        // The recording is cleared before the path is read, so an image result
                        // without a file path still drops the recording but shows no thumbnail.
                        targetFragment.clearRecording()
                        data.getStringExtra("capture_file_path")?.let { path ->
                            targetFragment.imageFilePath = path
                            targetFragment.binding.attachments.imageThumbnail.setLayerType(
                                View.LAYER_TYPE_SOFTWARE,
                                null
                            )
                            targetFragment.showThumbnails()
                            val request = Picasso.get().load(File(path))
                            // NO_STORE for memory and network keeps this load's result out of
                            // Picasso's memory and disk caches.
                            request.memoryPolicy(MemoryPolicy.NO_STORE)
                            request.networkPolicy(NetworkPolicy.NO_STORE)
                            request.into(targetFragment.binding.attachments.imageThumbnail, null)
                        }
                    }

                    "video" -> {
                        AppUtils.postEvent(
                            QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("capture_video"))
                        )
                        val targetFragment = fragment
                        targetFragment.clearRecording()
                        targetFragment.videoFilePath =
                            data.getStringExtra("video_file_path")
                        targetFragment.binding.attachments.videoThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        targetFragment.binding.attachments.audioThumbnailView.hide()
                        targetFragment.binding.attachments.imageThumbnailContainer.hide()
                        targetFragment.binding.attachments.videoThumbnailContainer.show()
                        // The thumbnail is read from a file whose path is the video path with a
                        // .jpg suffix added by PathUtils.appendSuffix, not from the video itself.
                        Picasso.get().load(
                            File(
                                PathUtils.appendSuffix(
                                    targetFragment.videoFilePath!!, ".jpg"
                                )
                            )
                        ).into(targetFragment.binding.attachments.videoThumbnail, null)
                        // For a MY_PRONOUNCE question a captured video is enough to enable
                        // submitting, while other types leave the submit state as it was.
                        if (targetFragment.questionType === QuestionType.MY_PRONOUNCE) {
                            targetFragment.setSubmitEnabled(true)
                        }
                    }
                }
            }

            1 -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val targetFragment = fragment
                targetFragment.binding.attachments.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                val data = result.data
                if (data != null) {
                    try {
                        targetFragment.clearRecording()
                        // The returned intent is handed to a SuspendTask run as a coroutine on the
                        // fragment. The catch covers only what clearRecording or this launch call
                        // throws, and reports it with the common error toast.
                        targetFragment.launch(
                            block = SuspendTask(targetFragment, data, null, 28) as suspend CoroutineScope.() -> Unit,
                        )
                    } catch (e: Throwable) {
                        AbstractAppHelper.showToastResId(
                            R.string.error_common_message,
                            targetFragment.requireContext()
                        )
                    }
                }
            }

            2 -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val data = result.data
                // The intent targets HomeActivity but is used only as the result payload of the
                // hosting activity, which then finishes. With no data the screen stays open.
                val intent = Intent(
                    fragment.context,
                    HomeActivity::class.java
                )

                if (data != null) {
                    val questionEntity = IntentCompat.getParcelableExtra(
                        data,
                        "question",
                        QuestionEntity::class.java
                    )!!
                    intent.putExtra("question", questionEntity)
                    fragment.activity?.setResult(Activity.RESULT_OK, intent)
                    fragment.activity?.finish()
                }
            }

            3 -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val data = result.data
                if (data != null) {
                    // -1 marks a missing language id, in which case nothing is updated.
                    val languageId =
                        data.getLongExtra("language_id", -1L)

                    if (languageId != -1L) {
                        val targetFragment = fragment
                        // If the view model cannot resolve the id, the button text stays as it
                        // was, but the unregistered flag and the help button are still updated.
                        val language = targetFragment.getViewModel().findLanguage(languageId)

                        if (language != null) {
                            targetFragment.languageSelectButton.text = language.name
                        }

                        targetFragment.getViewModel().isUnregistered =
                            data.getBooleanExtra("is_unregistered_language", false)
                        targetFragment.presenter.updateHelpButton()
                        // For a COUNTRY question the chosen language is not saved as the last used
                        // one; only a warning is logged.
                        if (targetFragment.presenter.type === QuestionType.COUNTRY) {
                            Logger3.logger.warn("Must set previous countryId")
                        } else {
                            // The Long id is narrowed to Int, so an id
                            // outside the Int range is stored wrapped. apply() writes
                            // asynchronously.
                            AppController.instance.getSharedPreferences(
                                "PreferenceLanguageId",
                                Context.MODE_PRIVATE
                            ).edit().putInt(
                                "pastLanguageId",
                                languageId.toInt()
                            ).apply()
                        }
                    }
                }
            }

            else -> {
                // Result of the country selection screen
                if (result.resultCode != Activity.RESULT_OK) return
                val data = result.data
                if (data != null) {
                    // Unlike the language branch, a country result only updates the button text
                    // and the unregistered flag, with no help button refresh and no saved
                    // preference. Here too, -1 marks a missing id.
                    val countryId = data.getIntExtra("countryId", -1)
                    if (countryId != -1) {
                        val targetFragment = fragment
                        val country = targetFragment.getViewModel().findOption(countryId.toLong())
                        if (country != null) {
                            targetFragment.languageSelectButton.text = country.name
                        }
                        targetFragment.getViewModel().isUnregistered =
                            data.getBooleanExtra("is_unregistered_country", false)
                    }
                }
            }
        }
    }
}
