/*
 * Declares the operations callers can invoke on a question-editing screen. Most question types are
 * set up from a mutable list of format strings plus optional text. Other members add country and
 * language selectors, labels and text fields, handle image and audio attachments and the recorder,
 * show dialogs and messages, and switch ticket use and the post button on or off.
 */
package com.bratetra.alrovio.presentation.view

import android.os.Bundle
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo
import java.io.File

interface QuestionEditView : View {
    fun setUpFreeQuestion(parsedFormat: MutableList<String>, text: String?)

    /**
     * Unlike the other setUp methods, this one takes no optional text; the conjunction and keyword
     * list describe the question instead.
     */
    fun setUpDifferentQuestion(
        parsedFormat: MutableList<String>,
        conjunction: String,
        keywords: MutableList<Keyword>
    )

    fun setUpWhatsSayQuestion(parsedFormat: MutableList<String>, text: String?)

    fun setUpMeaningQuestion(parsedFormat: MutableList<String>, text: String?)

    fun setUpYouPronounceQuestion(parsedFormat: MutableList<String>, text: String?)

    fun setUpMyPronounceQuestion(parsedFormat: MutableList<String>, text: String?)

    fun setUpWhichQuestion(parsedFormat: MutableList<String>, text: String?)

    fun setUpExampleQuestion(parsedFormat: MutableList<String>, text: String?)

    fun setUpCountryQuestion(parsedFormat: MutableList<String>, text: String?)

    fun addCountrySelector(countryInfoList: Array<CountryInfo>)

    fun addLanguageSelector(languageInfoList: Array<LanguageInfo>)

    fun setLanguageSelectSpinnerDefaultSelection(position: Int)

    fun setCountySelectSpinnerDefaultSelection(position: Int)

    fun addTextLabel(label: String)

    /**
     * Only parsedFormat is required; id is nullable, so a field can be added with no identifier.
     */
    fun addDeletableTextField(
        parsedFormat: MutableList<String>,
        content: String = "",
        addedByUser: Boolean = false,
        id: Int? = null
    )

    fun showTemplateExplainDialog(questionType: String)

    fun addSingleLineEditText()

    fun showSupplement(supplement: String = "")

    fun hideSupplement()

    fun hideImageThumbnail()

    fun hideAudioThumbnail()

    fun launchCamera()

    fun launchAlbum()

    fun launchRecorder()

    /**
     * The File is optional beside the URL and defaults to null.
     */
    fun showImageThumbnail(imageUrl: String, imageFile: File? = null)

    fun showAudioThumbnail(audioUrl: String)

    fun setUpRecorder()

    fun showMessage(resId: Int)

    fun hideAddKeyWordButton()

    fun showAddKeyWordButton()

    fun showTicketDescription()

    fun backToQuestionDetail(data: Bundle)

    fun showDeleteAudioConfirmationDialog()

    fun showDeleteImageConfirmationDialog()

    fun showReplaceAttachmentConfirmationDialog(request: Int)

    fun focusOutFromMicButton()

    fun setPostButtonEnable(enable: Boolean)

    fun addMultiLineEditText()

    /**
     * Both ticket here and count in setTicketCount are nullable Longs, so implementations must
     * handle a missing value.
     */
    fun onCheckTicket(ticket: Long?)

    fun disableToUseTicket()

    fun enableToUseTicket()

    fun setTicketCount(count: Long?)

    fun hideRecorder()

    fun resetRecorder()

    fun cancelRecorder()

    fun showRecorder()

    fun setHelpButtonShown(questionType: String)
}
