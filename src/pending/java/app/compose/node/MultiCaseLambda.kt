package app.compose.node

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.widget.TextView
import app.analytics.OpenUrlLogs
import tracking.Analytics
import app.coroutines3.Composer
import app.coroutines3.EmptySlot
import app.coroutines3.ProvidedState
import app.country.LanguageRegistry as LanguageInfoRegistry
import app.mapping.AnswerItem
import app.mapping.QuestionUrlPatterns
import app.menu.ActionDispatcher
import app.report2.ReportScreenKt
import app.account.ReportState
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import databinding.QuestionHolder
import app.coroutines3.Defaults
import layout.FillModifiers
import layout.PaddingValues
import tokens.SizeTokens

/**
 * Runs one of several bodies chosen by id. target and argument are cast to the types each case
 * expects, so a mismatched pairing of id and captured values throws ClassCastException when
 * invoked.
 */
public class MultiCaseLambda(public val target: Any?, public val argument: Any?, public val id: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this marker when nothing has been stored in the slot yet. Each
        // "=== empty" check therefore means first composition.
        val empty = EmptySlot.marker
        return when (this.id) {
            5 -> {
                val holder: QuestionHolder = this.target as QuestionHolder
                val question: AnswerItem = this.argument as AnswerItem
                val view: TextView = p1 as TextView
                val uri: Uri = p2 as Uri
                val originalSpan: ClickableSpan = p3 as ClickableSpan
                val urlString = uri.toString()
                // The id is read from capture group 1 of the primary pattern first, then from the
                // fallback pattern. Non-numeric or overflowing digits make toLongOrNull return
                // null, which leads to the original click behaviour.
                val questionId =
                    QuestionUrlPatterns.questionRegex.find(urlString)?.groups?.get(1)?.value?.toLongOrNull()
                        ?: QuestionUrlPatterns.questionWithUserRegex.find(urlString)?.groups?.get(1)?.value?.toLongOrNull()
                if (questionId != null) {
                    val context = holder.root.context
                    val data = question.question
                    val languageId = data.languageId
                    // Tracking happens only when the question has a languageId that
                    // LanguageInfoRegistry knows. The screen opens either way.
                    if (languageId != null) {
                        val languageInfo = LanguageInfoRegistry.getLanguageByLong(languageId.toLong())
                        if (languageInfo != null) {
                            val lang = languageInfo.name ?: ""
                            val params = OpenUrlLogs.OpenUrlParams(lang, data.url)
                            Analytics.send(OpenUrlLogs(params))
                        }
                    }
                    val intentContext = holder.root.context
                    val screen = Intent(intentContext, QuestionDetailActivity::class.java)
                    // The id is sent as a String extra, so the receiver has to read it as a
                    // string, not a long.
                    screen.putExtra(
                        "questionId",
                        questionId.toString()
                    )
                    context.startActivity(screen)
                } else {
                    // Links that match neither pattern keep the span's own click handling.
                    originalSpan.onClick(view)
                }
                Unit
            }

            7 -> {
                val messages = this.target as List<Any?>
                val state = this.argument as ReportState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 1–2 (mask 6) are zero, the caller supplied no change info for
                // paddingValues, so it is computed here. For example, flags 0 becomes 2 if
                // paddingValues is unchanged, or 4 if it changed.
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(paddingValues)) 2 else 4
                }
                // For example, flags 18 gives false for the second argument, while 20 or 19 give
                // true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = Defaults.padding(
                        Defaults.sizeIn(
                            Defaults.withPadding(FillModifiers.fillMaxSize, paddingValues),
                            SizeTokens.minSize,
                            Defaults.unspecified
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        AppUtils.dimen(R.dimen.spacing, composer),
                        7
                    )
                    // selection and message are read from state on every recomposition of this
                    // body.
                    val selection = ((state.selection as ProvidedState).value as Number).toInt()
                    val message = (state.message as ProvidedState).value as String
                    // Both dispatchers are created only on first composition. Later passes reuse
                    // them with the state they captured then, since state is not checked here.
                    var rememberedSelect = composer.rememberedValue()
                    if (rememberedSelect === empty) {
                        rememberedSelect = ActionDispatcher(state, 13)
                        composer.updateRememberedValue(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as Function1<Any?, Any?>
                    var rememberedMessage = composer.rememberedValue()
                    if (rememberedMessage === empty) {
                        rememberedMessage = ActionDispatcher(state, 14)
                        composer.updateRememberedValue(rememberedMessage)
                    }
                    ReportScreenKt.ReportScreen(
                        modifier,
                        messages,
                        selection,
                        message,
                        onSelect,
                        rememberedMessage as Function1<Any?, Any?>,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // The other ids were library code (see MultiCaseLambdaLibraryParts); no own file passes them.
            else -> throw NotImplementedError()
        }
    }
}
