/*
 * Holds one of two unrelated callbacks, picked by which constructor built the instance. The
 * fragment constructor gives a WorkManager observer: it locks the UI while question work is queued
 * and restores it on failure. On success it either returns the parsed question or, first, appends
 * a country or study language to the user's attributes and observes that follow-up work. The other
 * constructor gives a draw callback for an outlined field. It unpacks a label width and height
 * from one Long and clips that rectangle out of the border so the label sits in a gap.
 */
package app.callbacks2

import android.content.Context
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import executors.ViewUtils
import extensions.AppExtensions
import g0.n0_2
import questions.QuestionType
import x0.r0_2
import java.util.UUID

class ComposerResultCallback : (Any?) -> Unit {

    /**
     * 0 when built with a fragment, 1 when built for drawing. Any non-zero value takes the drawing
     * branch.
     */
    private val type: Int

    // Language id, or the packed label size when drawing the outline cutout
    private val languageId: Long

    /**
     * Either the QuestionOptionFragment (type 0) or the padding object n0_2 (type 1). It is cast
     * back in invoke according to type.
     */
    private val target: Any

    constructor(labelSize: Long, paddingValues: n0_2) {
        type = 1
        languageId = labelSize
        target = paddingValues
    }

    constructor(fragment: QuestionOptionFragment, languageId: Long) {
        type = 0
        target = fragment
        this.languageId = languageId
    }

    override operator fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val fragment = target as QuestionOptionFragment
                val workInfo = it as WorkInfo
                val languageId = this.languageId
                when (workInfo.state) {
                    WorkInfo.State.ENQUEUED -> {
                        fragment.actionButton?.let { button -> ViewUtils.disable(button) }
                        ViewUtils.visible(fragment.binding!!.progressLayout)
                        // The Long id is narrowed with toInt before saving, so ids outside the Int
                        // range are stored truncated.
                        AppExtensions.appContext().getSharedPreferences("PreferenceLanguageId", Context.MODE_PRIVATE)
                            .edit().putInt("pastLanguageId", languageId.toInt()).apply()
                    }
                    WorkInfo.State.RUNNING -> {
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        // With no "result_data", the callback returns and the progress layout
                        // stays visible.
                        val data = workInfo.outputData.getString("result_data") ?: return
                        val entity: QuestionEntity = (AbstractAppHelper.getGson2().fromJson(
                            QuestionEntity::class.java, data
                        ) as QuestionEntity?)!!
                        // When the flag is false, the parsed question is returned right away
                        // without touching user attributes.
                        if (!(fragment.extraLazy.value as Boolean)) {
                            fragment.finishWithResult(entity)
                        } else {
                            val viewModel = fragment.viewModel
                            val isUnregistered = fragment.extraLazy.value as Boolean
                            val questionType = fragment.questionType
                            var uuid: UUID? = null
                            if (isUnregistered) {
                                // COUNTRY appends a country entry. Every other type, including a
                                // null questionType, appends a study language at level 1.
                                if (questionType == QuestionType.COUNTRY) {
                                    val countryList = viewModel.userSession.user.countryList
                                    // If the current list is null, uuid stays null, so no
                                    // follow-up work is observed and finishWithResult is not
                                    // called from here.
                                    if (countryList != null) {
                                        val list = countryList.toMutableList()
                                        list.add(CountryEntity(countryId = languageId))
                                        uuid = viewModel.updateUserAttributes(countries = list)
                                    }
                                } else {
                                    val studyLanguages = viewModel.userSession.user.studyLanguagesAttributes
                                    if (studyLanguages != null) {
                                        val list = studyLanguages.toMutableList()
                                        list.add(LanguageEntity(languageId = languageId, level = 1L))
                                        uuid = viewModel.updateUserAttributes(studyLanguages = list)
                                    }
                                }
                            }
                            if (uuid != null) {
                                val workManager = WorkManager.getInstance(fragment.requireContext())
                                // Observation is tied to the fragment's lifecycle. The parsed
                                // entity is handed on so the follow-up observer can use it once
                                // the attribute update work reports.
                                AppExtensions.observe(
                                    workManager.getWorkInfoByIdLiveData(uuid),
                                    fragment,
                                    ComposerWorkObserver(fragment, entity, 0)
                                )
                            }
                        }
                    }
                    // Both terminal failure states undo the ENQUEUED step: the button is
                    // re-enabled and the progress layout hidden.
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        fragment.actionButton?.let { button -> ViewUtils.enable(button) }
                        ViewUtils.gone(fragment.binding!!.progressLayout)
                    }
                    WorkInfo.State.BLOCKED -> return
                }
            }
            else -> {
                val paddingValues = target as n0_2
                val scope = it as ContentDrawScope
                val labelSize = languageId
                // The high 32 bits hold the label width's float bits and the low 32 bits its
                // height. For example, packing 40f and 20f gives width 40 and height 20.
                val labelWidth = Float.fromBits((labelSize shr 32).toInt())
                // A width of zero or less means there is no label, so content is drawn without any
                // clip.
                if (labelWidth > 0f) {
                    // Cut the label area out of the outline border
                    val innerPadding = with(scope) { r0_2.a.toPx() }
                    val size = scope.size
                    // This is the start padding minus the inner padding. It can be negative, which
                    // is why it is clamped with coerceAtLeast below.
                    val leftLtr = with(scope) { paddingValues.b(scope.layoutDirection).toPx() } - innerPadding
                    // The gap spans the label plus inner padding on both sides. With inner padding
                    // 4, start padding 16 and width 40: leftLtr is 12 and right is 12+40+8 = 60.
                    var right = innerPadding * 2 + (labelWidth + leftLtr)
                    val left = when (scope.layoutDirection) {
                        // In RTL the same gap is mirrored from the right edge. On a 200-wide
                        // field, left = 200−60 = 140 and right = 200−12 = 188, keeping the gap 48
                        // wide.
                        LayoutDirection.Rtl -> size.width - right
                        else -> leftLtr.coerceAtLeast(0f)
                    }
                    when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> right = size.width - leftLtr.coerceAtLeast(0f)
                        else -> {
                        }
                    }
                    val labelHeight = Float.fromBits((labelSize and 0xffffffffL).toInt())
                    // The rectangle is centred on y = 0, the top border line. A height of 20 spans
                    // −10 to 10, cutting through the border where the label overlaps it.
                    val top = -labelHeight / 2
                    val bottom = labelHeight / 2
                    val drawContext = scope.drawContext
                    val previousSize = drawContext.size
                    // The canvas state is saved so the clip applies only to this draw. The finally
                    // block restores the canvas and the draw context size even if drawContent
                    // throws.
                    drawContext.canvas.save()
                    try {
                        // Difference keeps everything outside the rectangle, so the border and
                        // content are drawn except in the label gap.
                        drawContext.transform.clipRect(left, top, right, bottom, ClipOp.Difference)
                        scope.drawContent()
                    } finally {
                        drawContext.canvas.restore()
                        drawContext.size = previousSize
                    }
                } else {
                    scope.drawContent()
                }
            }
        }
    }

}
