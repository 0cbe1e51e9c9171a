/*
 * Shows a user's profile screen. onCreate wires the dependencies by hand, onCreateView inflates
 * the layout and attaches the click listeners, and onViewCreated registers for bus events, adds
 * the menu provider, loads the block status and asks the presenter for the profile of the "userId"
 * argument. The presenter gets this fragment as its view and is detached in onDestroyView, where
 * the bus registration also ends. Photo picking and capture pass through the child permission
 * helper and then one of the result launchers. The camera file's Uri is kept in pictureUri and
 * carried across recreation in the saved state.
 */
package app.profile2

import androidx.appcompat.app.AppCompatActivity

import tracking.Analytics

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bratetra.alrovio.util.IOUtil
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import bindings.FragmentProfileBinding

import androidx.databinding.DataBindingUtil

import block.BlockFrom
import app.blockuser.BlockViewModel
import app.blockuser.NotificationSettingViewModel

import androidx.core.content.ContextCompat

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout

import repository.CountryIconRepository

import app.dialog.QuickPointDescriptionDialog

import animation.MultiTypeEvaluator

import com.bratetra.alrovio.Event.LoadProfileEvent
import com.bratetra.alrovio.util.event.DeleteProfileImageEvent
import com.bratetra.alrovio.util.event.UpdateProfileImageEvent
import event.ProfileUpdatedEvent

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import com.squareup.picasso.Picasso

import app.events2.ImageEditStartEvent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import app.signin.CallbackDispatcher

import app.audio.ScrollListener

import app.camera.FunctionObserver

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.permission.PermissionCallback
import app.permission.PermissionRequestFragment
import app.profile.ProfileResultHandler
import app.permission.PermissionType

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.follow.FollowStateViewModel

import app.analytics.HakariEventLogs

import app.questiondetail.VoteApiRepository
import app.api.ApiClientHolder
import javax.inject.Provider
import ui.holder.LanguageListAdapter

import viewmodel.ViewModelFactory

import androidx.core.view.isVisible

import app.audio.ImageTarget
import app.util.AbstractAppHelper
import ui.holder.SpacingItemDecoration

/**
 * It is the swipe layout's refresh listener and the permission helper's callback, and it is a
 * coroutine scope on the main dispatcher.
 */
class ProfileFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, PermissionCallback, CoroutineScope {

