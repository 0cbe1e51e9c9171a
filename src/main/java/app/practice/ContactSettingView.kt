/*
 * Declares what ContactSettingPresenter calls through its nullable view field, so each call is
 * dropped while no view is attached, before attachView or after detachView.
 */
package app.practice

import android.os.Bundle
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.CountryInfo
import java.io.File
import java.util.ArrayList

/**
 * The contact form's side of ContactSettingPresenter: the attachment steps the presenter drives
 * (pick from the gallery, show the picked image, ask before deleting it, back to the attach
 * button), and the form callbacks the screen (app.tormemex.ContactSettingFragment) implements as
 * no-ops.
 */
interface ContactSettingView {
    /**
     * Called only when photo permission is granted and no image is shown; the pick must come back
     * through onActivityResult as request 8888 with RESULT_OK and a data URI, or nothing is shown.
     */
    fun pickImageFromGallery()
    /**
     * Gets the upload-file copy that BitmapLoader.copyToUploadFile makes, not the gallery URI
     * itself.
     */
    fun showImageThumbnail(imageFile: File)
    /**
     * Only a confirmation returned as request 10 with RESULT_OK brings the attach button back; any
     * other result leaves the thumbnail up.
     */
    fun showDeleteAttachmentDialog()
    /**
     * Called from start() and after a confirmed delete.
     */
    fun showAttachmentButton()

    /**
     * ContactSettingPresenter calls none of the members from here on.
     */
    fun onAudioUrlReceived(audioUrl: String)
    fun onConnectionChanged()
    fun onContentParsed(parsedFormat: ArrayList<*>, content: String, anonymous: Boolean, maxLength: Int?)
    fun onCountChanged(count: Int)
    fun onCountriesLoaded(countryInfoList: Array<CountryInfo>)
    fun onDataReceived(data: Bundle)
    fun onDismiss()
    fun onEmptyStateShown()
    fun onFormatCleared(parsedFormat: ArrayList<*>, name: String?)
    fun onFormatChanged(parsedFormat: ArrayList<*>, name: String?)
    fun onFormatReset(parsedFormat: ArrayList<*>, name: String?)
    fun onFormatShown(parsedFormat: ArrayList<*>, anonymous: String?)
    fun onFormatSubmitted(parsedFormat: ArrayList<*>, name: String?)
    fun onFormatUpdated(parsedFormat: ArrayList<*>, name: String?)
    fun onFormatApplied(parsedFormat: ArrayList<*>, name: String?)
    fun onFormatsLoaded(parsedFormat: ArrayList<*>)
    fun onImageUrlLoaded(imageUrl: String)
    fun onImageUrlSelected(imageUrl: String)
    fun onImageFileSelected(imageFile: File)
    fun onIndexSelected(index: Int)
    fun onItemSelected(position: Int)
    fun onKeywordsSet(parsedFormat: ArrayList<*>, conjunction: String, keywords: List<*>)
    fun onLabelSelected(label: String)
    fun onLanguagesLoaded(languageInfoList: Array<LanguageInfo>)
    fun onLoaded()
    fun onLoadingFinished()
    fun onPathReceived(path: String)
    fun onProgressChanged(progress: Int)
    fun onQuestionTypeChanged(questionType: String)
    fun onQuestionTypeSelected(questionType: String)
    fun onRetry()
    fun onSaveComplete()
    fun onStarted()
    fun onStopped()
    fun onCancelled()
    fun onCompleted()
    fun onRefreshed()
    fun onSupplementSet(supplement: String)
    fun onTimeout()
    fun onVisibilityChanged(isVisible: Boolean)
}
