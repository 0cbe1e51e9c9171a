/*
 * Acts as one of two callbacks, and the constructor picks which. Built with a fragment and an id,
 * it follows a question job's ApiResponse. It locks the UI while the job is queued and unlocks it
 * on failure or cancellation. On success it either finishes with the parsed question or, in
 * premium mode, enqueues a profile update that adds the country or language and then watches that
 * work. Built with PaddingValues and a packed Long, it draws a rectangle behind the content,
 * mirrored for one layout direction.
 */
package app.questionoption

import app.audio.AppPrefs
import app.common.AppContextHolder
import app.common.BillingUtils
import app.compose.draw.DrawContext
import app.compose.draw.DrawScope
import app.compose.layout.PaddingValues
import app.compose.text.DpConstants
import app.compose.text.LayoutDirectionMaps
import app.media.DispatchingHandler
import app.network.ApiResponse
import app.worker.WorkManagerProvider
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import questiondetail.MultiActionCallback
import util.ViewUtils
import java.util.UUID

internal class EditorResultHandler : (Any?) -> Any? {
    /**
     * Set to 0 by the fragment constructor and 1 by the layout one; invoke treats every nonzero
     * value as the drawing case.
     */
    private var kind: Int = 0
    /**
     * Language or country id for kind 0; for kind 1 it holds two floats' bits, one in each 32-bit
     * half.
     */
    private var targetId: Long = 0L
    /**
     * QuestionOptionFragment for kind 0 and PaddingValues for kind 1; invoke casts it without
     * checking.
     */
    private var owner: Any? = null

    constructor(countrySelectorId: Long, layout: PaddingValues) : super() {
        this.kind = 1
        this.targetId = countrySelectorId
        this.owner = layout
    }

