/*
 * Shows a user's profile screen and passes taps to a ProfilePresenter, which calls back through
 * the ProfileView methods here to fill in names, counts, languages, countries and point
 * animations. The presenter is injected in onCreate, attached in onViewCreated, asked to load the
 * profile in onActivityCreated and detached in onDestroyView, so view callbacks are expected
 * between those points. A photo change goes from ProfileImageDialog to a camera or picker
 * activity, comes back through onActivityResult and is passed to UpdateProfileIntentService.
 * EventBus events, received only between onResume and onPause, then clear the upload state and
 * refresh the profile. isUploadingImage, the progress overlay on the image and pictureFile are the
 * state shared by those steps, and pictureFile is kept across recreation in the saved-instance
 * bundle.
 */
package com.bratetra.alrovio.ui.profile

import android.app.Activity
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Country
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.databinding.FragmentProfileV2Binding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.presentation.view.activity.ProblemListActivity
import com.bratetra.alrovio.presentation.view.activity.UserQABListActivity
import com.bratetra.alrovio.presentation.view.adapter.profileEdit.InterestedCountryRecyclerAdapter
import com.bratetra.alrovio.presentation.view.adapter.profile.ProfileNativeLanguageRecyclerAdapter
import com.bratetra.alrovio.presentation.view.adapter.profile.ProfileIxbeVoRecyclerAdapter
import com.bratetra.alrovio.presentation.view.dialog.PointDescriptionDialog
import com.bratetra.alrovio.service.UpdateProfileIntentService
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.ui.common.dialog.ImageShowingDialog
import app.dialog.LevelDescriptionDialog
import com.bratetra.alrovio.ui.Dialog.ProfileImageDialog
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelper
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelperFactory
import com.bratetra.alrovio.ui.common.util.permission.PermissionType
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumActivity
import com.bratetra.alrovio.ui.profile.di.DaggerProfileComponent
import com.bratetra.alrovio.ui.profile.di.ProfileComponent
import com.bratetra.alrovio.ui.profile.di.ProfileModule
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.CircleTransform
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout
import com.bratetra.alrovio.enums.PaymentType
import com.bratetra.alrovio.util.event.DeleteProfileImageEvent
import com.bratetra.alrovio.Event.LoadProfileEvent
import app.events.UpdateProfileEvent
import com.bratetra.alrovio.util.event.UpdateProfileImageEvent
import com.bratetra.alrovio.util.extension.isNotTrekUser
import com.bratetra.alrovio.util.extension.isTrekUnsubscribedUser
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.invisible
import com.squareup.picasso.Picasso
import com.squareup.picasso.s

import icepick.Icepick
import icepick.State

import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.e

class ProfileFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, ProfileImageDialog.OnProfileImageChangeListener, PermissionHelper.Callback, ProfileView {

    /**
     * Never returns null: before the fragment is attached it falls back to the application
     * instance, otherwise it returns the hosting activity, so the many context uses below work
     * even when called early or late.
     */
    override fun getContext(): Context {
        if (super.getContext() == null) {
            return AppController.getInstance()
        }

        return requireActivity()
    }

    /**
     * Assigned in onCreateView; any member that reads it before then, including
     * swipeRefreshLayout, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileV2Binding
    /**
     * Set to true when a photo upload is started from onActivityResult and cleared on a failed
     * upload, a profile update event or onDestroyView; while it is true, taps on the profile image
     * are ignored.
     */
    internal var isUploadingImage: Boolean = false
    /**
     * This adapter and the two language adapters are created on the first matching show call and
     * only updated after that, so the RecyclerView keeps one adapter instance.
     */
    private var interestedCountryRecyclerAdapter: InterestedCountryRecyclerAdapter? = null
    private var nativeLanguageRecyclerAdapter: ProfileNativeLanguageRecyclerAdapter? = null
    /**
     * Target file for a camera capture; read in the 9999 result branch when the result carries no
     * data URI, and saved under PICTURE_FILE so it survives recreation while the camera is open.
     */
    private var pictureFile: File? = null
    private lateinit var permissionHelper: PermissionHelper
    private var ixbeVoRecyclerAdapter: ProfileIxbeVoRecyclerAdapter? = null
    /**
     * Id of the logged-in user, saved and restored by Icepick; compared with userId to decide
     * whether this screen shows the user's own profile.
     */
    @JvmField
    @State
    var currentUserId: Long = 0

