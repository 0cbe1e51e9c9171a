/*
 * Drives the profile editor's header: it shows the name field and image, writes name edits into
 * the profile entity and runs the presenter's input check, and sends choices from a child image
 * menu to the camera, the gallery or the host's delete view. Image results from the launchers and
 * from the menu share one empty-profile check, which reopens the menu instead of calling the
 * presenter. Upload and delete outcomes arrive as main-thread bus events that refresh the image
 * and flag the host for a profile update. When the view goes away, the subscriptions and the
 * presenter's uploaded flag are reset.
 */
package app.core2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import textevents.TextChangeEventsObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import executors.ViewUtils
import app.media.ErrorMapper
import app.util.AbstractAppHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.databinding.ProfileEditHeaderBinding
import com.bratetra.alrovio.util.event.UpdateProfileImageEvent
import com.bratetra.alrovio.util.IOUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.bratetra.alrovio.util.event.DeleteProfileImageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.AttachmentOption
import permission.PermissionCallbacks
import permission.PermissionRequestFragment

class ProfileEditFragment : Fragment(), PermissionCallbacks {
    companion object {
        val TAG = ProfileEditFragment::class.java.simpleName
    }

    /**
     * Public because the presenter and upload code reach the name field and progress indicator
     * through presenter.view.binding. It is set in onCreateView, so nothing may touch it earlier.
     */
    lateinit var binding: ProfileEditHeaderBinding
    private lateinit var presenter: ProfileImageHandler
    /**
     * Set only when the attaching context is the editor activity. Otherwise the save-button and
     * delete calls do nothing.
     */
    private var host: ProfileEditActivity? = null

    private lateinit var permissionHelper: PermissionRequestFragment
    /**
     * Where the camera is told to write its photo. onSaveInstanceState and onCreate carry it
     * across recreation so the camera result can still pass it on.
     */
    private var pictureUri : Uri? = null

    /**
     * Registered at construction, since the result API requires registration before the fragment
     * starts. An empty profile reopens the menu. Otherwise the intent and result code go to the
     * presenter under 8888 with no picture URI.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val intent = it.data
        profile.value.let { entity ->
            if (entity.isEmpty) {
                showChooseProfileImageDialog()
            } else {
                presenter.onImageResult(intent, requireContext(), 8888, it.resultCode, null)
            }
        }
    }

    /**
     * Like the gallery launcher, but it uses 9999 and passes the URI the camera was given.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val intent = it.data
        profile.value.let { entity ->
            if (entity.isEmpty) {
                showChooseProfileImageDialog()
            } else {
                presenter.onImageResult(intent, requireContext(), 9999, it.resultCode, pictureUri)
            }
        }
    }

    /**
     * The profile the editor's presenter hands over under "profile" (an empty one when absent), read
     * on first access and then reused, so name edits made in onViewCreated land on this same entity.
     */
    private val profile = lazy {
        BundleCompat.getParcelable(requireArguments(), "profile", ProfileEntity::class.java) ?: ProfileEntity()
    }

