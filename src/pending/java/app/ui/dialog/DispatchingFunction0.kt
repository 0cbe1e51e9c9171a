package app.ui.dialog

import app.select.LanguageSelectBaseFragment
import app.select.LanguageSelectDialogFragment
import androidx.databinding.DataBindingUtil as BindingHelper
import bundle.BundleCompatHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.ui.follow.FollowListActivity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.maintenance.MaintenanceActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import confirm.DestroyConfirmFragment
import databinding.ActivityLoggedoutBinding
import databinding.ActivityMaintenanceBinding
import databinding.ActivityQuestionEditBinding
import follow.FollowListParams
import references.ReferenceHolder
import user.UserNameFragment
import work.ActionFactory

/**
 * Callback that performs one of several small actions on [target], selected by [kind]. The actions
 * that only library code reaches stand in DispatchingFunction0LibraryParts.kt.
 */
class DispatchingFunction0(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair throws
     * ClassCastException here rather than at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Used as the view-model owner, so this dialog shares the view model of the fragment
            // tagged "QuestionDetailFragment"; the cast throws if no fragment has that tag.
            0 -> (target as CancelReactionDialogFragment).requireActivity().supportFragmentManager
                .findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
            1 -> (target as ProductType).requireActivity().supportFragmentManager
                .findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
            // The !! makes a missing "answer" argument fail immediately instead of handing null
            // onward.
            2 -> BundleCompatHelper.getSerializable(
                (target as EditBottomSheetDialog).requireArguments(),
                "answer",
                AnswerEntity::class.java,
            )!!
            3 -> (target as SignUpActivity).viewModelFactory
            4 -> (target as LanguageSelectBaseFragment).requireArguments().getLong("INITIAL_LANGUAGE_ID")
            5 -> (target as LanguageSelectDialogFragment).requireArguments().getLong("INITIAL_LANGUAGE_ID")
            6 -> target as List<*>
            11 -> {
                val binding: ActivityLoggedoutBinding =
                    BindingHelper.setContentView(target as LoggedOutHomeActivity, R.layout.activity_loggedout)
                binding
            }
            13 -> {
                val holder = target as ReferenceHolder
                // All three references are dropped together so none outlives the others.
                holder.primary = null
                holder.secondary = null
                holder.tertiary = null
                Unit
            }
            14 -> (target as FollowListActivity).intent.getSerializableExtra("params") as FollowListParams
            // A missing "user_name" argument yields an empty string, not null.
            20 -> (target as UserNameFragment).requireArguments().getString("user_name") ?: ""
            21 -> {
                val binding: ActivityMaintenanceBinding =
                    BindingHelper.setContentView(target as MaintenanceActivity, R.layout.activity_maintenance)
                binding
            }
            22 -> {
                val binding: ActivityQuestionEditBinding =
                    BindingHelper.setContentView(target as QuestionEditActivity, R.layout.activity_question_edit)
                binding
            }
            // Kind 27; the other kinds stand in DispatchingFunction0LibraryParts.kt.
            else -> ActionFactory.create(4, (target as DestroyConfirmFragment).getString(R.string.common_destroy))
        }
    }
}