    constructor(editor: QuestionOptionFragment, languageId: Long) : super() {
        this.kind = 0
        this.owner = editor
        this.targetId = languageId
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val caller = owner as QuestionOptionFragment
                val isPremium = caller.premiumFlag
                val info = arg as ApiResponse
                when (info.getState()) {
                    ApiResponse.State.ENQUEUED -> {
                        // While queued, the button is disabled and progress is shown, and targetId
                        // is saved as "pastLanguageId"; toInt keeps only its low 32 bits.
                        caller.button?.let { ViewUtils.disable(it) }
                        ViewUtils.show(caller.binding.progressLayout)
                        val prefs = AppPrefs.debugPrefsName
                        val appController = AppController.getInstance()
                        AppContextHolder.getContext()
                            .getSharedPreferences("PreferenceLanguageId", 0)
                            .edit()
                            .putInt("pastLanguageId", targetId.toInt())
                            .apply()
                        return kotlin.Unit
                    }
                    ApiResponse.State.SUCCEEDED -> {
                        // Without "result_data" the call ends with no result delivered.
                        val jsonStr = info.getOutputData().getString("result_data") ?: return kotlin.Unit
                        val entity = BillingUtils.jsonParser().fromJson(QuestionEntity::class.java, jsonStr) as QuestionEntity
                        // Outside premium mode the question is returned at once, with no profile
                        // change.
                        if (!isPremium.value) {
                            caller.finishWithResult(entity)
                            return kotlin.Unit
                        }
                        val viewModel = caller.getViewModel()
                        val flag = isPremium.value
                        val qType = caller.getQuestionType()
                        var workId: UUID? = null
                        if (flag) {
                            // A null type gives -1. Only a mapped value of 1 takes the country
                            // path, so every other value, -1 included, appends
                            // LanguageEntity(null, targetId, 1L) and enqueues it with a null
                            // country list.
                            val lang = if (qType == null) -1 else FjSwitchMap.questionTypeMap[qType.ordinal]
                            if (lang == 1) {
                                val existingCountries = viewModel.getProfile().user.countryList
                                // A null list leaves workId null, so nothing is observed and this
                                // call does not finish the fragment.
                                if (existingCountries != null) {
                                    val list = existingCountries.toMutableList()
                                    list?.add(CountryEntity(null, targetId))
                                    workId = viewModel.enqueueProfileUpdate(null, list)
                                }
                            } else {
                                val existingLangs = viewModel.getProfile().user.studyLanguagesAttributes
                                if (existingLangs != null) {
                                    val list = existingLangs.toMutableList()
                                    list?.add(LanguageEntity(null, targetId, 1L))
                                    workId = viewModel.enqueueProfileUpdate(list, null)
                                }
                            }
                        }
                        if (workId != null) {
                            val wm = WorkManagerProvider.getInstance(caller.requireContext())
                            // Observed within the fragment's lifecycle; MultiActionCallback
                            // receives the work info together with the parsed question.
                            AppContextHolder.observe(wm.getWorkInfoById(workId), caller, MultiActionCallback(caller, entity, 6))
                        }
                        return kotlin.Unit
                    }
                    // Cancelled and failed jobs alike re-enable the button and hide progress.
                    ApiResponse.State.CANCELLED -> {
                        caller.button?.let { ViewUtils.enable(it) }
                        ViewUtils.hide(caller.binding.progressLayout)
                        return kotlin.Unit
                    }
                    ApiResponse.State.FAILED -> {
                        caller.button?.let { ViewUtils.enable(it) }
                        ViewUtils.hide(caller.binding.progressLayout)
                        return kotlin.Unit
                    }
                    ApiResponse.State.BLOCKED -> {
                        return kotlin.Unit
                    }
                    ApiResponse.State.RUNNING -> {
                        return kotlin.Unit
                    }
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val layout = owner as PaddingValues
                val drawScope = arg as DrawScope
                // The high 32 bits hold the rectangle's width. A width of zero or less, or NaN,
                // skips the rectangle and draws only the content.
                val selectorW = java.lang.Float.intBitsToFloat((targetId shr 32).toInt())
                if (selectorW > 0f) {
                    val px1 = drawScope.toPx(DpConstants.indicatorWidth)
                    val ctx = drawScope.getDrawContext()
                    val sideInset = drawScope.toPx(layout.calculateStartPadding(drawScope.getLayoutDirection()))
                    // Example: a 16px start padding, a 4px indicator and a width of 100 give
                    // bgStart 12 and bordered 12 + 100 + 8 = 120.
                    val bgStart = sideInset - px1
                    val bordered = (bgStart + selectorW) + (px1 * 2.0f)
                    // A mapped direction of 1 mirrors the span against the canvas width taken from
                    // the packed size's high half. With a 400px canvas the example runs from 280
                    // to 388, and otherwise from 12 to 120. Only bgStart is clamped at 0.
                    val actualStart = when (LayoutDirectionMaps.directionMap[drawScope.getLayoutDirection().ordinal]) {
                        1 -> java.lang.Float.intBitsToFloat((ctx.getPackedSize() shr 32).toInt()) - bordered
                        else -> bgStart.coerceAtLeast(0.0f)
                    }
                    val actualEnd = when (LayoutDirectionMaps.directionMap[drawScope.getLayoutDirection().ordinal]) {
                        1 -> java.lang.Float.intBitsToFloat((ctx.getPackedSize() shr 32).toInt()) - bgStart.coerceAtLeast(0.0f)
                        else -> bordered
                    }
                    // The low 32 bits hold the height, so the rectangle spans half of it above and
                    // below y = 0; a height of 8 gives -4 to 4.
                    val dpHalf = java.lang.Float.intBitsToFloat((targetId and 0xFFFFFFFFL).toInt()) / 2.0f
                    val dpNeg = -java.lang.Float.intBitsToFloat((targetId and 0xFFFFFFFFL).toInt()) / 2.0f
                    val canvas = ctx.getCanvas()
                    // The saved count lets finally end the graphics block and restore the canvas
                    // even if drawing throws.
                    val index = canvas.saveCount()
                    canvas.graphics().begin()
                    try {
                        val dispatching = canvas.getHandler() as DispatchingHandler
                        val target = dispatching.getTarget() as DrawContext
                        // Drawn before drawContent so the content paints over the rectangle.
                        target.graphics().drawRect(actualStart, dpNeg, actualEnd, dpHalf, 0)
                        drawScope.drawContent()
                    } finally {
                        canvas.graphics().end()
                        canvas.restoreToCount(index)
                    }
                } else {
                    drawScope.drawContent()
                }
                return kotlin.Unit
            }
        }
    }
}