    /**
     * Input user id.
     */
    internal var userId: Long = 0
    /**
     * Built once per fragment instance in onCreate and kept so a repeated onCreate on the same
     * instance reuses it.
     */
    private var component: ProfileComponent? = null

    /**
     * Set in onAttach from the host context; used only by updateTabs.
     */
    private var onUpdateProfileListener: OnUpdateProfileListener? = null

    /**
     * Created with the fragment so it can be attached in onCreateView before any data arrives; a
     * tap on any item opens the quality point description dialog.
     */
    private val qualityPointListAdapter: ProfileQualityPointListAdapter = ProfileQualityPointListAdapter().also { it.setOnClickItem { showQualityPointDialog() } }
    /**
     * Starts with no spacing; showQualityPointList changes the space once the number of native
     * languages is known.
     */
    private val horizontalSpaceItemDecoration = HorizontalSpaceItemDecoration(0)

    /**
     * Filled by component.inject in onCreate, so it must not be used before that call.
     */
    internal lateinit var profilePresenter: ProfilePresenter

    interface OnUpdateProfileListener {
        fun onUpdateProfile()
    }

    /**
     * The host context must implement OnUpdateProfileListener; a host that does not makes this
     * cast throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onUpdateProfileListener = context as OnUpdateProfileListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (component == null) {
            component = DaggerProfileComponent
                    .builder()
                    .profileModule(ProfileModule(this))
                    .applicationComponent(AppController.getInstance()
                            .applicationComponent)
                    .build()
        }

        // Injection runs before anything else in the lifecycle touches profilePresenter.
        component!!.inject(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Requires the arguments bundle from newInstance; without arguments this throws, and a
        // bundle without the key yields 0.
        userId = arguments!!.getLong("userId")
        // Requires a logged-in user; a null current user throws here.
        currentUserId = UserModel.getCurrentUser()!!.id

        // Restores the camera target so a capture result delivered after recreation can still be
        // read from the file.
        if (savedInstanceState != null) {
            (savedInstanceState.getSerializable(PICTURE_FILE) as? File)?.let { pictureFile = it }
        }
        permissionHelper = PermissionHelperFactory.create(childFragmentManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
        if (pictureFile != null) {
            outState.putSerializable(PICTURE_FILE, pictureFile)
        }
    }

    /**
     * The registration check is needed because greenrobot EventBus throws if the same subscriber
     * is registered twice; unregistering in onPause keeps the pair balanced.
     */
    override fun onResume() {
        super.onResume()

        if (EventBus.getDefault()?.isRegistered(this) == false) {
            EventBus.getDefault()?.register(this)
        }
        AppController.getInstance()
                .trackScreenView(ProfileFragment::class.java.simpleName)

        // Forces the included inquiry binding to re-evaluate its bindings each time the screen
        // returns.
        binding.inquiry!!.invalidateAll()
    }

