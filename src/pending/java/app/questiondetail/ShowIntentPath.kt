/*
 * Resolves an intent's image into an upload file on the IO dispatcher, stores its path in the use
 * case and shows a preview.
 */
package app.questiondetail

import android.content.Context
import android.content.Intent
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QuestionDetailPresenter.showIntentPath(intent: Intent?, context: Context) {
    val imagePath: Ref.ObjectRef<String> = Ref.ObjectRef()
    // Starting non-null means the use case is set and the preview shown even when the intent has
    // no data.
    imagePath.element = ""
    withContext(Dispatchers.IO) {
        resolveIntentPath(intent, imagePath, context)
    }
    if (imagePath.element != null) {
        useCase.imagePath = imagePath.element
    }
    view.showImagePreview(imagePath.element)
}
