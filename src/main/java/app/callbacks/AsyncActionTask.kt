/*
 * Runs one background action, chosen by an integer step, against a subject whose expected type
 * depends on that step. The class is itself a suspend function of a CoroutineScope, so a coroutine
 * builder can run it directly. invoke ignores the scope and hands off to invokeSuspend, which
 * casts subject and either changes preferences, view-model state or the database, or returns a
 * computed value such as a downloaded file or a copied video. Any step not listed, such as 2, 3 or
 * 14, falls to the branch that stores subject as a subscription.
 */
package app.callbacks

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import app.api2.ApiDispatcherHolder
import app.camera.CameraViewModel
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.SuggestionPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import common.AppContextHolder
import com.bratetra.alrovio.ui.CountryInfo
import app.greeting.Greetings
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.io.use
import paypal.Initialize
import paypal.PaypalViewModel
import app.profile.CountryProfileItem
import app.questionoption.QuestionOptionFragment
import search.SearchViewModel
import androidx.room.util.performBlocking
import app.viewmodel.LanguageViewModel

/**
 * Runs one of several background actions, chosen by [stepIndex], on [subject].
 */
class AsyncActionTask(
    val subject: Any?,
    val stepIndex: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The continuation argument is discarded; only subject and stepIndex are kept.
     */
    constructor(subject: Any?, completion: Continuation<*>?, stepIndex: Int) : this(subject, stepIndex)

    /**
     * The scope is never read, so the action does not depend on which scope launches it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

    /**
     * Each stepIndex expects subject to be a particular type; a mismatch throws
     * ClassCastException. Most steps return Unit, and steps 1, 6, 8, 9 and 12 return a value.
     */
    suspend fun invokeSuspend(): Any? {
        when (stepIndex) {
            1 -> {
                subject as CountryProfileItem
                // Returns whatever the repository's download yields for the item's country id.
                return subject.repository.download(subject.countryInfo.id)
            }
            4 -> {
                val viewModel = subject as PaypalViewModel
                val mutableLoading = viewModel.mutableLoading
                // The loading flag is raised before the state is set and lowered after it, so
                // observers see loading around the Initialize state. If anything in between
                // throws, the flag stays true.
                mutableLoading.value = true
                var paypalAccountEmail = DiamondPref.diamond.paypalAccountEmail
                // A missing stored email becomes an empty string, so the account entity always
                // gets a non-null value.
                if (paypalAccountEmail == null) {
                    paypalAccountEmail = ""
                }
                val accountEntity = PaypalAccountEntity(paypalAccountEmail)
                viewModel.mutableState.value = Initialize(accountEntity)
                mutableLoading.value = false
                return Unit
            }
            5 -> {
                // Empty queries are dropped; only non-empty strings reach the suggestion list.
                if ((subject as String).length == 0) {
                    return Unit
                } else {
                    SuggestionPref.addSuggestion(subject)
                    return Unit
                }
            }
            6 -> {
                val token = subject as AccessToken
                // A Graph "me" request with no callback that asks only for the email field.
                // executeAndWait blocks the running thread until the response arrives.
                val request = GraphRequest.newMeRequest(token, null)
                val bundle1 = Bundle()
                bundle1.putString("fields", "email")
                request.parameters = bundle1
                val response = request.executeAndWait()
                val jsonObject = response.jsonObject
                var email: String? = null
                // jsonObject is null when the request yields no body, and email then stays null.
                // With org.json, getString throws if the field is absent.
                if (jsonObject != null) {
                    email = jsonObject.getString("email")
                }
                // Only the email, the provider name "facebook" and the raw token string are
                // filled; the other fields are null.
                return SignUpUserEntity(null, email, null, "facebook", null, null, token.token)
            }
            7 -> {
                subject as LanguageViewModel
                val events = subject.events
                val language = Greetings.getGreeting(LanguageViewModel.getIxbeVoId())
                val languageEntity = LanguageEntity(null, LanguageViewModel.getIxbeVoId().toLong())
                val nativeLanguageEntity = LanguageEntity(null, LanguageViewModel.getNativeLanguageId().toLong())
                val tutorialUser = UserEntity()
                tutorialUser.id = 0L
                tutorialUser.name = "sample_mentor"
                tutorialUser.imageUrl = "sampleAvatar"
                tutorialUser.nativeLanguages = mutableListOf(languageEntity)
                tutorialUser.studyLanguages = mutableListOf(nativeLanguageEntity)
                val answerText = subject.getApplication<android.app.Application>().getString(R.string.signupTutorial_dummy_answer)
                val tagKeyword = KeywordEntity.tutorialKeyword(language)
                val questionEntity = QuestionEntity(0L, LanguageViewModel.getNativeLanguageId().toLong(), null, "WhatsayQuestion", language, 0L, 0L, answerText, null, null, null, null, null, null, null, null, null, null, null, false, "http://qa.example/", mutableListOf(tagKeyword), null, tutorialUser, ArrayList(), null, "5m")
                // postValue may be called from a background thread, which suits this action.
                events.postValue(questionEntity)
                return Unit
            }
            8 -> {
                val viewModel = subject as CameraViewModel
                // The copy is named by the current time in milliseconds, so a time of 1234 gives
                // 1234.mp4 in the cache directory, and the thumbnail then becomes 1234.mp4.jpg.
                val targetFile = File(viewModel.getApplication<android.app.Application>().getCacheDir(), "${Date().getTime()}.mp4")
                val videoFile = viewModel.videoFile
                val bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), 3)
                val thumbUri = File(targetFile.getAbsolutePath() + ".jpg")
                // The thumbnail file is created even when no bitmap could be made, and it is then
                // left empty.
                FileOutputStream(thumbUri).use { fos ->
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)
                    }
                }
                // Overwrites any existing target and returns the copied file.
                return videoFile.copyTo(targetFile, true)
            }
            9 -> {
                // Looks up the icon file for the country id through the application component.
                return AppContextHolder.instance().applicationComponent.provideCountryIconRepository().getCountryIconFile((subject as CountryInfo).id)
            }
            10 -> {
                val questionType = (subject as QuestionOptionFragment).questionType
                // A draft is removed only when the fragment knows its question type.
                if (questionType != null) {
                    PostCachePref.removeQuestionDraft(questionType)
                }
                return Unit
            }
            11 -> {
                ProfileCachePref.reset()
                return Unit
            }
            12 -> {
                // Returns the API client's one-time product units for "coin".
                return (subject as ApiDispatcherHolder).apiClient.getOneTimeProductUnits("coin")
            }
            13 -> {
                val searchViewModel = subject as SearchViewModel
                // Deletes every stored search (the search history DAO's delete-all query).
                performBlocking(searchViewModel.database.searchHistoryDao().db, false, true) { connection ->
                    connection.prepare("DELETE FROM search_history").use { statement -> statement.step() }
                    Unit
                }
                return Unit
            }
            15 -> {
                // Step 15 does nothing and returns Unit.
                return Unit
            }
            else -> {
                // Every step without its own branch ends here, so subject must then be a
                // SubscriptionEntity.
                UserPref.putSubscription(subject as SubscriptionEntity)
                return Unit
            }
        }
    }
}