    /**
     * Tracks a screen view when the fragment becomes visible inside a pager, in addition to the
     * tracking in onResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            AppController.getInstance().trackScreenView(javaClass.simpleName)
        }
    }

    /**
     * Only wires listeners and static views here; profile data arrives later through presenter
     * callbacks after onActivityCreated requests it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileV2Binding.inflate(inflater, container, false)
        binding.profileImage.setOnClickListener {
            // Tap is dropped while a photo upload is in progress, so a second change cannot start
            // on top of it.
            if (!isUploadingImage) {
                FirebaseEvent.sendEvent("click_profile_photo")
                profilePresenter.showProfileDialogOrImage()
            }
        }
        binding.editProfileButton.setOnClickListener {
            FirebaseEvent.sendEvent("show_profile_edit_from_profile")
            profilePresenter.intentToEditActivity()
        }

        binding.questionsContainer.setOnClickListener {
            FirebaseEvent.sendEvent("click_num_of_questions")
            // The third argument selects which list UserQABListActivity opens; the question,
            // answer, like and cylaVan containers differ only in this string and the logged event.
            startActivity(UserQABListActivity.createIntent(requireContext(), userId, "question"))
        }
        binding.answersContainer.setOnClickListener {
            FirebaseEvent.sendEvent("click_num_of_answers")
            startActivity(UserQABListActivity.createIntent(requireContext(), userId, "answer"))
        }

        binding.bookmarkContainer.setOnClickListener {
            FirebaseEvent.sendEvent("click_bookmark")
            profilePresenter.showUserBookmarks()
        }

        binding.countryArea.setOnClickListener {
            profilePresenter.onClickCountryView()
        }

        binding.interestedCountryArea.setOnClickListener {
            profilePresenter.onClickInterestedCountryView()
        }

        binding.symbol?.setOnClickListener {
            FirebaseEvent.sendEvent("click_level_help_from_profile")
            LevelDescriptionDialog
                    .newInstance()
                    .show(requireActivity().supportFragmentManager, "")
        }

        binding.likeContainer.setOnClickListener {
            FirebaseEvent.sendEvent("click_num_of_likes")
            startActivity(UserQABListActivity.createIntent(requireContext(), userId, "like"))
        }

        binding.cylaVanContainer.setOnClickListener {
            FirebaseEvent.sendEvent("click_num_of_fa")
            startActivity(UserQABListActivity.createIntent(requireContext(), userId, "cylaVan"))
        }

        binding.inquiry!!.inquiry.setOnClickListener {
            FirebaseEvent.sendEvent("inquiry_from_profile")
            HelpShiftUtil.showHelpShift(activity, getUser(), "Profile")
        }

        // Horizontal list of quality points; spacing and fill mode are set later by
        // showQualityPointList.
        binding.qualityPointRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = qualityPointListAdapter
            addItemDecoration(horizontalSpaceItemDecoration)
            addOnScrollListener(object : RecyclerView.n() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}

                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    // Passes true while the horizontal list is dragging or settling and false once
                    // idle, so the refresh layout knows a horizontal scroll is in progress.
                    binding.swipeLayout.setCanScrollUp(newState != RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }

        // These listeners are only installed when a user is available from getUser; otherwise the
        // premium and teacher icons keep no click handler.
        getUser()?.let {
            binding.iconPremium.setOnClickListener {
                activity?.startActivity(IntroducePremiumActivity.createIntentFromProfilePMark(context))
            }

            if (it.isNotTrekUser() || it.isTrekUnsubscribedUser()) {
                // Starts at 45, and each native language that maps to a trek language id
                // overwrites it, so the last match wins; for example matching native languages
                // with ids 3 and 7 leave 7. The AtomicReference is a mutable holder passed to the
                // click listener.
                val trekLanguageId = AtomicReference<Long?>(45L)

                it.nativeLanguages
                        .filter { LanguageInfoManager.isTrekLanguageIdByAlroVioLanguageId(it.languageId.toLong()) }
                        .forEach { trekLanguageId.set(it.languageId.toLong()) }
                binding.trekTeacherIcon.setOnClickListener(ProfileFragmentOnCreateViewInlinedApplyLambda14(trekLanguageId, this))
            }
        }

        // Only when hosted by ProfileActivity does the toolbar get a back arrow tinted with the
        // primary color.
        if (activity is ProfileActivity) {
            val upArrow = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_mtrl_am_alpha)!!)
            DrawableCompat.setTint(upArrow, ContextCompat.getColor(context, R.color.primary))
            binding.toolbarProfile.navigationIcon = upArrow
            binding.toolbarProfile.setNavigationOnClickListener {
                // Ignores the tap if the fragment is detached or its activity is finishing, since
                // requireActivity would throw or the back press would be pointless.
                if (activity == null || (activity?.isFinishing == true)) {
                    return@setNavigationOnClickListener
                }
                requireActivity().onBackPressed()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching after the view exists lets presenter callbacks write to binding safely.
        profilePresenter.attachView(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)

        // Loads the profile for the id from the arguments, which may differ from currentUserId
        // when viewing another user.
        profilePresenter.loadProfile(arguments!!.getLong("userId"))

        // Uses binding through swipeRefreshLayout, so this relies on onCreateView having run
        // first.
        swipeRefreshLayout.run {
            setOnRefreshListener(this@ProfileFragment)
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so profile and image events are only received while the fragment is
        // resumed.
        EventBus.getDefault()?.unregister(this)
    }

    override fun onDestroyView() {
        // Detaches the presenter before the view goes away so no callback writes to a destroyed
        // binding; the upload flag and overlay are reset for the next view.
        profilePresenter.detachView()
        isUploadingImage = false
        hideLoading()
        super.onDestroyView()
    }

    override fun init() {
        //Do nothing.
    }

    override fun setCountryLabel(labelResId: Int) {
        binding.profileLabelNationality.setText(labelResId)
    }

    /**
     * The full-screen overlay is skipped during a pull-to-refresh, where the refresh spinner
     * already shows progress; the profile image and bookmark area stay unclickable until loading
     * ends.
     */
    override fun setLoadingShown(shown: Boolean) {
        if (shown) {
            if (!swipeRefreshLayout.isRefreshing) {
                showLoading()
            }
            binding.profileImage.isClickable = false
            binding.bookmarkContainer.isClickable = false
        } else {
            binding.profileImage.isClickable = true
            binding.bookmarkContainer.isClickable = true
            hideLoading()
        }
    }

