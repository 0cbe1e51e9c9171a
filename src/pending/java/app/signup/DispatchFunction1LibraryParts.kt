/*
 * Runs one of several unrelated one-argument callbacks, chosen by the kind fixed at construction.
 * Each branch casts target, and p1 where it uses it, to the types that branch needs, so a
 * mismatched type throws ClassCastException there. Most branches act for their side effects and
 * return Unit. Kind 9 returns a combined element. Any unlisted kind, such as 7, 8 or 10, ignores
 * p1 and returns a new StateCallback over target.
 */
package app.signup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import animation.AnimationFrame
import animation.AnimationState
import animation.ValueConverters
import app.answer2.DefaultValueSupplier
import app.billing2.BillingSource
import app.billing2.LpPlan
import app.billing2.LpPlanConfig
import app.billing2.LpTestLinkAction
import app.premium2.PremiumNoOpConsumer
import app.purchase.LanguageListAdapter
import app.question.QuestionDetailModel
import app.api.ApiResponse
import result.ResponseStatus
import app.util.AbstractAppHelper
import billing.SkuProduct
import billing.ToastHelper
import com.google.android.material.snackbar.SnackbarContentLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.billing.LpTestActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import config.AppConfig
import logging.ErrorReporter
import element.ElementHolder
import element.EmptyElement
import executors.ViewUtils
import gesture.SelectionGestureHandler
import input.PointerChange
import layout.DrawTarget
import layout.LayoutScope
import logging.Logger
import app.pronounce.QuestionEditFragment
import app.core3.ResourceHandle
import runtime.ObservableValue
import selection.EditorSelectionState
import selection.SelectionState
import snackbar.ErrorSnackbars
import text.StateCallback
import userpref.ContextHolder
import values.ResourceValue

