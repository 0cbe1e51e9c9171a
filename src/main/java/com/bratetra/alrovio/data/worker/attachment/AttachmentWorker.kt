/*
 * Base for background workers that keep a record's image, audio and video attachments in step with
 * the server. Deletion calls the user's delete endpoint for each positive id, and upload sends
 * each non-empty path as a multipart part. Both methods then write into the image, audio and video
 * slots of the same AttachableEntity. A subclass that calls deletion and then upload for the same
 * kind ends with the uploaded id in that slot. Kinds are handled in order, and a failing await
 * throws, leaving any earlier slots already changed.
 */
package com.bratetra.alrovio.data.worker.attachment

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import api.ApiService

import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.entity.AudioParamEntity
import com.bratetra.alrovio.data.entity.DeleteAudioParamEntity
import com.bratetra.alrovio.data.entity.DeleteImageParamEntity
import com.bratetra.alrovio.data.entity.DeleteVideoParamEntity
import com.bratetra.alrovio.data.entity.ImageParamEntity
import com.bratetra.alrovio.data.entity.VideoParamEntity

import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.await

import okhttp3.MultipartBody

/**
 * Subclasses supply doWork and decide which ids and paths to pass; these helpers hold no state of
 * their own.
 */
abstract class AttachmentWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Attachmentの削除.
     */
    suspend fun deleteAttachments(
        api: ApiService,
        userId: Long,
        attachable: AttachableEntity,
        imageId: Long,
        audioId: Long,
        videoId: Long
    ) {
        // 削除する場合Imageオブジェクトを削除に設定
        if (imageId > 0) {
            val deleteImageParamEntity = DeleteImageParamEntity(imageId)
            api.deleteUserImage(userId, deleteImageParamEntity).await()
            // The slot is set only after the delete call returns, so a failed request leaves it
            // unchanged.
            attachable.image = ImageParamEntity.deleteObject()
        }
        // 削除する場合Audioオブジェクトを削除に設定
        if (audioId > 0) {
            val deleteAudioParamEntity = DeleteAudioParamEntity(audioId)
            api.deleteUserAudio(userId, deleteAudioParamEntity).await()

            // Same pattern as the image: the server deletion comes first, then the slot is marked
            // with the delete object.
            attachable.audio = AudioParamEntity.deleteObject()
        }
        // 削除する場合VideoObjectを削除に設定
        if (videoId > 0) {
            val deleteVideoParamEntity = DeleteVideoParamEntity(videoId)
            api.deleteUserVideo(userId, deleteVideoParamEntity).await()
            // A videoId of zero or below skips both the request and the slot change.
            attachable.video = VideoParamEntity.deleteObject()
        }
    }

    /**
     * Attachmentアップロード.
     */
    suspend fun uploadAttachments(
        api: ApiService,
        userId: Long,
        attachable: AttachableEntity,
        imagePath: String,
        audioPath: String,
        videoPath: String
    ) {
        // 画像のアップロード
        if (imagePath.isNotEmpty()) {
            val imageFile = File(imagePath)
            // Parts are joined with underscores, so userId 42 and extension jpg give 42_<14-digit
            // timestamp>_jpg. Uploads within the same second share a timestamp.
            val filename = userId.toString() + '_'.toString() + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + '_'.toString() + imageFile.extension

            // ファイルからリクエストボディとマルチパートのパートを作成
            val requestFile = imageFile.asRequestBody("image/jpeg".toMediaType())
            // The media type is always image/jpeg, whatever the extension; the form field name is
            // photo.
            val body = MultipartBody.Part.createFormData("photo", filename, requestFile)
            val imageResponseEntity = api.uploadUserImage(body, userId).await()
            // The slot gets the id the server assigned, not anything derived from the local path.
            attachable.image = ImageParamEntity(imageResponseEntity.image.id)
        }
        // 音声のアップロード
        if (audioPath.isNotEmpty()) {
            val audioFile = File(audioPath)
            val filename = userId.toString() + '_'.toString() + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + '_'.toString() + audioFile.extension

            val requestFile = audioFile.asRequestBody("audio/aac".toMediaType())
            // Audio goes under the form field voice with type audio/aac.
            val body = MultipartBody.Part.createFormData("voice", filename, requestFile)
            val audioResponseEntity = api.uploadAudio(body, userId).await()
            attachable.audio = AudioParamEntity(audioResponseEntity.audio.id)
        }
        // 動画のアップロード
        if (videoPath.isNotEmpty()) {
            val videoFile = File(videoPath)
            val filename = userId.toString() + '_'.toString() + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + '_'.toString() + videoFile.extension
            val requestFile = videoFile.asRequestBody("video/mp4".toMediaType())
            // Video goes under the form field video with type video/mp4.
            val body = MultipartBody.Part.createFormData("video", filename, requestFile)
            val videoResponseEntity = api.uploadVideo(body, userId).await()
            attachable.video = VideoParamEntity(videoResponseEntity.video.id)
        }
    }
}
