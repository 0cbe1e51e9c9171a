// Library parts of the R8-merged app.camera.BackgroundTaskLambda, moved here as they stood in its
// invokeSuspend (this file stays out of the build): variants 14 (the text-classification session of
// AppCompat's text views) and variant 9 (a counter holder's increment). No own file passes those
// variants (own callers pass 3, 8, 10 and 15). The app's variants 0-2, 4-7, 11-13 and 16, which no
// own file passes either (other versions' screens), are moved here as well.
// The class is named BackgroundTaskLambdaLibraryParts here so that it does not clash with the class it came from.
package app.camera

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.view.textclassifier.TextClassificationManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.SuggestionPref
import com.bratetra.alrovio.data.preference.UserPref
import app.util.CounterHolder
import app.result.AppRouter
import app.result.ResultHolder
import app.ui.lambda.RequestCallback
import app.utils.TextClassificationHelper
import app.text.ScopedExecutor
import app.text.TextViewKind
import ui.search.result.SearchResultViewModel
import app.callbacks2.QuestionOptionFragment
import app.api2.ApiDispatcherHolder
import billing.BillingRepository
import profile2.CountryItem
import app.util6.AppUtils
import app.repository.AnswerDetailPresenter
import paypal.PaypalViewModel
import app.keywords.TutorialKeywords
import app.tutorial.TutorialViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import android.app.Application
import paypal.Initialize

/**
 * Runs one variant of background work on target, chosen by variant. Each branch casts target to
 * its own type, so a wrong pairing throws ClassCastException. Variants with no branch, such as 3,
 * 8, 10 and 15, just return Unit.
 */
class BackgroundTaskLambdaLibraryParts(private val target: Any, private val variant: Int) {
    suspend fun invokeSuspend(): Any? {
        when (variant) {
            // Opens a text-classification session for the executor's context, labelled "edittext"
            // or "textview" from its kind; the when has no else, so every TextViewKind value must
            // have a label here.
            14 -> {
                val scopedExecutor = target as ScopedExecutor
                val kind = scopedExecutor.kind
                val context = scopedExecutor.context
                val textClassificationManager = context.getSystemService(TextClassificationManager::class.java)
                val widgetType = when (kind) {
                    TextViewKind.EDITTEXT -> "edittext"
                    TextViewKind.TEXTVIEW -> "textview"
                }
                // prepare runs before the context builder is created; the package name and widget
                // type go into the built context.
                TextClassificationHelper.prepare()
                val textClassificationContext = TextClassificationHelper.newContextBuilder(context.packageName, widgetType).build()
                val session = textClassificationManager!!.createTextClassificationSession(textClassificationContext)
                // The session is both stored on the executor and returned, so the caller and later
                // users of the executor see the same session.
                scopedExecutor.session = session
                return session
            }
            // The value from incrementAndGet is dropped, and the branch returns Unit.
            9 -> {
                ((target as CounterHolder).counter).incrementAndGet()
                return Unit
            }
            16 -> {
                // Builds the dummy question shown in the sign-up tutorial
                val tutorialViewModel = target as TutorialViewModel
                val questionData = tutorialViewModel.question
                // The staff native language id picks the tutorial keyword and becomes the sample
                // user's native language; the question language id becomes the user's study
                // language and the question's language.
                val keyword = TutorialKeywords.forLanguage(TutorialViewModel.getStaffNativeLanguageId())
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
                // The assembled QuestionEntity is handed to questionData.k; the keyword serves
                // both as the question content and as its only keyword entry.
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
            13 -> {
                val suggestion = target as String
                // An empty suggestion is not stored.
                if (suggestion.isNotEmpty()) {
                    SuggestionPref.addSuggestion(suggestion)
                }
                return Unit
            }
            12 -> {
                val paypalViewModel = target as PaypalViewModel
                val loading = paypalViewModel.mutableLoading
                // Loading is raised before the stored email is read and dropped after the new
                // state is set; a null email becomes an empty string in the account entity.
                loading.value = true
                val paypalAccountEmail = DiamondPref.diamond.paypalAccountEmail
                paypalViewModel.mutableState.value = Initialize(PaypalAccountEntity(paypalAccountEmail ?: ""))
                loading.value = false
                return Unit
            }
            // Returns target itself, unchanged.
            11 -> return target as ResultHolder
            7 -> {
                val answerDetailPresenter = target as AnswerDetailPresenter
                // Loads by the id of the presenter's own countryEntity and returns the loaded
                // result.
                return answerDetailPresenter.repository.load(answerDetailPresenter.countryEntity.id)
            }
            6 -> {
                val subscription = target as SubscriptionEntity
                UserPref.putSubscription(subscription)
                return Unit
            }
            5 -> {
                val searchResultViewModel = target as SearchResultViewModel
                // Passes the current value of the owner's state to AppRouter.update, together with
                // false, true and a RequestCallback built with 22.
                AppRouter.update(searchResultViewModel.owner.getState().value, false, true, RequestCallback(22))
                return Unit
            }
            4 -> {
                val backgroundThread = target as ApiDispatcherHolder
                // The holder's delegate must be a BillingRepository; the result is the one-time
                // product units queried with "coin".
                return (backgroundThread.delegate as BillingRepository).getOneTimeProductUnits("coin")
            }
            2 -> {
                val questionOptionFragment = target as QuestionOptionFragment
                // The draft is removed only when questionType is not null; otherwise nothing
                // changes.
                questionOptionFragment.questionType?.let { PostCachePref.removeQuestionDraft(it) }
                return Unit
            }
            1 -> {
                val country = target as CountryItem
                // The repository is fetched from the app component on every call, and the icon is
                // looked up by the country's code.
                val countryIconRepository = AppUtils.getInstance().getComponent().provideCountryIconRepository()
                return countryIconRepository.getCountryIcon(country.code)
            }
            0 -> {
                // Copies the video into the cache and writes its thumbnail next to the copy
                val cameraViewModel = target as CameraViewModel
                // The copy is named from the current time in milliseconds, so a time of 1234 gives
                // 1234.mp4 in the cache directory and a thumbnail named 1234.mp4.jpg.
                val file = File(cameraViewModel.getApplication<Application>().cacheDir, "${Date().time}.mp4")
                val videoFile = cameraViewModel.videoFile
                val bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.absolutePath, 3)
                // The thumbnail file is opened before compress runs, so it exists even when no
                // bitmap comes back and then stays empty; JPEG quality is 95.
                FileOutputStream(File(file.absolutePath + ".jpg")).use { stream ->
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                }
                // The copy overwrites any file of the same name, and the returned value is the
                // copied File.
                return videoFile.copyTo(file, true)
            }
        }
        // Reached only by variants without a branch, since every branch above returns.
        return Unit
    }
}