    /**
     * The launchers are registered as fields so that registration happens before the fragment is
     * created, which registerForActivityResult requires. The second argument of
     * ProfileResultHandler selects which result branch handles the callback.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultHandler(this, 0))

    /**
     * Launched only from onPermissionResult, and only once the camera intent resolves to an
     * activity; pictureUri is set just before.
     */
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultHandler(this, 1))

    val cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultHandler(this, 3))

    companion object {
        const val DEFAULT_TAB: Int = 0
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Set in onCreateView; every view access below, including hideLoadingView and setLoading,
     * needs it to be set already.
     */
    lateinit var binding: FragmentProfileBinding

    /**
     * Built in onCreate; onViewCreated makes this fragment its view and onDestroyView detaches it.
     */
    lateinit var presenter: ErrorHost

    lateinit var countryIconRepository: CountryIconRepository

    lateinit var blockViewModelFactory: ViewModelFactory

    lateinit var sharedViewModelFactory: ViewModelFactory

    /**
     * Null until a profile is set; while it is null, onViewCreated loads the block status for
     * userId instead.
     */
    var user: UserEntity? = null
    lateinit var listener: ProfileListener
    /**
     * Cleared when an upload result event arrives and when the view is destroyed.
     */
    var isUploadingImage: Boolean = false
    var isFollowing: Boolean = false
    var appOpen: Boolean = false
    /**
     * Read from the "userId" argument in onCreate; a missing key reads as 0, and missing arguments
     * make requireArguments throw.
     */
    var userId: Long = 0L
    /**
     * Adapter of contentRecyclerView, attached in onViewCreated.
     */
    val followAdapter = GroupAdapter<ViewHolder>()
    var avatarTarget: ImageTarget? = null
    var iconTarget: ImageTarget? = null
    /**
     * The signed-in user's id from UserPref; update reloads this id, not userId.
     */
    var currentUserId: Long = 0L
    var nativeLanguageAdapter: LanguageListAdapter? = null
    var ixbeVoAdapter: LanguageListAdapter? = null
    // Its setter gets another JVM name: setLoading(Boolean) below is the loading view.
    @set:JvmName("setIsLoading")
    var isLoading: Boolean = false
    /**
     * The abuse report's launcher (the menu's report); registered as a field, before the fragment
     * is created, as registerForActivityResult requires. A sent report is queued and its work
     * observed with this fragment as the lifecycle owner.
     */
    var profileTracker: ActivityResultLauncher<*>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, this, 12))

    /**
     * Adapter of the horizontal menuRecyclerView; each call of its itemFactory asks
     * ProfileLazyProvider with selector 0.
     */
    val menuAdapter = QualityPointAdapter().apply {
        itemFactory = { ProfileLazyProvider(this@ProfileFragment, 0)() }
    }

    /**
     * Computed on first read and cached for the fragment's life; update reads it to decide whether
     * to reload.
     */
    val isOwnProfile: Boolean by lazy { ProfileLazyProvider(this, 1)() as Boolean }

    /**
     * Adds no space between the menu items.
     */
    val itemDecoration = SpacingItemDecoration(1).apply {
        spacing = 0
    }

    /**
     * Written to the saved state under "PICTURE_URI" and read back in onCreate, so it survives the
     * fragment being recreated.
     */
    var pictureUri: Uri? = null

    lateinit var permissionHelper: PermissionRequestFragment

    /**
     * Scoped to this fragment; the factory is fetched through ProfileLazyProvider on first access.
     */
    val profileViewModel: BlockViewModel by viewModels(
        factoryProducer = { ProfileLazyProvider(this, 2)() as ViewModelFactory }
    )

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    val sharedViewModel: FollowStateViewModel by activityViewModels(
        factoryProducer = { ProfileLazyProvider(this, 3)() as ViewModelFactory }
    )

    /**
     * Created once; the same instance is added in onViewCreated and onHiddenChanged and removed
     * while hidden.
     */
    val menuProvider: Lazy<ProfileMenuHandler> = lazy { ProfileLazyProvider(this, 4)() as ProfileMenuHandler }

    /**
     * Pull-to-refresh reloads the arguments' user with false as the second argument, where the
     * first load in onViewCreated passes true.
     */
    override fun onRefresh() {
        presenter.loadProfile(requireArguments().getLong("userId"), false)
    }

    /**
     * A denied permission does nothing. For TakePhoto, IOUtil.createCameraIntent returns an intent
     * and a file. Nothing launches when the result, the intent or its resolving activity is
     * missing. PickPhoto opens a content chooser for any image type, and any throwable from the
     * launch is caught and dropped.
     */
    override fun onPermissionResult(type: PermissionType, granted: Boolean) {
        if (!granted) return
        when (type) {
            PermissionType.TakePhoto -> {
                val result = IOUtil.createCameraIntent(requireContext())
                if (result != null) {
                    val intent = result.first
                    if (intent != null) {
                        // A result without a file leaves pictureUri null.
                        pictureUri = result.second?.let { Uri.fromFile(it) }
                        val resolveActivity = intent.resolveActivity(requireContext().packageManager)
                        if (resolveActivity != null) {
                            takePictureLauncher.launch(intent, null)
                        }
                    }
                }
            }
            PermissionType.PickPhoto -> {
                try {
                    pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply { setType("image/*") }, null)
                } catch (e: Throwable) {
                }
            }
            else -> { }
        }
    }

    /**
     * The host context must implement ProfileListener; any other context makes the cast throw
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ProfileListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dependencies are wired by hand from the application component: the presenter, and
        // the providers of the block and follow view models behind the two factories.
        val component: ApplicationComponent = injection.ComponentHolder.applicationComponent()
        val apiClient = component.getNewApiClient()
        countryIconRepository = CountryIconRepository(requireContext().applicationContext, apiClient)
        presenter = ErrorHost(apiClient, component.provideProfileFactory(), countryIconRepository, UserPref.user)
        blockViewModelFactory = ViewModelFactory(Provider { BlockViewModel(ApiClientHolder(apiClient, 0)) })
        sharedViewModelFactory = ViewModelFactory(Provider { FollowStateViewModel(VoteApiRepository(apiClient, 0)) })
        userId = requireArguments().getLong("userId")
        currentUserId = UserPref.user.id
        val fragmentManager = childFragmentManager
        // Looks the helper up by tag first, so a recreated fragment reuses the one restored by the
        // fragment manager instead of adding a second; commitNow adds it at once.
        var helper = fragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment
        if (helper == null) {
            helper = PermissionRequestFragment()
            fragmentManager.beginTransaction().add(helper, "PermissionHelperFragment").commitNow()
        }
        permissionHelper = helper
        // Only a recreated fragment has saved state; on a first start pictureUri stays null.
        savedInstanceState?.let {
            pictureUri = it.getParcelable<android.os.Parcelable>("PICTURE_URI") as Uri?
        }
        // Runs in lifecycleScope, so the collection ends when the fragment is destroyed.
        lifecycleScope.launch { collectProfileState(1) }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_profile, viewGroup, false) as FragmentProfileBinding
        with(binding) {
            // All the views' click listeners are ProfileClickListener instances that differ only
            // in their numeric argument.
            headerLayout.actionButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 17))
            profileImage.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            facebookButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))
            twitterButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 4))
            websiteButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 5))
            linkedinButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 6))
            editImageButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 7))
            introLayout.root.setOnClickListener(ProfileClickListener(this@ProfileFragment, 8))
            hobbyLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 9))
            specialtyLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 10))
            locationLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
            benefitReportLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            with(menuRecyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = menuAdapter
                addItemDecoration(itemDecoration)
                // While the quality points scroll sideways, the pull-to-refresh stays off.
                addOnScrollListener(ScrollListener(this@ProfileFragment, 2))
            }
            // Returns from inside with, so the value is the binding's root view.
            return root
        }
    }

    /**
     * Unregistering first stops bus events, whose handlers touch binding, from arriving while the
     * view goes away; cancelChildren stops the presenter's running jobs but leaves its context
     * active for the next view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        presenter.detachView()
        presenter.coroutineContext.cancelChildren()
        isUploadingImage = false
        hideLoadingView()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishDeleteProfileImage(event: DeleteProfileImageEvent) {
        // Puts the placeholder drawable back once the profile image has been deleted.
        Picasso.get().load(R.drawable.noimage_light).into(binding.profileImage, null)
    }

    /**
     * The menu is removed while hidden and added back when shown, bound to the view lifecycle and
     * active only from RESUMED.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val lazy = menuProvider

        if (hidden) {
            requireActivity().removeMenuProvider(lazy.value)
        } else {
            val activity = requireActivity()
            val provider = lazy.value
            val viewLifecycleOwner = viewLifecycleOwner
            activity.addMenuProvider(provider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageEditStart(event: ImageEditStartEvent) {
        // Shown in this fragment's child fragment manager under the tag "edit".
        val dialogFragment = ProfileImageEditMenuDialog()
        val tag = "edit"
        dialogFragment.show(childFragmentManager, tag)
    }

    /**
     * Called from setLoading(false) and onDestroyView; the null check covers a detached fragment,
     * where requireActivity would throw.
     */
    fun hideLoadingView() {
        // Skips the view update while the activity is finishing.
        if (activity != null && !requireActivity().isFinishing()) {
            binding.loadingView.setVisibility(View.GONE)
        }
    }

    /**
     * Each resume clears the swipe spinner and the loading view, and makes the profile image and
     * edit button clickable again.
     */
    override fun onResume() {
        super.onResume()
        swipeLayout.setRefreshing(false)
        setLoading(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a Uri that is set is saved; onCreate reads it back under the same key.
        pictureUri?.let {
            outState.putParcelable("PICTURE_URI", it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProfileFromCountryRequirementDialog(event: LoadProfileEvent) {
        // Loads the id carried by the event, with true as the second argument, as the first load
        // does.
        presenter.loadProfile(event.id, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProfileImage(event: UpdateProfileImageEvent) {
        // Any upload result ends the upload: the flag clears and the progress view hides, and only
        // a failure shows a toast.
        isUploadingImage = false
        if (!event.isSuccess) {
            Toast.makeText(context, R.string.error_user_failToUploadProfileImage_message, Toast.LENGTH_SHORT).show()
        }
        binding.uploadProgressView.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded because EventBus throws when the same subscriber registers twice, which would
        // happen when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        with(binding) {
            // The title is set only when the host has a support action bar; the up button shows
            // only inside ProfileActivity.
            if (activity is AppCompatActivity) {
                val supportActionBar = (activity as AppCompatActivity).supportActionBar
                supportActionBar?.let { actionBar ->
                    actionBar.setTitle(R.string.profile_navigationItem_title)
                    actionBar.setDisplayShowTitleEnabled(true)
                    if (activity is ProfileActivity) {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setDisplayShowHomeEnabled(true)
                    } else {
                        actionBar.setDisplayHomeAsUpEnabled(false)
                        actionBar.setDisplayShowHomeEnabled(false)
                    }
                }
            }
            contentRecyclerView.setAdapter(followAdapter)
            contentRecyclerView.setLayoutManager(LinearLayoutManager(context))
            // Nested scrolling is off so the list moves with the surrounding scroll instead of
            // scrolling on its own.
            contentRecyclerView.setNestedScrollingEnabled(false)
            requireActivity()
                .addMenuProvider(
                    menuProvider.value,
                    viewLifecycleOwner,
                    Lifecycle.State.RESUMED
                )
            // Set before loadProfile below, so the presenter has a view when results come back.
            presenter.view = this@ProfileFragment
            val profileViewModel = profileViewModel
            val user = user
            // The user is loaded later: until then, the block status is that of the arguments' user.
            val userId = user?.id ?: this@ProfileFragment.userId
            profileViewModel.loadBlockStatus(userId, BlockFrom.PROFILE)
            val blockState = profileViewModel.state
            val viewLifecycleOwner2 = viewLifecycleOwner
            // The block state read by the menu's block dialog ("isBlock").
            val observer = FunctionObserver(0) { isLoading = (it as NotificationSettingViewModel).isBlocked }
            blockState.observe(viewLifecycleOwner2, observer)
            // Bound to viewLifecycleOwner, so the listener is removed with the view and added
            // again for a new one.
            childFragmentManager
                .setFragmentResultListener(
                    "request_key_image_edit_menu",
                    viewLifecycleOwner,
                    ProfileResultHandler(this@ProfileFragment, 2)
                )
            // Runs on every view creation, so a view recreated after onDestroyView loads the
            // profile again.
            presenter.loadProfile(requireArguments().getLong("userId"), true)
            swipeLayout.setOnRefreshListener(this@ProfileFragment)
            swipeLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary))
        }
    }

    /**
     * Showing blocks taps on the profile image and edit button, and shows the loading view only
     * when no swipe refresh is running, so two spinners never show together. Hiding restores the
     * taps and goes through hideLoadingView.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            if (!swipeLayout.isRefreshing && activity != null && !requireActivity().isFinishing() && !swipeLayout.isRefreshing) {
                binding.loadingView.setVisibility(View.VISIBLE)
            }
            binding.profileImage.isClickable = false
            binding.editImageButton.isClickable = false
        } else {
            binding.profileImage.isClickable = true
            binding.editImageButton.isClickable = true
            hideLoadingView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: ProfileUpdatedEvent?) {
        // An event with a profile only refreshes when this screen shows the current user and the
        // ids match. An event without a profile refreshes only when this screen shows the current user.
        if (event?.profile != null) {
            if (isOwnProfile) {
                val user = event.profile?.user
                if (user != null && userId == user.id) {
                    binding.uploadProgressView.setVisibility(View.GONE)
                    presenter.loadProfile(currentUserId, false)
                }
            }
        } else {
            if (isOwnProfile) {
                presenter.loadProfile(currentUserId, false)
            }
            // Without a profile, the upload progress hides whether the screen shows the current
            // user or not.
            binding.uploadProgressView.setVisibility(View.GONE)
        }
    }

    /**
     * Reads through binding, so it is usable only after onCreateView has set it.
     */
    val swipeLayout: ScrollableRefreshLayout
        get() = binding.swipeLayout

    /**
     * answersLeft is the distance from start to goal and progress the distance from start to
     * current; completion is progress as a rounded percentage of answersLeft. Example: start 100,
     * goal 200, current 150 gives answersLeft 100, progress 50 and completion round(50 / 100 ×
     * 100) = 50. Zero progress gives completion 0. Each of the three animators decelerates from 0
     * to its target over 700 ms.
     */
    fun animateProgress(current: Long, levelProgress: Long, start: Long, goal: Long) {
        val answersLeft = Math.abs(goal - start)
        val progress = Math.abs(current - start)
        val answersLeftAnimator = ValueAnimator().apply {
            interpolator = DecelerateInterpolator()
            setObjectValues(0, progress.toInt())
            addUpdateListener(
                ScoreSpanUpdater(
                    SpannableStringBuilder(),
                    AbsoluteSizeSpan(requireContext().resources.getDimensionPixelSize(R.dimen.text_xlarge)),
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                    answersLeft.toString(),
                    this@ProfileFragment
                )
            )
            setEvaluator(MultiTypeEvaluator(3))
            duration = 700
        }
        // The answersLeft > 0 check avoids dividing by zero when goal equals start.
        val profileCompletion = if (progress > 0L && answersLeft > 0L) Math.round(progress.toFloat() / answersLeft * 100).toLong() else 0L
        val profileCompletionAnimator = ValueAnimator().apply {
            interpolator = DecelerateInterpolator()
            setObjectValues(0, profileCompletion.toInt())
            addUpdateListener(ProfileAnimatorListener(this@ProfileFragment, 2))
            setEvaluator(MultiTypeEvaluator(4))
            duration = 700
        }
        val levelProgressAnimator = ValueAnimator().apply {
            interpolator = DecelerateInterpolator()
            setObjectValues(0, levelProgress.toInt())
            addUpdateListener(ProfileAnimatorListener(this@ProfileFragment, 3))
            setEvaluator(MultiTypeEvaluator(5))
            duration = 700
        }
        // All three start together and have the same duration, so they end together.
        answersLeftAnimator.start()
        levelProgressAnimator.start()
        profileCompletionAnimator.start()
    }

    /**
     * Logs the show event first. The dialog goes to the activity's fragment manager, not this
     * fragment's children, and gets its title, message and header image through its arguments.
     */
    fun showQuickPointDialog() {
        Analytics.log(HakariEventLogs(HakariEventLogs.Params("quick_point_dialog_show", null)))
        val dialog = QuickPointDescriptionDialog().apply {
            arguments = Bundle().apply {
                putInt("title", R.string.about_speedPoint_title)
                putInt("message", R.string.about_speedPoint_description)
                putInt("header_image_res", R.drawable.speed_point_dialog)
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "QuickPointDescriptionDialog")
    }

    fun updateFollowButtons(isFollowing: Boolean) {
        // Exactly one of the two buttons shows: follow when not following, following otherwise;
        // isVisible false means GONE.
        with(binding.followButton) {
            isVisible = !isFollowing
        }
        with(binding.followingButton) {
            isVisible = isFollowing
        }
    }

    fun showMessage(messageRes: Int) {
        // Does nothing once the fragment is detached and context is null.
        val context = context
        if (context != null) {
            val message = getString(messageRes)
            AbstractAppHelper.showToast(context, message)
        }
    }

}
