package app.edit

import android.net.Uri
import com.bratetra.alrovio.data.entity.KeywordEntity

/**
 * What the question editor's presenter (app.contact.EditQuestionPresenter) has collected for the
 * edit request: the question's id, text, supplement, ticket, language or country, keywords, the new
 * attachment files and the ids of the attachments to delete.
 */
class EditState {
    var questionId: Long? = null
    var content: String? = null
    var supplement: String? = null
    var prior: Long? = null
    var languageId: Long? = null
    var countryId: Long? = null
    val keywords = mutableListOf<KeywordEntity>()

    var imageFilePath = ""
    var audioFilePath = ""
    var videoFilePath = ""
    var imageUri: Uri? = null
    var audioUri: Uri? = null

    /** The question's attachments when the editor opened, and the ones the edit deletes. */
    var originalImageId = 0L
    var originalAudioId = 0L
    var deleteImageId = 0L
    var deleteAudioId = 0L
    var deleteVideoId = 0L

    /** Drops the new attachment files, before another one takes their place (one at a time). */
    fun clearMedia() {
        imageFilePath = ""
        audioFilePath = ""
        videoFilePath = ""
        imageUri = null
        audioUri = null
    }
}
