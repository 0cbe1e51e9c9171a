/*
 * Turns a composed question into an upload request and an optimistic local copy. postQuestion maps
 * the attached image and audio paths to a numeric attachment code and starts
 * QuestionUploadIntentService. createPostedQuestion builds a temporary Question from the same
 * inputs and posts it on the default EventBus. The two methods share tutorial state in
 * PreferencesManager, which sendEventToFlurry reads and, on the first post, sets to finished.
 * parseQuestionTemplate splits a template into the text pieces the compose screen fills.
 */
package com.bratetra.alrovio.domain.usecase

import android.content.Context
import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.Event.QuestionPostedEvent
import com.bratetra.alrovio.data.entity.response.Country
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.repository.SymeRoRepository
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.service.QuestionUploadIntentService
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo
import com.bratetra.alrovio.util.PreferencesManager
import org.greenrobot.eventbus.EventBus
import rx.Observable
import java.util.regex.Pattern

open class QuestionComposeUseCase(
        val repository: SymeRoRepository) : UseCase {
    /**
     * Codes returned by getAttachedFileType; the upload service receives different numbers (IMAGE
     * sends 1, AUDIO 2, BOTH 3, NOTHING 0).
     */
    val IMAGE = 0
    val AUDIO = 1
    val BOTH = 2
    val NOTHING = 3

    /**
     * Every attachment combination falls into exactly one branch, so one upload is started and one
     * analytics event is sent for each call.
     */
    fun postQuestion(imageFilePath: String?, audioFilePath: String?,
                     languageOrCountryId: Long, texts: ArrayList<String>, supplementText: String?, prior: Long,
                     context: Context, userId: Long, type: QuestionType) {
        // This is read before sendEventToFlurry runs, because that call marks the tutorial
        // finished and a later check would always give false.
        var isFirstPost = false
        if (!isTutorialFinish()) {
            isFirstPost = true
        }
        //画像がある場合
        if (getAttachedFileType(imageFilePath, audioFilePath) == IMAGE) {
            QuestionUploadIntentService.startQuestionUpload(context, userId, 1, type, languageOrCountryId, texts, audioFilePath, imageFilePath, supplementText, prior, isFirstPost)
            sendEventToFlurry()
            //音声がある場合
        } else if (getAttachedFileType(imageFilePath, audioFilePath) == AUDIO) {
            QuestionUploadIntentService.startQuestionUpload(context, userId, 2, type, languageOrCountryId, texts, audioFilePath, imageFilePath, supplementText, prior, isFirstPost)
            sendEventToFlurry()
            //両方がある場合
        } else if (getAttachedFileType(imageFilePath, audioFilePath) == BOTH) {
            QuestionUploadIntentService.startQuestionUpload(context, userId, 3, type, languageOrCountryId, texts, audioFilePath, imageFilePath, supplementText, prior, isFirstPost)
            sendEventToFlurry()
            //何もない場合
        } else if (getAttachedFileType(imageFilePath, audioFilePath) == NOTHING) {
            QuestionUploadIntentService.startQuestionUpload(context, userId, 0, type, languageOrCountryId, texts, audioFilePath, imageFilePath, supplementText, prior, isFirstPost)
            sendEventToFlurry()
        }
    }

    //Handle Post question event
    fun createPostedQuestion(type: QuestionType, languageOrCountryId: Long, supplementText: String?,
                             imagePath: String?, audioPath: String?, texts: ArrayList<String>, userId: Long) { // create temp question
        // The temporary question has a null id and zero answers, so subscribers can show it before
        // the upload finishes.
        val createTempQuestion = createTempQuestion(type, languageOrCountryId, supplementText, imagePath, audioPath, texts, userId)
        // Only language-based questions store the id as the previous language, narrowed to Int;
        // for COUNTRY the id is a country and is not saved.
        EventBus.getDefault().post(QuestionPostedEvent(createTempQuestion))
        // After posting the question we save the languageId as the previous one
        if (type !== QuestionType.COUNTRY) PreferencesManager.setPreviousLanguageId(languageOrCountryId.toInt())
    }

    // Splits the template into trimmed text chunks and %n$s placeholders
    fun parseQuestionTemplate(template: String): List<String> {
        // The regex matches a percent sign, one digit, a dollar sign and s, so "%1$s" is a
        // placeholder but "%10$s" is left as text.
        val fomat = "%\\d\\\$s"
        val pattern = Pattern.compile(fomat)
        val m = pattern.matcher(template)
        val res: ArrayList<String> = ArrayList()
        var cur = 0
        // Text before each match is trimmed and added, then the placeholder itself; for "I %1$s
        // you %2$s." the result is ["I", "%1$s", "you", "%2$s", "."].
        while (m.find()) {
            // Adjacent placeholders add nothing between them, but "%1$s %2$s" adds an empty string
            // for the trimmed space: ["%1$s", "", "%2$s"].
            if (cur < m.start()) {
                val chunk = template.substring(cur, m.start())
                res.add(chunk.trim())
            }
            val chunk = template.substring(m.start(), m.end())
            res.add(chunk)
            cur = m.end()
        }
        // Any tail after the last placeholder is kept; a template with no placeholders returns one
        // trimmed element, and an empty template returns an empty list.
        if (cur < template.length) {
            val chunk = template.substring(cur, template.length)
            res.add(chunk.trim())
        }
        return res
    }

    fun getTicketCount(userId: Long): Observable<Long> {
        return repository.getTicketCount(userId)
    }

    fun getPreviousSelectedLanguageId(): Int {
        return PreferencesManager.getPreviousLanguageId()
    }


    //セットされた写真・音声のタイプを判別する
    fun getAttachedFileType(imageFilePath: String?, audioFilePath: String?): Int {
        //画像がある場合
        return if (imageFilePath != null && audioFilePath == null) {
            IMAGE
            //音声がある場合
        } else if (imageFilePath == null && audioFilePath != null) {
            AUDIO
            //両方がある場合
        } else if (imageFilePath != null && audioFilePath != null) {
            BOTH
            //どちらもない場合
        } else {
            NOTHING
        }
    }

    /**
     * The first post while the tutorial is unfinished logs the tutorial event and flips the flag,
     * so every later post logs "onClickPostQuestion".
     */
    private fun sendEventToFlurry() {
        if (isTutorialFinish()) {
            FlurryAgent.logEvent("onClickPostQuestion")
        } else {
            FlurryAgent.logEvent("showTutorial_PostingTutorialQuestion")
            PreferencesManager.setIsTutorialFinish(true)
        }
    }

    /**
     * Create and return temp question
     *
     * @return temp question
     */
    private fun createTempQuestion(type: QuestionType, languageOrCountryId: Long, supplementText: String?,
                                   imagePath: String?, audioPath: String?, texts: ArrayList<String>, userId: Long): Question {
        val question = Question()
        val user = com.bratetra.alrovio.data.entity.response.User()
        val language = Language()
        val nativeLanguage = Language()
        val country = Country()
        // For COUNTRY questions the study language comes from the first entry of
        // UserModel.getIxbeVoInfo(); otherwise it is the chosen language id. get(0) throws if the
        // list is empty.
        if (type === QuestionType.COUNTRY) {
            country.countryId = languageOrCountryId
            question.setCountryId(languageOrCountryId)
            question.setLanguageId(null)
            language.languageId = (UserModel.getIxbeVoInfo().get(0) as LanguageInfo).getLongId()
            nativeLanguage.languageId = (UserModel.getNativeLanguageInfo().get(0) as LanguageInfo).getLongId()
        } else {
            country.countryId = null
            question.setCountryId(null)
            question.setLanguageId(languageOrCountryId)
            language.languageId = languageOrCountryId
            nativeLanguage.languageId = (UserModel.getNativeLanguageInfo().get(0) as LanguageInfo).getLongId()
        }
        // The user object holds exactly one country, one native language and one study language,
        // taken from the branch above.
        user.countryList = mutableListOf(country)
        user._nativeLanguages = ArrayList()
        user._studyLanguages = ArrayList()
        user._nativeLanguages.add(nativeLanguage)
        user._studyLanguages.add(language)
        question.setId(null)
        question.setType(type.getCode())
        question.setSupplement(supplementText)
        question.setClose(false)
        question.setAnswersCount(0L)
        question.setKeywords(ArrayList())
        // Empty strings are skipped, so blank template slots never become keywords; kept ones are
        // marked as chosen.
        for (text in texts) {
            if (text.isNotEmpty()) {
                val keyword = Keyword()
                keyword.name = text
                keyword.choiced = true
                question.keywords.add(keyword)
            }
        }
        if (imagePath != null) {
            question.setImageUrl(imagePath)
        }
        if (audioPath != null) {
            question.setAudioUrl(audioPath)
        }
        user.id = userId
        // getCurrentUser() must not be null here, or the !! throws a NullPointerException.
        user.name = UserModel.getCurrentUser()!!.getName()
        user.imageUrl = UserModel.getCurrentUser()!!.getImageUrl()
        question.setUser(user)
        // WHAT, EXAMPLE, MEAN and HOW also copy the texts into the keyword attributes; WHICH, FREE
        // and COUNTRY use texts[0] as the content, which throws if texts is empty; any other type
        // throws IllegalStateException.
        when (type) {
            QuestionType.WHAT -> putTextsToKeywordsAttributes(question, texts)
            QuestionType.WHICH -> question.setContent(texts[0])
            QuestionType.EXAMPLE -> putTextsToKeywordsAttributes(question, texts)
            QuestionType.MEAN -> putTextsToKeywordsAttributes(question, texts)
            QuestionType.HOW -> putTextsToKeywordsAttributes(question, texts)
            QuestionType.FREE -> question.setContent(texts[0])
            QuestionType.COUNTRY -> question.setContent(texts[0])
            else -> throw IllegalStateException("Unknown question type: " + type.toString())
        }
        return question
    }

    /**
     * Add keyword list.
     *
     * @param question question
     * @param texts    texts
     */
    private fun putTextsToKeywordsAttributes(question: Question, texts: List<String>) {
        // The attribute list is replaced with a new list, so repeated calls do not pile up
        // keywords.
        question.setQuestionKeywordsAttributes(ArrayList())
        for (text in texts) {
            if (text.isNotEmpty()) {
                val keyword = Keyword()
                keyword.name = text
                question.questionKeywordsAttributes.add(keyword)
            }
        }
    }

    /**
     * Country, user and language lookups are passed straight to the repository without caching.
     */
    override fun getUserCountries(): List<CountryInfo> {
        return repository.userCountries
    }
    override fun getUser(): User {
        return repository.currentUser
    }
    override fun getUserLanguages(): List<LanguageInfo> {
        return repository.userLanguages
    }
}
