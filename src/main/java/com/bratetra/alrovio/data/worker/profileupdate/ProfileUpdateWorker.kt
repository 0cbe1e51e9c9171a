/*
 * Runs one of three profile operations in the background, chosen by input flags: update the
 * profile details, delete the profile image, or upload a new image copied from a content URI.
 * doWork first builds the API client, the DispatchHolder and Gson, and only then are the lazy
 * input fields read, including profileParams, which needs gson. isUpdateProfile wins over
 * isDeleteImage, and upload runs when neither flag is set. The image operations show toasts and
 * post EventBus events for the UI, while the details update returns the updated profile as JSON in
 * its output data.
 */
package com.bratetra.alrovio.data.worker.profileupdate

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.ApiService
import app.media2.DispatchHolder
import app.util.AbstractAppHelper
import app.util.AbstractAppHelper.showToastResId
import app.events.UpdateProfileEvent
import com.google.gson.Gson
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileParamsEntity
import com.bratetra.alrovio.util.event.DeleteProfileImageEvent
import com.bratetra.alrovio.util.event.UpdateProfileImageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.await
import timber.log.Timber
import java.io.File

class ProfileUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /** The unique work name that profile updates are enqueued under. */
        const val TAG = "ProfileUpdateWorker"
    }

    /**
     * Defaults to -1 when the input has no user id, and that value is passed on without a check.
     */
    private val userId by lazy {
        inputData.getLong("userId", -1L)
    }

    /**
     * Because it is lazy, the URI is parsed only on the upload path.
     */
    private val imageUri by lazy {
        Uri.parse(inputData.getString("imageUri"))
    }

    private val isDeleteImage by lazy {
        inputData.getBoolean("isDeleteImage", false)
    }

    private val isUpdateProfile by lazy {
        inputData.getBoolean("isUpdateProfile", false)
    }

    /**
     * gson is lateinit and set in doWork, so this value must not be read before doWork has run.
     */
    private val profileParams by lazy {
        gson.fromJson(
            inputData.getString("params"),
            ProfileParamsEntity::class.java
        )
    }

    lateinit var apiClient: ApiService

    lateinit var notificationSender: DispatchHolder

    lateinit var gson: Gson

    override suspend fun doWork(): Result {
        val component = AppController.instance.applicationComponent
        apiClient = component.getNewApiClient()
        notificationSender = DispatchHolder(8, false)
        gson = component.getGson()

        // The first true branch wins; for example, with both flags set only updateProfile runs.
        return when {
            isUpdateProfile -> updateProfile(userId, profileParams)
            isDeleteImage -> deleteProfileImage(userId)
            else -> uploadProfileImage(userId, imageUri)
        }
    }

    suspend fun deleteProfileImage(userId: Long): Result {
        return try {
            apiClient.deleteProfileImage(userId, "").await()
            showToastResId(R.string.profile_message_deleteImage, applicationContext)

            notificationSender.vibrate2()
            EventBus.getDefault().post(DeleteProfileImageEvent())

            Result.success()
        } catch (e: Throwable) {
            Timber.e(e)
            showToastResId(R.string.error_user_failToDeleteProfileImage_message, applicationContext)
            Result.failure()
        } finally {
            // finally runs after both success and failure, so startWorker is called on either
            // path.
            notificationSender.startWorker()
        }
    }

    suspend fun updateProfile(userId: Long, params: ProfileParamsEntity): Result {
        return try {
            val response = apiClient.updateProfileDetails(userId, params).await()
            // The profile is serialized with AbstractAppHelper.gson, not the component's gson, and
            // observers read it under the output key "result_data".
            val dataEntry = workDataOf(
                "result_data" to AbstractAppHelper.gson.toJson(response.profile)
            )
            Result.success(dataEntry)
        } catch (e: Throwable) {
            Timber.e(e)
            // A failure carries no output data, so observers get no result_data.
            Result.failure()
        }
    }

    suspend fun uploadProfileImage(userId: Long, imageUri: Uri): Result {

        val cacheDir = applicationContext.cacheDir
        val fileName = "scaledImage.jpg"
        // Every upload writes to this same cache file name, overwriting any earlier copy.
        val file = File(cacheDir, fileName)

        return try {
            // CoroutineWorker runs on Dispatchers.Default by default, so the blocking stream copy
            // is moved to the IO dispatcher.
            withContext(Dispatchers.IO) {
                applicationContext.saveImageToCache(imageUri, file)
            }

            val requestBody = file.asRequestBody("image/*".toMediaType())
            val photoBody = MultipartBody.Part.createFormData(
                "photo",
                file.name,
                requestBody
            )

            // await suspends until the response arrives and throws on a non-2xx reply, which sends
            // control to the catch block below.
            val response = apiClient.uploadProfileImage(userId, photoBody).await()
            showToastResId(R.string.profile_message_uploadImage, applicationContext)

            notificationSender.vibrate2()
            EventBus.getDefault().post(UpdateProfileEvent())
            EventBus.getDefault().post(UpdateProfileImageEvent(isSuccess = true, imageUrl = response.profile.bigImageUrl))

            // The media scanner is told about the source URI, not the cached copy that is deleted
            // in finally.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = imageUri
            applicationContext.sendBroadcast(mediaScanIntent)

            Result.success()
        } catch (e: Throwable) {
            Timber.e(e)
            EventBus.getDefault().post(UpdateProfileImageEvent(false))
            showToastResId(R.string.error_user_failToUploadProfileImage_message, applicationContext)
            Result.failure()
        } finally {
            // A failed delete is ignored so that startWorker still runs.
            try {
                file.delete()
            } catch (ignored: Throwable) {
            }
            notificationSender.startWorker()
        }
    }
}

/** Copies the image at [uri] into [file], the upload's cache copy. */
private fun Context.saveImageToCache(uri: Uri, file: File) {
    // openInputStream can return null, and !! turns that into an exception for uploadProfileImage
    // to catch. use closes both streams even if copyTo throws.
    contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
}
