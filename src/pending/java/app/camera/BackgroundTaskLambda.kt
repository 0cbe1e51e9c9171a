package app.camera

import android.app.Application
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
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
import app.result.AppRouter
import app.result.ResultHolder
import app.ui.lambda.RequestCallback
import ui.search.result.SearchResultViewModel
import app.callbacks2.QuestionOptionFragment
import app.api2.ApiDispatcherHolder as BackgroundThread
import billing.BillingRepository
import app.purchase.QuestionCreateFragment
import profile2.CountryItem
import app.util6.AppUtils
import app.repository.AnswerDetailPresenter
import paypal.Initialize
import paypal.PaypalViewModel
import app.keywords.TutorialKeywords
import app.tutorial.TutorialViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.coroutines.Continuation

/** Coroutine body for background work; [variant] selects the task that runs on [target]. */
class BackgroundTaskLambda(private val target: Any, private val variant: Int) : suspend (Any?) -> Any? {
    constructor(target: Any, completion: Continuation<*>?, variant: Int) : this(target, variant)


    /**
     * The scope argument is ignored; every branch works only on target.
     */
    override suspend fun invoke(scope: Any?): Any? = invokeSuspend()

    suspend fun invokeSuspend(): Any? {
        // Any variant outside 0 to 16, and 9 and 14 (library parts), does nothing and returns Unit.
        when (variant) {
            16 -> {
                // Builds the dummy question shown in the sign-up tutorial
                val tutorialViewModel = target as TutorialViewModel
                val questionData = tutorialViewModel.question
                val keyword = TutorialKeywords.forLanguage(TutorialViewModel.getStaffNativeLanguageId())
                // The keyword above and the native language here both come from the staff native
                // language id; only the study language uses the question language id.
                val nativeLanguage = LanguageEntity(id = TutorialViewModel.getStaffNativeLanguageId())
                val ixbeVo = LanguageEntity(id = TutorialViewModel.getQuestionLanguageId())
                val user = UserEntity()
                user.id = 0L
                user.name = "Sample_staff"
                user.imageUrl = "tutorialMongasama"
                user.nativeLanguages = mutableListOf(nativeLanguage)
                user.studyLanguages = mutableListOf(ixbeVo)
                val languageId = TutorialViewModel.getQuestionLanguageId()
                val answerContent = tutorialViewModel.requireContext().getString(R.string.signupTutorial_dummy_answer)
                val keywords = mutableListOf(KeywordEntity.tutorialKeyword(keyword))
                questionData.k(
                    QuestionEntity(
                        languageId = languageId,
                        type = "WhatsayQuestion",
                        content = keyword,
                        answerContent = answerContent,
                        isClosed = false,
                        url = "http://app.example/",
                        keywords = keywords,
                        user = user,
                        timeAgo = "5m"
                    )
                )
                return Unit
            }
            15 -> {
                val token = target as AccessToken
                val request = GraphRequest.newMeRequest(token, null)
                val bundle = Bundle()
                // Only the email field is requested, so it is the only profile field read below.
                bundle.putString("fields", "email")
                request.parameters = bundle
                // executeAndWait blocks until the Graph response arrives, so this branch must not
                // run on the main thread.
                val jsonObject = request.executeAndWait().jsonObject
                // A null response body yields a null email, but a body without an "email" key
                // makes getString throw.
                return SignUpUserEntity(
                    email = jsonObject?.getString("email"),
                    oauthFrom = "facebook",
                    facebookToken = token.token
                )
            }
            13 -> {
                val suggestion = target as String
                // Empty strings are never stored as suggestions.
                if (suggestion.isNotEmpty()) {
                    SuggestionPref.addSuggestion(suggestion)
                }
                return Unit
            }
            12 -> {
                val paypalViewModel = target as PaypalViewModel
                val loading = paypalViewModel.mutableLoading
                // Loading is raised before the state is published and cleared right after it.
                loading.value = true
                val paypalAccountEmail = DiamondPref.diamond.paypalAccountEmail
                // A missing PayPal email becomes an empty string rather than null.
                paypalViewModel.mutableState.value = Initialize(PaypalAccountEntity(paypalAccountEmail ?: ""))
                loading.value = false
                return Unit
            }
            // Returns the holder unchanged, with no other work.
            11 -> return target as ResultHolder
            10 -> {
                (target as QuestionDetailFragment).answerAdapter.refresh(1)
                return Unit
            }
            8 -> {
                val questionCreateFragment = target as QuestionCreateFragment
                // A null supplement text is saved as an empty string.
                PostCachePref.putQuestionDraft(questionCreateFragment.questionType, questionCreateFragment.getQuestionTexts(), questionCreateFragment.getSupplementText() ?: "")
                return Unit
            }
            7 -> {
                val answerDetailPresenter = target as AnswerDetailPresenter
                return answerDetailPresenter.repository.load(answerDetailPresenter.countryEntity.id)
            }
            6 -> {
                val subscription = target as SubscriptionEntity
                UserPref.putSubscription(subscription)
                return Unit
            }
            5 -> {
                val searchResultViewModel = target as SearchResultViewModel
                AppRouter.update(searchResultViewModel.owner.getState().value, false, true, RequestCallback(22))
                return Unit
            }
            4 -> {
                val backgroundThread = target as BackgroundThread
                return (backgroundThread.delegate as BillingRepository).getOneTimeProductUnits("coin")
            }
            3 -> {
                ProfileCachePref.reset()
                return Unit
            }
            2 -> {
                val questionOptionFragment = target as QuestionOptionFragment
                // With no question type, no draft is removed.
                questionOptionFragment.questionType?.let { PostCachePref.removeQuestionDraft(it) }
                return Unit
            }
            1 -> {
                val country = target as CountryItem
                val countryIconRepository = AppUtils.getInstance().getComponent().provideCountryIconRepository()
                return countryIconRepository.getCountryIcon(country.code)
            }
            // Order matters here: the thumbnail is written before the copy, so the ".jpg" file
            // exists even if the copy then throws.
            0 -> {
                // Copies the video into the cache and writes its thumbnail next to the copy
                val cameraViewModel = target as CameraViewModel
                // The name is the current time in milliseconds, so two runs in the same
                // millisecond share one name; the overwrite flag below then lets the later copy
                // replace the earlier one.
                val file = File(cameraViewModel.getApplication<Application>().cacheDir, "${Date().time}.mp4")
                val videoFile = cameraViewModel.videoFile
                // This may return null; the stream is then still opened, so an empty ".jpg" file
                // is left behind.
                val bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.absolutePath, 3)
                FileOutputStream(File(file.absolutePath + ".jpg")).use { stream ->
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                }
                // Returns the new cache copy, not the original video file.
                return videoFile.copyTo(file, true)
            }
            else -> return Unit
        }
    }
}
