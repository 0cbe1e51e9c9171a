package app.callbacks

// Library parts of the R8-merged app.callbacks.AsyncActionTask, moved here as they stood in its
// invokeSuspend (this file stays out of the build): step 3 (a tracker's counter) and step 14 (the
// text-classification session of AppCompat's text views). No own file passes those steps.

import android.view.textclassifier.TextClassificationManager
import classifier.ClassificationCompat
import textclassify.SessionStore
import tracking.Tracker
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class AsyncActionTaskLibraryParts(val subject: Any?, val stepIndex: Int) {
    suspend fun invokeSuspend(): Any? {
        when (stepIndex) {
            // Step 2 (moved here as it stood): only app/async/ContinuationDispatcher, which is
            // library-only (staysout), passes it.
            2 -> {
                (subject as QuestionDetailFragment).adapter.update(1)
                return Unit
            }
            3 -> {
                (subject as Tracker).counter.incrementAndGet()
                return Unit
            }
            14 -> {
                val store = subject as SessionStore
                val context = store.context
                val widgetType = store.widgetType
                val service = context.getSystemService(TextClassificationManager::class.java)
                val tcsId: String
                val ordinal = widgetType.ordinal
                // Ordinal 0 maps to "edittext" and 1 to "textview"; any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    tcsId = "textview"
                } else {
                    tcsId = "edittext"
                }
                ClassificationCompat.prepare()
                val session = service.createTextClassificationSession(ClassificationCompat.newContextBuilder(context.packageName, tcsId).build())
                // The new session is saved on the store before it is returned, so the caller and
                // the store hold the same session.
                store.session = session
                return session
            }
        }
        return Unit
    }
}
