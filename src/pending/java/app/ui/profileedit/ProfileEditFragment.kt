/*
 * Edits the profile header: it shows the user's name and image, passes name edits through a
 * presenter, and lets the user replace the image by picking or taking a photo. onCreate builds the
 * presenter, points it back at this fragment and attaches a headless PermissionRequestFragment. A
 * granted permission launches the picker or the camera, and PhotoResultListener hands the result
 * to the presenter. Upload and delete outcomes arrive as EventBus events on the main thread; they
 * refresh the image and flag the host activity to update the profile. pictureUri survives
 * recreation through the saved state.
 */
package app.ui.profileedit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import app.AppContextHolder
import app.binding.CommentBaseBinding
import app.callback.FragmentCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import domain.CoinHistoryKind
import domain.ProfileEditInteractor
import domain.ValueSupplier
import events.DeleteProfileImageFinishedEvent
import events.QuestionDetailSwitchMaps
import gift.ComposeTypeClickListener
import app.instrumentation.DelegatingHandler
import app.lambda.SwitchingFunction
import loading.LoadingParamInitializer
import app.media.ErrorMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionCallback
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import rx.Subscriptions
import executors.ViewUtils
import validation.ProfileEditValidator

class ProfileEditFragment : Fragment(), PermissionCallback {

    companion object {
        val TAG: String = ProfileEditFragment::class.java.simpleName
    }

    lateinit var presenter : ProfileEditHeaderPresenter
    lateinit var binding : CommentBaseBinding
    /**
     * Set only when attached to a ProfileEditActivity; while null, setEditingEnabled does nothing.
     */
    private var host: ProfileEditListener? = null
    /**
     * Set just before the camera starts and read by PhotoResultListener when the result returns,
     * so it is saved and restored in case the fragment is recreated meanwhile.
     */
    var pictureUri: Uri? = null
    /**
     * Resolved on first read in onViewCreated, not at construction.
     */
    private val profile: Lazy<ProfileEntity> = lazy(ValueSupplier(this, 25))
    lateinit var permissionHelper: PermissionRequestFragment

