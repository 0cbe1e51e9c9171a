// Library parts of the R8-merged app.camera.BackgroundTaskLambda, moved here as they stood in its
// invokeSuspend (this file stays out of the build): variant 14 (the text-classification session of
// AppCompat's text views) and variant 9 (a counter holder's increment). No own file passes those
// variants (own callers pass 3, 8, 10 and 15).
// The class is named BackgroundTaskLambdaLibraryParts here so that it does not clash with the class it came from.
package app.camera

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.view.textclassifier.TextClassificationManager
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
import app.util.CounterHolder
import app.result.AppRouter
import app.result.ResultHolder
import app.ui.lambda.RequestCallback
import k1.PathUtils
import app.utils.TextClassificationHelper
import app.text.ScopedExecutor
import app.text.TextViewKind
import ui.search.result.SearchResultViewModel
import app.callbacks2.QuestionOptionFragment
import app.api2.ApiDispatcherHolder as BackgroundThread
import billing.BillingRepository
import app.purchase.QuestionCreateFragment
import profile2.CountryItem
import app.util6.AppUtils
import app.repository.AnswerDetailPresenter
import paypal.PaypalInitialize
import paypal.PaypalViewModel
import app.keywords.TutorialKeywords
import app.tutorial.TutorialViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class BackgroundTaskLambdaLibraryParts(private val target: Any, private val variant: Int) {
    suspend fun invokeSuspend(): Any? {
        when (variant) {
            14 -> {
                val scopedExecutor = target as ScopedExecutor
                val kind = scopedExecutor.kind
                val context = scopedExecutor.context
                val textClassificationManager = context.getSystemService(TextClassificationManager::class.java)
                // This when is an expression, so adding a TextViewKind value stops compilation
                // until it gets a widget name here.
                val widgetType = when (kind) {
                    TextViewKind.EDITTEXT -> "edittext"
                    TextViewKind.TEXTVIEW -> "textview"
                }
                TextClassificationHelper.prepare()
                val textClassificationContext = TextClassificationHelper.newContextBuilder(context.packageName, widgetType).build()
                // The !! throws if the service is unavailable, and the executor then keeps its
                // previous session.
                val session = textClassificationManager!!.createTextClassificationSession(textClassificationContext)
                // The session is both stored on the executor and returned to the caller.
                scopedExecutor.session = session
                return session
            }
            9 -> {
                ((target as CounterHolder).counter).incrementAndGet()
                return Unit
            }
        }
        return Unit
    }
}