// The parts of app.signup.DispatchFunction1 (an R8 merge of the app's lambdas with library
// internals) that only library code reaches (Compose's layout, modifiers and animation) and the
// kinds that no own file passes (own files pass 7, 8 and 10). Moved here as they stand; this file
// stays out of the build.
class DispatchFunction1LibraryParts(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Ignores p1 and recomputes the state from the current sign-up user on every call. The
            // button is enabled only when both language lists are non-empty and the first native
            // language is not a study language. For example, native [5] with study [5, 7] disables
            // it and shows the alert, while study [7] enables it. With no native language the
            // search is for null, so a study language with a null id counts as an overlap.
            0 -> {
                val fragment = target as SignUpEditFragment
                val signUpUser = SignUpEditFragment.buildSignUpUser()
                val hasLanguages = !signUpUser.nativeLanguages.isNullOrEmpty() && !signUpUser.studyLanguages.isNullOrEmpty()
                val studyLanguages = signUpUser.studyLanguages
                // The first native language must not also be picked as a study language.
                val overlaps = if (studyLanguages != null) {
                    val ixbeVoIds: List<Long?> = studyLanguages.map { it.languageId }
                    ixbeVoIds.contains(signUpUser.nativeLanguages?.firstOrNull()?.languageId)
                } else {
                    false
                }
                fragment.binding.nextButton.isEnabled = hasLanguages && !overlaps
                if (overlaps) {
                    val alert: TextView = fragment.binding.languageOverlapAlert
                    ViewUtils.show(alert)
                } else {
                    val alert: TextView = fragment.binding.languageOverlapAlert
                    ViewUtils.hide(alert)
                }
                Unit
            }
            // The cast assumes the first child of the snackbar layout is a SnackbarContentLayout;
            // the message text is then set to white before showing.
            1 -> {
                val useCaseHolder = target as UseCaseHolder
                val view = useCaseHolder.view
                val snackbar = ErrorSnackbars.create(view.binding.container)
                val color = ToastHelper.getColor(view, R.color.white)
                (snackbar.layout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(color)
                snackbar.show()
                Unit
            }
            2 -> {
                val lpTestActivity = target as LpTestActivity
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<SkuProduct>?
                Logger.tree.d("skus = $list")
                // A null list throws here. The first product matching each id is used, and if any
                // of the four plans is missing the branch returns without setting up the plan
                // view.
                val products = list!!
                val yearly = products.firstOrNull {
                    val productId = it.productId
                    AppConfig.getInstance()
                    productId == LpPlan.YEARLY.productId
                } ?: return Unit
                val monthly = products.firstOrNull {
                    val productId = it.productId
                    AppConfig.getInstance()
                    productId == LpPlan.MONTHLY.productId
                } ?: return Unit
                val secondaryYearly = products.firstOrNull { it.productId == LpPlan.SECONDARY_YEARLY.productId } ?: return Unit
                val secondaryMonthly = products.firstOrNull { it.productId == LpPlan.SECONDARY_MONTHLY.productId } ?: return Unit
                val log = Logger.tree
                log.d("yearly = $yearly")
                log.d("monthly = $monthly")
                // Uses the sign-up billing source. Link actions 0 and 1 and the numbered consumers
                // and suppliers fill the callback slots.
                lpTestActivity.binding.planView.setup(LpPlanConfig(yearly, monthly, secondaryYearly, secondaryMonthly, BillingSource.SIGN_UP, true, false, PremiumNoOpConsumer(19), LpTestLinkAction(lpTestActivity, 0), LpTestLinkAction(lpTestActivity, 1), DefaultValueSupplier(19), PremiumNoOpConsumer(20), DefaultValueSupplier(20)))
                Unit
            }
            3 -> {
                (target as ResourceHandle).handle(p1 as ResourceValue)
                Unit
            }
            4 -> {
                val questionDetailModel = target as QuestionDetailModel
                val error = p1 as Throwable
                // The !! throws before anything is reported if no reporter instance exists.
                ErrorReporter.instance!!
                ErrorReporter.report(error)
                (questionDetailModel.presenter as QuestionDetailPresenter).showError(R.string.error_answer_failToPost_message)
                Unit
            }
            5 -> {
                val handler = target as SelectionGestureHandler
                val change = p1 as PointerChange
                val position = change.position
                val editorSelectionState = handler.state as EditorSelectionState
                var consumed = true
                // The selection moves to the pointer position only when the state is editable, its
                // text is non-empty and a layout result exists. Only then is the change consumed.
                if (editorSelectionState.isEditable() && editorSelectionState.getTextValue().annotatedString.text.length != 0 && editorSelectionState.layoutState?.getLayoutResult() != null) {
                    handler.updateSelection(editorSelectionState.getTextValue(), position, false, SelectionState.DEFAULT)
                } else {
                    consumed = false
                }
                if (consumed) {
                    change.consume()
                }
                Unit
            }
            6 -> {
                val drawTargets = target as ArrayList<*>
                val scope = p1 as LayoutScope
                val size = drawTargets.size
                // Places each draw target at offset (0, 0) in list order; an empty list places
                // nothing.
                for (i in 0 until size) {
                    LayoutScope.placeAt(scope, drawTargets[i] as DrawTarget, 0, 0)
                }
                Unit
            }
            // Returns the element combined with EmptyElement.INSTANCE and ignores p1.
            9 -> (target as ElementHolder).getElement().combine(EmptyElement.INSTANCE)
            11 -> {
                (target as LanguageListAdapter).disableClicksRecursively(p1 as View)
                Unit
            }
            12 -> {
                (target as ContextHolder).onUserPrefUpdated()
                Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function2<Any?, Any?, Any?>
                // Converts the frame's vector back with the default converter and passes it,
                // together with the current observed value, to the callback.
                val converter = ValueConverters.DEFAULT
                val frame = p1 as AnimationFrame
                callback.invoke((frame.value as ObservableValue<*>).value, converter.fromVector.invoke(frame.vector))
                Unit
            }
            else -> StateCallback(target as AnimationState, 5)
        }
    }
}
