/*
 * Asks whether to stop following one user. newInstance packs the user id, name and log source into
 * the arguments, and the fields read them lazily. onCreate builds the view model factory before
 * the activity-scoped view model is first touched. The two buttons hand off to
 * FollowDialogClickListener, type 0 to unfollow and type 1 to cancel. showIfAbsent uses the
 * class-name tag to keep a second copy from being added while one is attached.
 */
package follow

import android.app.Dialog
import android.os.Bundle
import java.io.Serializable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.factory.FollowersViewModel
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import databinding.DialogCommonCenteredWithRoundedButtonBinding
import delegates.dataBinding
import injection.ComponentHolder
import dialogs.BaseDialogFragment
import factories.ViewModelCreator
import app.di2.AppModule
import com.bratetra.alrovio.AppController
import app.di.providers.ComponentProvider
import repositories.RepositoryProvider
import viewmodel.ViewModelFactory

class RemoveFollowDialog : BaseDialogFragment() {

    private val binding by dataBinding<DialogCommonCenteredWithRoundedButtonBinding>()
    /**
     * Public because FollowDialogClickListener reads it; a missing or null name becomes an empty
     * string.
     */
    val userName: String by lazy { requireArguments().getString("user_name") ?: "" }
    /**
     * Falls back to -1 when the argument is absent.
     */
    val userId: Long by lazy { requireArguments().getLong("user_id", -1L) }

    /**
     * Assigned in onCreate. The view model delegate reads it on first access, so touching
     * viewModel before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var followViewModelFactory: ViewModelFactory
    /**
     * Scoped to the activity, so it is the same instance any other fragment there gets from the
     * activity's store, and it outlives this dialog.
     */
    val viewModel: FollowersViewModel by activityViewModels { followViewModelFactory }

    //region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Build the view model factory from the application component
        val component: ApplicationComponent = ComponentHolder.getApplicationComponent()
        val appModule = AppModule(AppController.instance)
        val componentProvider = ComponentProvider(component, 14)
        val repositoryProvider = RepositoryProvider(appModule, componentProvider)
        val viewModelCreator = ViewModelCreator(repositoryProvider, 5)
        // The factory is rebuilt on every onCreate, including after recreation, so the lateinit is
        // always set before the view is created.
        followViewModelFactory = ViewModelFactory(viewModelCreator)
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

        binding.message.text = getString(R.string.live_stream_follow_remove_confirm, userName)

        binding.btnPositive.apply {
            setText(R.string.live_stream_follow_remove)

            // Type 0 unfollows, logs the action and dismisses.
            setOnClickListener(FollowDialogClickListener(dialog = this@RemoveFollowDialog, type = 0))
        }

        binding.btnNegative.apply {
            setText(R.string.common_cancel)

            // Type 1 only dismisses.
            setOnClickListener(FollowDialogClickListener(dialog = this@RemoveFollowDialog, type = 1))
        }
    }

    //endregion

    //region General methods

    fun showIfAbsent(manager: FragmentManager) {
        // Only a fragment already added under TAG blocks the call; otherwise the dialog is shown
        // under that same tag.
        if (manager.findFragmentByTag(TAG) != null) return
        super.show(manager, TAG)
    }

    //endregion

    companion object {
        val TAG: String = RemoveFollowDialog::class.java.simpleName

        /**
         * The dialog for one user, with the screen the unfollow is logged from.
         */
        fun newInstance(userId: Long, userName: String?, source: Serializable): RemoveFollowDialog =
            RemoveFollowDialog().apply {
                // Arguments are set before showing, so they survive recreation and the lazy fields
                // can read them at any later point.
                arguments = Bundle().apply {
                    putLong("user_id", userId)
                    putString("user_name", userName)
                    putSerializable("log_source", source)
                }
            }
    }
}