    /**
     * Nothing happens when permission is denied. Video and audio are ignored here.
     */
    override fun onPermissionResult(type: AttachmentOption, isGranted: Boolean) {
        if (isGranted) {
            when (type) {
                AttachmentOption.TakePhoto -> {
                    val cameraIntent = IOUtil.createCameraIntent(requireContext())
                    if (cameraIntent != null) {
                        val intent:Intent? = cameraIntent.first
                        if (intent != null) {
                            // The URI is stored before launching so a recreated fragment still has
                            // it. A null pair, a null intent or no matching activity ends the
                            // request silently.
                            pictureUri = cameraIntent.second?.let { Uri.fromFile(it) }
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                cameraLauncher.launch(intent)
                            }
                        }
                    }
                }
                AttachmentOption.TakeVideo, AttachmentOption.RecordAudio -> {
                }
                AttachmentOption.PickPhoto -> {
                    try {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        galleryLauncher.launch(intent)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    internal fun getPresenter(): ProfileImageHandler = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileEditActivity) {
            host = context
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppController.instance.applicationComponent
        // Presenter dependencies: validator and the subscription holder (the handler keeps no use case)
        val validator = ErrorMapper(10, false)
        validator.context = AppController.instance
        presenter = ProfileImageHandler(null, validator, CompositeDisposable())
        // This back-reference must exist before any callback or upload action runs, because they
        // reach the binding and save button through it.
        presenter.view = this
        val fragmentManager = childFragmentManager
        // After recreation the child manager already holds the helper under this tag, so it is
        // reused rather than added twice. commitNow attaches it before onCreate returns.
        var fragmentImpl = fragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment
        if (fragmentImpl == null) {
            fragmentImpl = PermissionRequestFragment()
            fragmentManager.beginTransaction()
                .add(fragmentImpl, "PermissionHelperFragment")
                .commitNow()
        }
        permissionHelper = fragmentImpl

        if (bundle != null) {
            pictureUri = bundle.getParcelable<Uri>("PICTURE_URI")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_header, group, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the uploaded mark and the name subscription tied to the old view, so the next view
        // starts clean.
        presenter.uploaded = false
        presenter.compositeSubscription.clear()
        // This pairs with onResume. Between pause and view destruction the fragment stays
        // registered and still receives events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishDeleteProfileImage(event: DeleteProfileImageEvent) {
        // The cast assumes the editor activity is the host and throws for any other activity.
        presenter.loadProfileImage("")
        (activity as ProfileEditActivity).shouldProfileUpdate = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishUpdateProfileImage(event: UpdateProfileImageEvent) {
        // Only the success branch shows the new URL. In both branches the spinner is hidden,
        // uploaded is cleared and the host is told to refresh the profile.
        if (event.isSuccess) {
            presenter.loadProfileImage(event.imageUrl)
            ViewUtils.hide(presenter.view.binding.progressProfileImage)
            Toast.makeText(presenter.view.context, R.string.profile_message_uploadImage, Toast.LENGTH_SHORT).show()
        } else {
            ViewUtils.hide(presenter.view.binding.progressProfileImage)
            Toast.makeText(presenter.view.context, R.string.error_user_failToUploadProfileImage_message, Toast.LENGTH_SHORT).show()
        }
        presenter.uploaded = false
        (activity as ProfileEditActivity).shouldProfileUpdate = true
    }

    override fun onPause() {
        super.onPause()
        presenter.uploaded = false
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, and the bus rejects a second
        // registration, so this check keeps it to one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        pictureUri?.let { outState.putParcelable("PICTURE_URI", it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        presenter.view.binding.profileEditText.setText(profile.value.user.name)
        presenter.loadProfileImage(profile.value.bigImageUrl)
        val userName = profile.value.user.name
        val compositeSubscription = presenter.compositeSubscription
        // The first event is dropped. Each later text is written into the profile before
        // filtering, so the entity follows the field. Validation runs only for names that differ
        // from the one captured at load. With "Ann" loaded, typing "Anna" is stored and checked;
        // going back to "Ann" is stored but not checked.
        val nameChanges = TextChangeEventsObservable(binding.profileEditText)
            .skip(1)
            .map { it.text.toString() }
            .doOnNext {
                profile.value.user.name = it
            }
            .filter {
                it != userName
            }
        val subscriber = nameChanges.subscribe({ presenter.verifyAllInputFields() }, {}, {})
        compositeSubscription.add(subscriber)
        binding.profileImage.setOnClickListener { showChooseProfileImageDialog() }
        // The listener is bound to the view's lifecycle, so menu results that arrive while no view
        // exists are not handled.
        childFragmentManager.setFragmentResultListener("request_key_image_edit_menu", viewLifecycleOwner) {
                _, bundle ->
            val index = bundle.getInt("content")
            val intent = bundle[PickMediaMenuFragment.MEDIA_INPUT] as? Intent
            when (index) {
                0 -> {
                    // The helper asks for the camera type's permissions and explains them itself.
                    permissionHelper.requestPermissions(AttachmentOption.TakePhoto)
                }
                1 -> {
                    // The empty-profile check does not depend on the intent, so the camera result
                    // may receive null.
                    val cameraIntent = intent
                    // For an empty profile the dialog call yields Unit, so the elvis branch is
                    // skipped. Only a non-empty profile reaches the presenter, with RESULT_OK and
                    // the stored camera URI.
                    profile.value
                        .takeIf { it.isEmpty }
                        ?.let {
                            showChooseProfileImageDialog()
                        }
                        ?: run {
                            presenter.onImageResult(cameraIntent, requireContext(), 9999, Activity.RESULT_OK, pictureUri)
                        }
                }
                2 -> {
                    // Here the empty check does not depend on the intent, so the gallery result may
                    // receive null.
                    profile.value
                        .takeIf { it.isEmpty }
                        ?.run {
                            showChooseProfileImageDialog()
                        }
                        ?: run {
                            presenter.onImageResult(intent, requireContext(), 8888, Activity.RESULT_OK, null)
                        }
                }
                3 -> {
                    host?.showDeleteProfileImageView()
                }
            }
        }
    }

    /** Opens the image menu (take a photo, choose from the album, delete) on the child manager. */
    fun showChooseProfileImageDialog() {
        // The tag check stops repeated taps or results from stacking several menus.
        if (childFragmentManager.findFragmentByTag(PickMediaMenuFragment.TAG) == null) {
            PickMediaMenuFragment().show(childFragmentManager, PickMediaMenuFragment.TAG)
        }
    }

    fun showError(error: String) {
        binding.profileEditText.error = error
    }

    fun setSaveEnabled(enabled: Boolean) {
        if (enabled) {
            // Without an editor host, both branches leave the save button untouched.
            host?.let { it.binding.saveButton.isEnabled = true }
        } else {
            host?.let { it.binding.saveButton.isEnabled = false }
        }
    }
}

/** An empty profile (no user yet) is the one built before the editor's profile has arrived. */
private val ProfileEntity.isEmpty: Boolean
    get() = user.id == 0L
