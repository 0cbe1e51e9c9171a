/*
 * Serves values and actions that a QuestionOptionFragment asks for on demand, with the single
 * integer code given at construction choosing which one. Each call reads the fragment afresh
 * rather than caching. Most branches decode entries from the fragment's arguments bundle. Two
 * branches open the premium billing screen and one finishes the host activity. Every branch except
 * 5 calls requireArguments or requireContext, so the fragment must be attached when they run or
 * the call throws.
 */
package app.callbacks2

import app.analytics.ShowLoginEvent
import app.audio.QuestionLogInfo
import app.billing2.FeatureName
import billing.PremiumParams
import app.support2.AppProvider
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import question.QuestionType

/**
 * The code is fixed per instance. Any value outside 0–7, negatives included, falls through to the
 * question-type branch.
 */
class ComposerArgumentsSupplier(private val fragment: QuestionOptionFragment, private val type: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        val fragment = this.fragment
        when (this.type) {
            0 -> {
                // Returns null when "log_info" is absent.
                return AbstractAppHelper.getSerializableCompat(
                    fragment.requireArguments(), "log_info", QuestionLogInfo::class.java) as QuestionLogInfo?
            }
            1 -> {
                // A missing flag reads as false rather than failing.
                return fragment.requireArguments().getBoolean("is_unregistered_language", false)
            }
            2 -> {
                // A detached fragment has no activity, so nothing is finished, yet Unit is still
                // returned.
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                }
                return Unit
            }
            3 -> {
                // The login event is posted before the billing intent is launched. This event is
                // the only difference from branch 4.
                AppUtils.postEvent(
                    ShowLoginEvent(
                        ShowLoginEvent.Params(
                            "open_premium_lp"
                        )
                    )
                )
                fragment.startActivity(
                    AppProvider.createBillingIntent(
                        fragment.requireContext(),
                        PremiumParams(
                            FeatureName.TICKET,
                            "show_landing_page_from_ticket"
                        ),
                        false
                    )
                )
                return Unit
            }
            4 -> {
                fragment.startActivity(
                    AppProvider.createBillingIntent(
                        fragment.requireContext(),
                        PremiumParams(
                            FeatureName.TICKET,
                            "show_landing_page_from_ticket"
                        ),
                        false
                    )
                )
                return Unit
            }
            5 -> {
                return fragment.viewModelFactory
            }
            6 -> {
                // Unlike branch 0, a missing "question_mode" entry throws here because of the
                // non-null assertion.
                return AbstractAppHelper.getSerializableCompat(
                    fragment.requireArguments(), "question_mode", DispatchMode::class.java)!! as DispatchMode
            }
            7 -> {
                // The fragment's mode picks which entity class the same "question_param" JSON is
                // parsed into. Both classes are returned as AttachableEntity.
                val entity: AttachableEntity = when (fragment.mode) {
                    DispatchMode.POST -> {
                        // An absent "question_param" is passed on as an empty string rather than
                        // null. The non-null cast below throws if parsing yields null.
                        val param = fragment.requireArguments().getString("question_param") ?: ""
                        AbstractAppHelper.getGson2().fromJson(
                            QuestionPostParamsEntity::class.java, param
                        ) as AttachableEntity
                    }
                    DispatchMode.EDIT -> {
                        val param = fragment.requireArguments().getString("question_param") ?: ""
                        AbstractAppHelper.getGson2().fromJson(
                            QuestionEditParamsEntity::class.java, param
                        ) as AttachableEntity
                    }
                }

                return entity
            }
            else -> {
                // The result is nullable: an absent "questionType" entry gives null.
                return AbstractAppHelper.getSerializableCompat(
                    fragment.requireArguments(), "questionType", QuestionType::class.java) as QuestionType?
            }
        }
    }

}
