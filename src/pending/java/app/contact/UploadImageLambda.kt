/*
 * Files a support issue, optionally with an image. When a path is given, the image is uploaded
 * first and its returned id is attached. The issue is then posted with the selected type key,
 * subject, body, device model and SDK level, and the outcome goes to one of two handlers.
 */
package app.contact

import android.os.Build
import app.api.ApiEmpty
import app.api.ApiFailure
import app.api.ApiSuccess
import app.api.ApiThrowable
import app.audio.ApiCaller
import app.network.await
import com.bratetra.alrovio.data.entity.NewRestSupportIssueRequestEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

suspend fun uploadImageLambda(
    imageFilePath: String?,
    userId: Long,
    viewModel: EditQuestionViewModel,
    selectedObj: LabelKey,
    message: String,
    content: String,
    onRequestSuccess: ReportResultHandler,
    onRequestFailed: ReportResultHandler
) {
    var supportIssuesImageId: Long? = null
    // A null or empty path skips the upload and sends a null image id.
    if (!imageFilePath.isNullOrEmpty()) {
        val imageFile = File(imageFilePath)
        // 論理キャプチャファイル名生成（userId_タイムスタンプ_拡張子）
        val captureFilename = "${userId}_${
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        }_${imageFile.extension}"
        // 写像アップロードパラメータ作成
        val multipartBody = MultipartBody.Part.createFormData(
            "photo",
            captureFilename,
            imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        // Runs before and outside ApiCaller.safeCall, so anything thrown here propagates to the
        // caller instead of reaching the handlers.
        val imageResponseEntity = viewModel.repository.apiClient.uploadImage(
            multipartBody,
            userId
        ).await()

        supportIssuesImageId = imageResponseEntity.image.id
    }

    val result = ApiCaller.safeCall {
        // NewRestSupportIssueRequestEntityに写像
        val supportIssue = NewRestSupportIssueRequestEntity(
            type = selectedObj.key,
            subject = message,
            body = content,
            deviceMode = Build.MODEL,
            deviceVersion = Build.VERSION.SDK_INT.toString(),
            supportIssuesImageId = supportIssuesImageId
        )

        // The post itself runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            viewModel.repository.apiClient.postSupportIssue(supportIssue)
        }
    }

    // 逐次結果ハンドラ呼び出し
    when (result) {
        is ApiSuccess -> onRequestSuccess.invoke()
        is ApiFailure -> onRequestFailed.invoke()
        is ApiThrowable -> onRequestFailed.invoke()
        // An empty result calls neither handler.
        ApiEmpty -> { }
    }
}
