/*
 * Handles two UI callbacks chosen by the branch number: branch 5 reacts to a link tap in a feed
 * item, and branch 6 emits the report-content screen through a slot composer. For a tapped link,
 * the URL is matched against two question patterns. A numeric id opens the question detail screen;
 * otherwise the link's own span handles the click. For the report screen, the change flags decide
 * whether content is built or skipped, and two remembered actions built on the report holder are
 * looked up on each pass. Any other branch throws NotImplementedError.
 */
package app.coroutines

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.widget.TextView
import app.analytics.OpenUrlLogs
import app.binding.FeedItemBinding
import app.country.LanguageRegistry
import app.dimens.Dimens
import app.layout.FillModifiers
import app.layout.LayoutModifiers
import app.layout.PaddingSpec
import app.livereport.ui.AbuseReportKt
import app.livereport.ui.ReportContentHolder
import app.platform.PlatformInsets
import app.mapping.QuestionUrlPatterns
import app.questiondetail2.QuestionDetailAnswerItem
import app.state.ObservedValue
import app.state.Sentinels
import app.state.SlotComposer
import tracking.Analytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import kotlin.Unit
import kotlin.text.toLongOrNull

/**
 * Three-argument lambda whose body is selected by [branch].
 */
class SwitchLambda3(
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (branch) {
        5 -> {
            val holder = captured as FeedItemBinding
            val detail = extra as QuestionDetailAnswerItem
            val linkView = p1 as TextView
            val uri = p2 as Uri
            val fallback = p3 as ClickableSpan
            val rawUrl = uri.toString()
            // The id comes from group 1 of questionRegex. If that match is missing or not a
            // number, questionWithUserRegex is tried the same way, so a URL that matches neither
            // yields null.
            val id = QuestionUrlPatterns.questionRegex.find(rawUrl).let {
                val numeric = it?.groups?.get(1)?.value?.toLongOrNull()
                if (numeric != null) numeric else QuestionUrlPatterns.questionWithUserRegex.find(rawUrl)?.let { match ->
                    match.groups[1]?.value?.toLongOrNull()
                }
            }
            if (id != null) {
                val fmt = detail.question
                // Analytics are sent only when the question's language is a known one; navigation
                // happens regardless, and a null language name is logged as an empty string.
                val entry = fmt.languageId?.let {
                    LanguageRegistry.getLanguageByLong(it.toLong())
                }
                if (entry != null) {
                    val params = OpenUrlLogs.OpenUrlParams(
                        entry.name ?: "",
                        fmt.url,
                    )
                    Analytics.send(OpenUrlLogs(params))
                }
                val context = holder.root.context
                val intent = Intent(context, QuestionDetailActivity::class.java)
                // The id is passed as a string under the key questionId, and the activity is
                // started from the root view's context.
                intent.putExtra("questionId", id.toString())
                holder.root.context.startActivity(intent)
            } else {
                // When no id is found, the original span receives the tap on the same text view.
                fallback.onClick(linkView)
            }
            Unit
        }

        6 -> {
            val kv = captured as List<*>
            val holder = extra as ReportContentHolder
            val padding = p1 as PaddingSpec
            val composer = p2 as SlotComposer
            val flags = p3 as Int
            // When neither bit of 0x6 is set in flags, 2 or 4 is added depending on whether the
            // composer reports the padding as changed. For example, flags 0 with a changed padding
            // gives a mask of 4.
            val mask = if (flags and 0x6 == 0) {
                flags or if (!composer.changed(padding)) 2 else 4
            } else {
                flags
            }
            // Content is built when skipping returns true; otherwise the composer skips to the
            // group end. With mask 4, mask and 0x13 is 0, not 18, so the second argument is true.
            if (composer.skipping(mask and 1, mask and 0x13 != 18)) {
                // Fill size, the given padding and the platform insets are applied, and only the
                // fourth padding value comes from the spacing dimension.
                val padded = LayoutModifiers.paddingWithDefaults(
                    LayoutModifiers.insetsPadding(
                        LayoutModifiers.padding(FillModifiers.fillSize, padding),
                        PlatformInsets.current,
                        LayoutModifiers.defaultSides,
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    Dimens.dimension(R.dimen.spacing, composer),
                    7,
                )
                // The holder's count and text are read from their observed values each time this
                // branch runs.
                val count = ((holder.count as ObservedValue).value as Number).toInt()
                val text = (holder.text as ObservedValue).value as String
                // Sentinels.EMPTY means nothing is remembered yet. In that case a new
                // DisplayItemRef on the holder is created and stored through
                // updateRememberedValue; otherwise the stored value is used. The dismiss action is
                // read before the report action on every pass.
                var undoAction = composer.rememberedValue()
                if (undoAction === Sentinels.EMPTY) {
                    undoAction = DisplayItemRef(holder, 9)
                    composer.updateRememberedValue(undoAction)
                }
                val dismiss = undoAction as Function1<Any?, Unit>
                var reportAction = composer.rememberedValue()
                if (reportAction === Sentinels.EMPTY) {
                    reportAction = DisplayItemRef(holder, 10)
                    composer.updateRememberedValue(reportAction)
                }
                val report = reportAction as Function1<Any?, Unit>
                // The padded modifier, the captured list, the count, the text and both remembered
                // actions are handed to ReportContent along with the current composer.
                AbuseReportKt.ReportContent(padded, kv, count, text, dismiss, report, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // The other branches were library code (see SwitchLambda3LibraryParts); no own file passes them.
        else -> throw NotImplementedError()
    }
}
