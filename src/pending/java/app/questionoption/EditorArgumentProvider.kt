/*
 * Answers one request about a QuestionOptionFragment each time it is called, and the kind given at
 * construction picks which. It can read arguments such as the log session, the
 * unregistered-language flag, the question mode, the parsed question parameters or the question
 * type. It can also return the view model factory, finish the host activity or open the billing
 * landing page. Each call reads the fragment's state afresh, so argument kinds must run while the
 * fragment has arguments and billing kinds while it has a context.
 */
package app.questionoption

import app.analytics.TicketBoostLogs
import app.audio.SerializableSession
import app.common.BillingUtils
import app.compat.BundleCompat
import app.alrovio.support.SharedHelper
import app.alrovio.support2.Analytics
import app.question.QuestionType
import billing.PremiumParams
import billing.PriorityFeature
import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.ui.billing.BillingActivity

internal class EditorArgumentProvider(
    private val editor: QuestionOptionFragment,
    private val kind: Int
) : () -> Any? {
    
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Null when the "log_info" entry is absent.
                return BundleCompat.getSerializable(editor.requireArguments(), "log_info", SerializableSession::class.java) as Session?
            }
            1 -> {
                // An absent flag reads as false.
                return editor.requireArguments().getBoolean("is_unregistered_language", false)
            }
            2 -> {
                // Without an activity nothing is finished, but Unit is still returned.
                editor.activity?.finish()
                return kotlin.Unit
            }
            3 -> {
                val value = "open_premium_lp"
                // Only kind 3 logs the landing-page event; kind 4 opens the same billing intent
                // without logging it.
                Analytics.dispatchToPlugins(TicketBoostLogs(TicketBoostLogs.TicketBoostParams(value)))
                val flags = BillingActivity.DEFAULT_FLAGS
                val context2 = editor.requireContext()
                editor.startActivity(
                    SharedHelper.createBillingIntent(
                        context2,
                        PremiumParams(PriorityFeature.PRIORITY, "show_landing_page_from_ticket"),
                        open = false
                    )
                )
                return kotlin.Unit
            }
            4 -> {
                val flags2 = BillingActivity.DEFAULT_FLAGS
                val context3 = editor.requireContext()
                editor.startActivity(
                    SharedHelper.createBillingIntent(
                        context3,
                        PremiumParams(PriorityFeature.PRIORITY, "show_landing_page_from_ticket"),
                        open = false
                    )
                )
                return kotlin.Unit
            }
            5 -> {
                return editor.viewModelFactory
            }
            6 -> {
                // Throws if "question_mode" is absent.
                return BundleCompat.getSerializable(editor.requireArguments(), "question_mode", QuestionMode::class.java)!!
            }
            7 -> {
                // The mode picks the entity class for the "question_param" JSON: POST parses a
                // QuestionPostParamsEntity and EDIT a QuestionEditParamsEntity; any other mode
                // throws.
                return when (editor.getMode()) {
                    QuestionMode.POST -> {
                        BillingUtils.jsonParser().fromJson(
                            QuestionPostParamsEntity::class.java,
                            editor.requireArguments().getString("question_param") ?: ""
                        ) as AttachableEntity
                    }
                    QuestionMode.EDIT -> {
                        BillingUtils.jsonParser().fromJson(
                            QuestionEditParamsEntity::class.java,
                            editor.requireArguments().getString("question_param") ?: ""
                        ) as AttachableEntity
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Every kind outside 0 to 7 lands here and gets the question type, or null when it
                // is absent.
                return BundleCompat.getSerializable(editor.requireArguments(), "questionType", QuestionType::class.java)
            }
        }
    }
}
