/*
 * Asks the user to confirm unfollowing someone whose name, id and log source arrive as arguments.
 * onCreate builds the view model factory. The confirm button asks the view model to unfollow, logs
 * a follow event and closes, while cancel just closes. showIfAbsent keeps a second copy from being
 * added under the same tag.
 */
package follow

import app.analytics.ActionType
import app.analytics.FollowLog
import app.analytics.SourceType
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.gms.measurement.internal.a_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import compat.BundleHelper
import components.ComponentProvider
import databinding.DialogCommonCenteredWithRoundedButtonBinding
import delegates.dataBinding
import app.dialog.FullWidthDialog
import app.di.ProviderFactory
import app.follow.FollowStateViewModel
import modules.ActivityTypeResolver
import providers.AnswerParamsMapFunction
import tracking.Analytics
import viewmodel.ViewModelFactory
import java.util.Locale

class UnfollowDialog : FullWidthDialog() {

    lateinit var followViewModelFactory: ViewModelFactory
    /**
     * The factory lambda runs only when viewModel is first read, which happens in the confirm
     * click, so assigning followViewModelFactory in onCreate is early enough. Reading viewModel
     * before onCreate would hit an unset lateinit.
     */
    private val viewModel: FollowStateViewModel by viewModels { followViewModelFactory }
    private val binding: DialogCommonCenteredWithRoundedButtonBinding by dataBinding()
    private val userName by lazy { requireArguments().getString(KEY_NAME).orEmpty() }
    /**
     * A missing id falls back to -1.
     */
    private val userId by lazy { requireArguments().getLong(KEY_ID, -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the view model factory on top of the application component
        val component: ApplicationComponent = a_2.e()
        val module = ActivityTypeResolver(27)
        val componentProvider = ComponentProvider(component, 12)
        val providerFactory = ProviderFactory(module, componentProvider)
        followViewModelFactory = ViewModelFactory(AnswerParamsMapFunction(providerFactory, 10))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_common_centered_with_rounded_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleView.text = getString(R.string.live_stream_follow_remove_confirm, userName)
        binding.actionButton.apply {
            setText(R.string.live_stream_follow_remove)
            setOnClickListener {
                viewModel.unfollow(userId, userName)

                // The source argument is required. Without it the !! throws, after the unfollow
                // call above has already been made.
                val source = BundleHelper.getSerializableCompat(
                    requireArguments(), KEY_LOG_SOURCE,
                    SourceType::class.java
                )!! as SourceType
                // Locale.ENGLISH keeps the lowercased names the same on every device locale, so
                // UNFOLLOW logs as "unfollow".
                val followLog = FollowLog(
                    FollowLog.Params(
                        ActionType.UNFOLLOW.name.lowercase(Locale.ENGLISH),
                        source.name.lowercase(Locale.ENGLISH),
                        userId
                    )
                )
                Analytics.log(followLog)

                dismiss()
            }
        }
        // Cancel only dismisses, so nothing is unfollowed or logged.
        binding.btnNegative.apply {
            setText(R.string.common_cancel)
            setOnClickListener { dismiss() }
        }
    }

    fun showIfAbsent(manager: FragmentManager) {
        // Showing is skipped when a fragment with this tag is already in the manager, so repeated
        // calls do not stack dialogs.
        if (manager.findFragmentByTag(TAG) == null) super.show(manager, TAG)
    }

    companion object {
        val TAG: String = UnfollowDialog::class.java.simpleName

        private const val KEY_NAME = "user_name"

        private const val KEY_ID = "user_id"

        private const val KEY_LOG_SOURCE = "log_source"
    }
}
