package app.tormemex

import android.os.Build
import app.audio.ApiCaller
import app.country.ErrorResult
import app.country.FailureResult
import app.country.SuccessResult
import app.country.TranslationEmpty
import calls.await
import com.bratetra.alrovio.data.entity.NewRestSupportIssueRequestEntity
import http.ProfileRequest
import http.UploadBody
import utils.DrawableUtils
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
    // Stays null when there is no path, so the issue is filed without an image.
    var imageId = null as Long?
    if (path?.isNotEmpty() == true) {
        val file = File(path)
        // Second-precision timestamp, for example 20240131235959, so uploads for one question get
        // distinct names unless sent within the same second.
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        val extension = file.extension
        // The extension follows an underscore, not a dot, for example 42_20240131235959_png.
        val filename = "${questionId}_${date}_$extension"
        val imagePart = DrawableUtils.createFormPart(
            "photo",
            filename,
            UploadBody.fromFile(file, ProfileRequest.mediaTypeOf("image/jpeg"))
        )
        // Upload runs outside safeApiCall, so a failure here throws to the caller rather than
        // reaching onError.
        imageId = viewModel.repository.api.uploadImage(imagePart, questionId).await().image.id
    }
    val response = ApiCaller.safeApiCall<Any> {
        viewModel.repository.createSupportIssue(
            NewRestSupportIssueRequestEntity(
                keyword.key,
                firstKeyword,
                secondKeyword,
                Build.MODEL,
                Build.VERSION.SDK_INT.toString(),
                imageId
            )
        )
    }
    when (response) {
        is SuccessResult -> onSuccess()
        is ErrorResult, is FailureResult -> onError()
        // This result calls neither callback.
        TranslationEmpty -> Unit
    }
}