    /**
     * Activity result launchers must be registered during initialization, before the fragment is
     * created, which is why these are field initializers. Codes 0 and 1 pick the listener's
     * picked-photo and taken-photo branches.
     */
    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoResultListener(this, 0))
    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoResultListener(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ProfileEditActivity) {
            host = context as ProfileEditListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter's view is set here, before onViewCreated reads presenter.view.
        ProfileEditHeaderPresenter(
                ProfileEditInteractor(
                        ViewUtils.provideRepository(CoinHistoryKind()),
                ),
                ProfileEditValidator(AppContextHolder.context()),
                bs.a_2(0)
        ).run {
            presenter = this
            view = this@ProfileEditFragment
        }


        val fragmentManager = childFragmentManager
        // On recreation the child manager restores the helper, so it is looked up by tag and
        // reused; otherwise a second one would be added. commitNow adds a new helper
        // synchronously, so it is usable at once.
        val existing = fragmentManager.findFragmentByTag("PermissionHelperFragment")
        permissionHelper = (existing as? PermissionRequestFragment) ?: PermissionRequestFragment().apply {
            fragmentManager.commitNow {
                add(this@apply, "PermissionHelperFragment")
            }
        }

        // Restoring the uri lets a camera result that arrives after recreation still find its
        // target file.
        savedInstanceState?.run {
            pictureUri = getParcelable("PICTURE_URI")
        }
    }

    /**
     * Denied permissions and any other permission types do nothing.
     */
    override fun onPermissionResult(type : PermissionType, granted: Boolean) {
        if (granted) {
            when (type) {
                PermissionType.TakePhoto -> {
                    // Camera intent together with the uri the photo is written to
                    val cameraRequest = android.support.v4.media.session.b_2.g(requireContext())
                    // The camera starts only if the request, its intent and a resolving activity
                    // all exist; otherwise nothing is shown. pictureUri is set even when no
                    // activity resolves.
                    if (cameraRequest != null) {
                        val intent = cameraRequest.a as Intent?
                        if (intent != null) {
                            pictureUri = cameraRequest.b as Uri?
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                takePhotoLauncher.launch(intent, null)
                            }
                        }
                    }
                }
                PermissionType.PickPhoto -> {
                    // Any launch failure, such as no app handling ACTION_GET_CONTENT, is swallowed
                    // silently.
                    try {
                        pickPhotoLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                            this.type = "image/*"
                        }, null)
                    } catch (t: Throwable) {
                        return
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_header, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This first read of profile.value triggers the lazy lookup.
        presenter.view.updateNameState(profile.value.user.name)
        presenter.loadProfileImage(profile.value.bigImageUrl)
        val propName = profile.value.user.name
        val compositeSubscription = presenter.compositeSubscription
        // Each edit after the first becomes a string, passes through the DelegatingHandler side
        // step, then through a filter built from the stored name. Survivors go to
        // FragmentCallback.
        val nameChanges = AppContextHolder.textChangeEvents(binding.profileEditText)
                // Skip the initial value
                .skip(1)
                .map(ToStringMapper)
                .doOnNext(DelegatingHandler(this, 10))
                .filter(LoadingParamInitializer(propName))
        val subscriber = Subscriptions.subscribe(nameChanges, FragmentCallback(this, 6))
        subscriber.onError = SwitchingFunction(26)
        subscriber.onComplete = ErrorMapper(21)
        // The subscription is held in the presenter's compositeSubscription, which onDestroyView
        // calls on.
        compositeSubscription.b(subscriber.build())

        binding.avatarImage.setOnClickListener(ComposeTypeClickListener(this, 12))

        // Set up getting results from responses to opening menus
        childFragmentManager.setFragmentResultListener("request_key_image_edit_menu", viewLifecycleOwner,
                PhotoResultListener(this, 2)
        )
    }

    override fun onResume() {
        super.onResume()
        // EventBus rejects registering the same subscriber twice. onResume runs on every return to
        // the foreground, but unregistering happens only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Shows the user name in the name editing area
     * @param userName name to show
     */
    fun updateNameState(userName: String) {
        binding.profileEditText.setText(userName)
    }

    /**
     * Sets the error message to the name editing area
     * @param error message to set
     */
    fun showNameError(error: String) {
        binding.profileEditText.error = error
    }

    /**
     * Enables or disables the host's button
     * @param enabled Whether or not the button should be enabled
     */
    fun setEditingEnabled(enabled: Boolean) {
        // host is non-null only for a ProfileEditActivity, so the cast holds.
        host?.run {
            (this as ProfileEditActivity).binding.button.isEnabled = enabled
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the uri of the photo being taken
        pictureUri?.run {
            // The key must match the one read back in onCreate.
            outState.putParcelable("PICTURE_URI", this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // profileImageUpdated is also cleared in onPause and after each upload outcome.
        presenter.profileImageUpdated = false
        presenter.compositeSubscription.d()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Both outcomes hide the spinner and show a toast. Only success reloads the image from
     * event.imageUrl. The cast assumes the host is a ProfileEditActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishUpdateProfileImage(event: QuestionDetailSwitchMaps) {
        if (event.success) {
            presenter.loadProfileImage(event.imageUrl)
            ViewUtils.hide(presenter.view.binding.progressProfileImage)
            Toast.makeText(presenter.view.context, R.string.profile_message_uploadImage, Toast.LENGTH_SHORT).show()
        } else {
            ViewUtils.hide(presenter.view.binding.progressProfileImage)
            Toast.makeText(presenter.view.context, R.string.error_user_failToUploadProfileImage_message, Toast.LENGTH_SHORT).show()
        }
        presenter.profileImageUpdated = false
        (activity as ProfileEditActivity).shouldProfileUpdate = true
    }

    override fun onPause() {
        super.onPause()
        presenter.profileImageUpdated = false
    }

    /**
     * After a delete, the image is reloaded and the activity is flagged to update the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishDeleteProfileImage(event: DeleteProfileImageFinishedEvent) {
        presenter.loadProfileImage("")
        (activity as ProfileEditActivity).shouldProfileUpdate = true
    }
}
