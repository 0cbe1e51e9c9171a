/*
 * Uploads an optional image and then files a support issue, reporting the outcome through one of
 * two callbacks. When path is non-empty, the file goes up as a multipart "photo" part, and the id
 * the server returns is put into the issue request. With no path, the request carries a null image
 * id. The request also carries the keyword's key, the two text values, and the device model and
 * SDK level.
 */
package app.tormemex

import android.os.Build
import android.webkit.MimeTypeMap
import app.country.ApiResult
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import com.bratetra.alrovio.data.entity.NewRestSupportIssueRequestEntity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.await
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

suspend fun imageUploadTask(
    path: String?,
    questionId: Long,
    viewModel: QuestionEditViewModel,
    keyword: LabelKeyPair,
    firstKeyword: String,
    secondKeyword: String,
    onSuccess: () -> Unit,
    onError: () -> Unit
) {
    var imageId = null as Long?
    if (path?.isNotEmpty() == true) {
        val file = File(path)
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        val extension = file.extension
        // The name joins the id, a 14-digit local timestamp and the extension with underscores, so
        // a png file gives a name ending in "_png", not ".png".
        val filename = "${questionId}_${date}_$extension"
        // The MIME type comes from the lowercased extension; an unknown or empty extension falls
        // back to image/jpeg.
        val imagePart = MultipartBody.Part.createFormData(
            "photo",
            filename,
            file.asRequestBody(
                (MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "image/jpeg")
                    .toMediaTypeOrNull()
            )
        )
        // A failed upload ends in onError and the issue is not filed.
        imageId = try {
            viewModel.repository.api.uploadUserImage(imagePart, questionId).await().image.id
        } catch (e: Exception) {
            onError()
            return
        }
    }
    // The issue is filed under a guard: an HTTP error response or a thrown exception both end in
    // onError.
    val response: ApiResult = try {
        val raw = viewModel.repository.createSupportIssue(
            NewRestSupportIssueRequestEntity(
                keyword.key,
                firstKeyword,
                secondKeyword,
                Build.MODEL,
                Build.VERSION.SDK_INT.toString(),
                imageId
            )
        )
        if (raw.isSuccessful) {
            SuccessResult(raw, raw.body())
        } else {
            ErrorResult(raw, raw.code(), raw.message(), raw.errorBody()?.string())
        }
    } catch (e: Exception) {
        FailureResult(e)
    }
    when (response) {
        is SuccessResult -> onSuccess()
        is ErrorResult, is FailureResult -> onError()
    }
}