    private fun showLoading() {
        activity?.let {
            // Repeats the refreshing check because showLoading could be reached while a refresh is
            // already showing.
            if (!it.isFinishing && swipeRefreshLayout?.isRefreshing == false) {
                binding.progressContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun hideLoading() {
        activity?.let {
            if (!it.isFinishing) {
                binding.progressContainer.visibility = View.GONE
            }
        }
    }

    /**
     * An empty or null URL loads nothing and leaves the current image; the exact name
     * "missing_thumb.png" loads the bundled icon; any other URL is loaded from the network. Both
     * loads are cropped with CircleTransform.
     */
    override fun showProfileImage(url: String?) {
        var creator: s? = null
        when {
            url.isNullOrEmpty() -> creator = null
            "missing_thumb.png" != url -> {
                creator = Picasso.a(context)
                        .a(url)
                        .a()
                        .b()
                        .a(CircleTransform())
            }
            url == "missing_thumb.png" -> {
                creator = Picasso.a(context)
                        .a(R.drawable.icon_h120)
                        .a(CircleTransform())
            }
        }
        // With a null creator the image view is left as it was.
        creator?.a(binding.profileImage, null)
    }

    override fun showMessage(res: Int) {
        showMessage(getString(res))
    }

    override fun showImagePreview(url: String) {
        ImageShowingDialog
                .newInstance(url)
                .show(fragmentManager, "ImageShowingDialog")
    }

    /**
     * A new picture file is created before the dialog opens so a camera capture chosen from it has
     * a target; the profile is passed to the dialog through e.a.
     */
    override fun showUserProfileMenu(profile: Profile) {
        pictureFile = IOUtil.createPictureFile()
        ProfileImageDialog
                .newInstance(this, 1, e.a(profile))
                .show(fragmentManager, "ProfileImageDialog")
    }

    override fun showProfileEditButton(show: Boolean) {
        // The hidden state uses INVISIBLE, so the button keeps its layout space; in both states
        // tapping the quick point area opens the description dialog.
        if (show) {
            binding.editProfileButton.run {
                isEnabled = true
                visibility = View.VISIBLE
            }
            binding.quickPointInfoContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showQuickPointDialog()
                }
            })
        } else {
            binding.editProfileButton.run {
                isEnabled = false
                visibility = View.INVISIBLE
            }
            binding.quickPointInfoContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showQuickPointDialog()
                }
            })
        }
    }

    override fun showUserName(name: String) {
        binding.userName.text = name
    }

    override fun hideFinishedProblem() {
        binding.submittedProblems.visibility = View.GONE
    }

    /**
     * Shows the count and makes the row open the problem list filtered to corrected problems.
     */
    override fun showFinishedProblemCount(count: Long) {
        binding.countSubmittedProblems.text = count.toString()
        binding.submittedProblems.setOnClickListener {
            startActivity(ProblemListActivity.createIntent(context, ProblemRepository.ProblemStatus.CORRECTED))
        }
    }

    override fun showUserQuestionCount(count: String) {
        binding.countQuestions.text = count
    }

    override fun showUserAnswerCount(count: String) {
        binding.countAnswers.text = count
    }

    override fun showUserBookmarkCount(count: String, visible: Boolean) {
        // When not visible the whole bookmark container is removed and the count is not written.
        if (visible) {
            binding.countBookmark.text = count
        } else {
            binding.bookmarkContainer.visibility = View.GONE
        }
    }

    override fun showLikeCount(count: String) {
        binding.countLike.text = count
    }

    override fun showCylaVanCount(count: String) {
        binding.countCylaVan.text = count
    }

    override fun showQuickResponseCount(count: String) {
    }

    override fun showSelfIntroduction(introduction: String?) {
        binding.introduce.text = introduction
    }

    /**
     * The adapter is created once and updated after that; nested scrolling is off so the list
     * scrolls with the outer page.
     */
    override fun showUserNativeLanguage(nativeLanguages: List<Language>) {
        if (nativeLanguageRecyclerAdapter == null) {
            nativeLanguageRecyclerAdapter = ProfileNativeLanguageRecyclerAdapter(nativeLanguages)
            binding.nativeLanguageRecyclerView.adapter = nativeLanguageRecyclerAdapter
            binding.nativeLanguageRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.nativeLanguageRecyclerView.setNestedScrollingEnabled(false)
        } else {
            nativeLanguageRecyclerAdapter!!.update(nativeLanguages)
        }
    }

    override fun showUserIxbeVo(studyLanguages: List<Language>) {
        if (ixbeVoRecyclerAdapter == null) {
            ixbeVoRecyclerAdapter = ProfileIxbeVoRecyclerAdapter(studyLanguages)
            binding.ixbeVoRecyclerView.adapter = ixbeVoRecyclerAdapter
            binding.ixbeVoRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.ixbeVoRecyclerView.setNestedScrollingEnabled(false)
        } else {
            ixbeVoRecyclerAdapter!!.update(studyLanguages)
        }
    }

    override fun showUserWellKnownCountry(country: String) {
        binding.country.text = country
    }

    override fun showUserInterestedCountry(country: List<Country>) {
        if (interestedCountryRecyclerAdapter == null) {
            interestedCountryRecyclerAdapter = InterestedCountryRecyclerAdapter(context,
                    country, LayoutInflater.from(context))
            binding.interestedCountryRecyclerView.adapter = interestedCountryRecyclerAdapter
            binding.interestedCountryRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.interestedCountryRecyclerView.setNestedScrollingEnabled(false)
        } else {
            interestedCountryRecyclerAdapter!!.update(country)
        }
    }

    /**
     * PaymentType itself decides which badge views in the binding to show.
     */
    override fun showPaymentTypeBadge(type: PaymentType) {
        type.showRequiredBadge(binding)
    }

    /**
     * With one native language the item fills the width and there is no spacing; with two or more,
     * items are spaced by profile_side_margin. Example: a list of 2 languages gives space =
     * profile_side_margin and fillParent = false. notifyDataSetChanged is called after both
     * settings so they apply together.
     */
    override fun showQualityPointList(nativeLanguages: List<Language>) {
        val spaceValue = if (nativeLanguages.size > 1) context.resources.getDimensionPixelSize(R.dimen.profile_side_margin) else 0
        horizontalSpaceItemDecoration.setSpace(spaceValue)
        qualityPointListAdapter.setNativeLanguages(nativeLanguages)
        qualityPointListAdapter.setFillParent(nativeLanguages.size == 1)
        qualityPointListAdapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Reloads the profile from the arguments, not currentUserId, so pulling to refresh another
        // user's profile refreshes that user.
        profilePresenter.refreshProfile(arguments!!.getLong("userId"), false)
    }

    override fun onFinishToRefresh() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Request code 130 is matched in onActivityResult, which reads the edited profile from the
     * result.
     */
    override fun intentToEditActivity() {
        startActivityForResult(ProfileEditActivity.showProfileEditActivity(
                requireContext(), true, "ProfileFragment"), 130)
    }

    override fun showUserData(type: String) {
        startActivity(UserQABListActivity.createIntent(requireContext(), userId, type))
    }

    override fun showPremiumDialog() {
        // Skips when detached, since starting an activity would fail without a host.
        if (activity != null) {
            startActivity(IntroducePremiumActivity.createIntentFromBookmark(context))
        }
    }

    @Subscribe
    fun update(event: UpdateProfileEvent?) {
        // An event without a profile is treated as "something changed": the displayed profile
        // is reloaded and the upload state cleared.
        if (event == null || event.profile == null) {
            profilePresenter.refreshProfile(userId, false)
            isUploadingImage = false
            hideLoadingOnProfileImage()
            return
        }
        // A profile event only acts when this screen shows the user's own profile and the event's
        // profile belongs to the same user; any other event is ignored.
        if (currentUserId == userId && userId == event.profile.user.id) {
            hideLoadingOnProfileImage()
            isUploadingImage = false
            profilePresenter.refreshProfile(currentUserId, false)
        }
    }

    @Subscribe
    fun onFinishDeleteProfileImage(event: DeleteProfileImageEvent) {
        Picasso.a(context)
                .a(R.drawable.icon_h120)
                .a(CircleTransform())
                .a(binding.profileImage, null)
    }

    @Subscribe
    fun onUpdateProfileImage(event: UpdateProfileImageEvent) {
        if (!event.isSuccess) {
            isUploadingImage = false
            Toast.makeText(context, R.string.error_user_fail_to_upload_profile_image_message, Toast.LENGTH_SHORT).show()
        }
        hideLoadingOnProfileImage()
    }

    /**
     * On the user's own profile this refreshes in place; for another user the presenter handles
     * the tap.
     */
    override fun onClickNavigationProfileIcon() {
        if (currentUserId == userId) {
            profilePresenter.refreshProfile(userId, true)
        } else {
            profilePresenter.onClickNavigationProfileIcon()
        }
    }

    /**
     * Animates progress inside the current quick point level. Example: quickPoint 150,
     * quickPointThresholdPoint 100 and nextQuickPointLevelThresholdPoint 300 give a level span of
     * 200 and 50 points gained, so the text counts 0 to 50 as "50/200", the bar reaches round(50 /
     * 200 * 100) = 25, and the level number counts up to quickPointLevel. All three run for 700 ms
     * with deceleration and start together.
     */
    override fun animateQuickPoint(quickPoint: Long, quickPointLevel: Long,
                                   quickPointThresholdPoint: Long, nextQuickPointLevelThresholdPoint: Long) {
        val nextQuickPointLevelThreshold = Math.abs(nextQuickPointLevelThresholdPoint - quickPointThresholdPoint)
        val quickPointThreshold = Math.abs(quickPoint - quickPointThresholdPoint)
        val quickPointAnimator = ValueAnimator()
        quickPointAnimator.interpolator = DecelerateInterpolator()
        quickPointAnimator.setObjectValues(0, quickPointThreshold.toInt())
        val string = SpannableStringBuilder()
        val textSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text_xlarge))
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))
        quickPointAnimator.addUpdateListener { animation ->
            string.clear()
            val number = animation.animatedValue.toString()
            string.append(number)
            string.setSpan(textSizeSpan, 0, number.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(colorSpan, 0, number.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.append("/").append(nextQuickPointLevelThreshold.toString())
            binding.quickPointOwn.text = string
        }
        // setObjectValues needs an evaluator to produce in-between values, so each animator gets
        // one.
        quickPointAnimator.setEvaluator(ProfileFragmentAnimateQuickPointClosure2)
        quickPointAnimator.duration = 700

        val quickPointLevelBarAnimator = ValueAnimator()
        quickPointLevelBarAnimator.interpolator = DecelerateInterpolator()
        // A gain of zero or less gives a bar of 0 without dividing.
        val progress = if (quickPointThreshold > 0) Math.round(1f * quickPointThreshold / nextQuickPointLevelThreshold * 100) else 0
        quickPointLevelBarAnimator.setObjectValues(0, progress.toInt())
        // Takes the animated value through its string form to get an Int for the progress bar.
        quickPointLevelBarAnimator.addUpdateListener { animation -> binding.quickPointLevelBar.progress = animation.animatedValue.toString().toInt() }
        quickPointLevelBarAnimator.setEvaluator(ProfileFragmentAnimateQuickPointClosure4)
        quickPointLevelBarAnimator.duration = 700

        val quickPointLevelAnimator = ValueAnimator()
        quickPointLevelAnimator.interpolator = DecelerateInterpolator()
        quickPointLevelAnimator.setObjectValues(0, quickPointLevel.toInt())
        quickPointLevelAnimator.addUpdateListener { animation -> binding.quickPointLevelOwn.text = animation.animatedValue.toString() }
        quickPointLevelAnimator.setEvaluator(ProfileFragmentAnimateQuickPointClosure6)
        quickPointLevelAnimator.duration = 700
        quickPointAnimator.start()
        quickPointLevelAnimator.start()
        quickPointLevelBarAnimator.start()
    }

    /**
     * Used when there is no level threshold to show: the per-level text and bar are hidden and
     * only the total quick points and the level count up from 0 over 700 ms.
     */
    override fun animateQuickPoint(quickPoint: Long, quickPointLevel: Long) {
        binding.quickPointOwn.gone()
        binding.quickPointLevelBar.invisible()
        val quickPointAnimator = ValueAnimator()
        quickPointAnimator.interpolator = DecelerateInterpolator()
        quickPointAnimator.setObjectValues(0, quickPoint.toInt())
        quickPointAnimator.addUpdateListener { animation -> binding.totalQuickPoints.text = animation.animatedValue.toString() }
        quickPointAnimator.setEvaluator(ProfileFragmentAnimateQuickPointClosure8)
        quickPointAnimator.duration = 700

        val quickPointLevelAnimator = ValueAnimator()
        quickPointLevelAnimator.interpolator = DecelerateInterpolator()
        quickPointLevelAnimator.setObjectValues(0, quickPointLevel.toInt())
        quickPointLevelAnimator.addUpdateListener { animation -> binding.quickPointLevelOwn.text = animation.animatedValue.toString() }
        quickPointLevelAnimator.setEvaluator(ProfileFragmentAnimateQuickPointClosure10)
        quickPointLevelAnimator.duration = 700
        quickPointAnimator.start()
        quickPointLevelAnimator.start()
    }

    /**
     * The intent, request code and file passed in are not used; IOUtil.createCameraIntent supplies
     * a pair whose second value becomes pictureFile and whose first value is launched with request
     * code 9999, which onActivityResult handles.
     */
    override fun onClickTakePhoto(intent: Intent, requestCode: Int, file: File) {
        // Launching is skipped when the fragment is detached or its activity is finishing; an
        // IllegalStateException from the launch is sent to the crash logger instead of being
        // thrown.
        if (activity != null && !requireActivity().isFinishing && !isDetached) {
            try {
                IOUtil.createCameraIntent(context).apply {
                    pictureFile = second as File
                    startActivityForResult(first as Intent, 9999)
                }
            } catch (e: IllegalStateException) {
                CrashLogger.getInstance().send(e)
            }
        }
    }

    override fun onClickPickImage(intent: Intent, requestCode: Int) {
        // The picker intent is launched with the caller's request code under the same guards as
        // the camera.
        if (activity != null && !requireActivity().isFinishing && !isDetached) {
            try {
                startActivityForResult(intent, requestCode)
            } catch (e: IllegalStateException) {
                CrashLogger.getInstance().send(e)
            }
        }
    }

    override fun checkCameraPermission() {
        // The result comes back through onPermissionRequestResult, which passes only the grant
        // flag to the presenter.
        permissionHelper.checkPermissions(PermissionType.Camera)
    }

    override fun onPermissionRequestResult(type: PermissionType, grant: Boolean) {
        profilePresenter.onPermissionRequestResult(grant)
    }

    override fun updateTabs() {
        // Requires the listener set in onAttach; calling it before attach throws.
        onUpdateProfileListener!!.onUpdateProfile()
    }

    @Subscribe
    fun onUpdateProfileFromCountryRequirementDialog(event: LoadProfileEvent) {
        profilePresenter.loadProfile(event.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 130 is the edit screen: the returned "profile" extra is unwrapped with e.a and
        // handed to the presenter. A RESULT_OK without data would throw on data!!.
        if (requestCode == 130) {
            if (resultCode == Activity.RESULT_OK) {
                val profile = e.a<Profile>(data!!.getParcelableExtra<Parcelable>("profile"))
                profilePresenter.updateProfileByProfile(profile)
                showMessage(getString(R.string.flash_messages_profiles_update))
            }
        } else if (requestCode == 8888) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                var path: String
                // Picker results whose URI contains "mediakey" are first copied to a local file,
                // since the path cannot be resolved directly; an IOException clears the upload
                // flag and shows an error.
                if (data.data.toString().contains("mediakey")) {
                    try {
                        isUploadingImage = true
                        path = IOUtil.createImageAndGetPath(data.data)
                        UpdateProfileIntentService.startUploadPhoto(requireContext(), currentUserId,
                                path)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        isUploadingImage = false
                        Toast.makeText(context, R.string.error_user_fail_to_upload_profile_image_message,
                                Toast.LENGTH_LONG).show()
                    }
                } else {
                    // For ordinary URIs the path is resolved directly and the image overlay is
                    // shown while the service uploads.
                    isUploadingImage = true
                    showLoadingOnProfileImage()

                    path = IOUtil.getPath(data.data, requireContext())

                    UpdateProfileIntentService.startUploadPhoto(requireContext(), currentUserId,
                            path)
                }
            }
        } else if (requestCode == 9999) {
            if (resultCode == Activity.RESULT_OK) {
                var path: String
                if (data != null && data.data != null) {
                    isUploadingImage = true
                    path = IOUtil.getPath(data.data, context)
                } else {
                    // With no URI and no picture file, or a file with an empty path, the upload is
                    // abandoned with an error toast and the flag cleared.
                    if (pictureFile == null) {
                        isUploadingImage = false
                        Toast.makeText(context, R.string.error_user_fail_to_upload_profile_image_message,
                                Toast.LENGTH_LONG).show()
                        return
                    }
                    if (TextUtils.isEmpty(pictureFile!!.path)) {
                        isUploadingImage = false
                        Toast.makeText(context, R.string.error_user_fail_to_upload_profile_image_message,
                                Toast.LENGTH_LONG).show()
                        return
                    }
                    isUploadingImage = true

                    path = pictureFile!!.path
                }
                showLoadingOnProfileImage()

                // Each successful branch hands the path and the current user's id to
                // UpdateProfileIntentService; completion comes back as UpdateProfileImageEvent and
                // UpdateProfileEvent.
                UpdateProfileIntentService.startUploadPhoto(requireContext(), currentUserId,
                        path)
            }
        }
    }

    private fun showLoadingOnProfileImage() {
        binding.progressProfileImage.visibility = View.VISIBLE
    }

    private fun hideLoadingOnProfileImage() {
        binding.progressProfileImage.visibility = View.GONE
    }

    /**
     * Reads through binding, so it is only valid between onCreateView and view destruction.
     */
    val swipeRefreshLayout: ScrollableRefreshLayout
        get() = binding.swipeLayout

    override fun showImageDialog(profile: Profile) {
        // Commits with allowed state loss so the dialog can be added even after the fragment's
        // state has been saved, at the cost of the transaction not being restored.
        requireFragmentManager()
                .beginTransaction()
                .add(ProfileImageDialog.newInstance(this, 1, e.a(profile)),
                        "ProfileImageDialog")
                .commitAllowingStateLoss()
    }

    private fun showQuickPointDialog() {
        // This dialog and the quality point dialog go to the activity's fragment manager, so they
        // do not depend on this fragment's child manager.
        val quickPointDialog = PointDescriptionDialog.quickPointDialog()
        quickPointDialog.show(requireActivity().supportFragmentManager, "QuickPointDescriptionDialog")
    }

    private fun showQualityPointDialog() {
        val qualityPointDialog = PointDescriptionDialog.qualityPointDialog()
        qualityPointDialog.show(requireActivity().supportFragmentManager, "QualityPointDescriptionDialog")
    }

    override fun showQuickPointTopPercentage(quickPointTopPercentage: String) {
        binding.quickPointTopPercentage.text = quickPointTopPercentage
    }

    override fun hideQuickPointTopPercentage() {
        // INVISIBLE keeps the container's space so the surrounding layout does not shift.
        binding.quickPointTopPercentageContainer.visibility = View.INVISIBLE
    }

    override fun showTotalQuickPts(totalQuickPts: String) {
        binding.totalQuickPoints.text = totalQuickPts
    }

    companion object {

        private val TAG = ProfileFragment::class.java.simpleName
        /**
         * Bundle key under which pictureFile is saved and restored.
         */
        private val PICTURE_FILE = "picture_file"

        /**
         * The only shown way to create the fragment with its "userId" argument, which onCreate,
         * onActivityCreated and onRefresh all read.
         */
        fun newInstance(userId: Long): ProfileFragment {
            val args = Bundle()
            args.putLong("userId", userId)
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
