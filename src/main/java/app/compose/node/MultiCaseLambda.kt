/*
 * Handles a tapped link inside a question item, dispatching on id; only id 5 has a body, and any
 * other id throws NotImplementedError. For id 5, target must be a QuestionHolder, argument an
 * AnswerItem, and the three call arguments a TextView, the link's Uri and its original
 * ClickableSpan. If the URL yields a numeric question id, it may send an analytics event and then
 * opens QuestionDetailActivity; otherwise the span handles the click itself.
 */
package app.compose.node

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.widget.TextView
import app.analytics.OpenUrlLogs
import tracking.Analytics
import app.country.LanguageRegistry
import app.mapping.AnswerItem
import app.mapping.QuestionUrlPatterns
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import databinding.QuestionHolder

public class MultiCaseLambda(public val target: Any?, public val argument: Any?, public val id: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.id) {
            5 -> {
                val holder: QuestionHolder = this.target as QuestionHolder
                val question: AnswerItem = this.argument as AnswerItem
                val view: TextView = p1 as TextView
                val uri: Uri = p2 as Uri
                val originalSpan: ClickableSpan = p3 as ClickableSpan
                val urlString = uri.toString()
                // The first pattern is tried first, and its capture group 1 must parse as a Long.
                // No match, or digits too long for a Long, gives null, so the second pattern is
                // tried. If both fail, the result is null.
                val questionId =
                    QuestionUrlPatterns.questionRegex.find(urlString)?.groups?.get(1)?.value?.toLongOrNull()
                        ?: QuestionUrlPatterns.questionWithUserRegex.find(urlString)?.groups?.get(1)?.value?.toLongOrNull()
                if (questionId != null) {
                    val context = holder.root.context
                    val data = question.question
                    val languageId = data.languageId
                    // Tracking happens only when the question has a languageId that
                    // LanguageRegistry knows. The screen opens either way.
                    if (languageId != null) {
                        val languageInfo = LanguageRegistry.getLanguageByLong(languageId.toLong())
                        if (languageInfo != null) {
                            // A language whose name is null is still logged, with empty text as
                            // the name.
                            val lang = languageInfo.name ?: ""
                            val params = OpenUrlLogs.OpenUrlParams(lang, data.url)
                            Analytics.send(OpenUrlLogs(params))
                        }
                    }
                    val intentContext = holder.root.context
                    val screen = Intent(intentContext, QuestionDetailActivity::class.java)
                    // The id travels as decimal text, so 123L becomes "123". The receiving screen
                    // must read a String extra, not a Long.
                    screen.putExtra(
                        "questionId",
                        questionId.toString()
                    )
                    context.startActivity(screen)
                } else {
                    // Links that are not question links keep the span's normal click behaviour.
                    originalSpan.onClick(view)
                }
                // The Function3 contract returns Any?, so the branch ends with Unit.
                Unit
            }

            // The other ids were library code (see MultiCaseLambdaLibraryParts); no own file passes them.
            else -> throw NotImplementedError()
        }
    }
}
