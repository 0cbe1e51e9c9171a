/*
 * Edits the user's profile. onCreate builds a ProfileEditPresenter by hand from the application
 * component and makes this activity its view. On first creation only, it also shows a loading
 * dialog and launches the presenter's saveProfile with the "isFromProfileFragment" flag. The save
 * button sends the ProfileEditFragment text and the SelfIntroduceFragment text to submitProfile,
 * and the public helpers act only on fragments currently added under their TAG constants. The
 * presenter also serves as a coroutine scope that onDestroy cancels, and opening and
 * finishWithProfile are both logged with the "open_from" source.
 */
package com.bratetra.alrovio.ui.profileedit

import app.analytics.ProfileEditEventLogs
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.widget.BillingViewModel
import billing.BillingRepository
import javax.inject.Provider
import androidx.appcompat.app.AlertDialog
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker
import dagger.internal.Preconditions
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import app.languageselector.InterestedCountryFragment
import app.languageselector.YourCountryFragment
import databinding.ActivityProfileEditBinding
import app.dialog.LoadingDialogFragment
import app.dialog.ProfileEditDialog
import dialog.ProfileEditListener
import app.core2.ProfileEditFragment
import app.core2.ProfileEditHost
import event.ProfileUpdatedEvent
import app.util.DialogHelper
import injection.ComponentHolder
import app.profile.ui.SelfIntroduceFragment
import kotlinx.coroutines.launch
import app.listeners.BackPressHandler
import app.listeners.ProfileEditPresenter
import listeners.ShowcaseListener
import org.greenrobot.eventbus.EventBus
import app.core.DataProviderFactory
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import usecase.ProfileUseCase
import app.util5.AppUtils
import usecase.ObserverHolder
import app.media.ErrorMapper
import viewmodel.ViewModelFactory
import kotlinx.coroutines.cancel

/**
 * The `Activity` to edit user's profile
 */
class ProfileEditActivity : AppCompatActivity(), ProfileEditHost, ProfileEditListener {
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Bundle key under which isEdited survives recreation.
         */
        private const val IS_EDITED_EXTRA = "isEdited"

        /**
         * Opens the editor for a user whose profile lacks the required contents (HomeActivity
         * sends such users here before they can ask).
         */
        @JvmStatic
        fun createIntentForMinimumUpdate(context: Context): Intent =
            Intent(context, ProfileEditActivity::class.java)
    }

    lateinit var binding: ActivityProfileEditBinding
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProfileEditPresenter

    var shouldProfileUpdate = false
    var isEdited = false
    var isDirty = false
    /**
     * Factory for viewModel below; it must be assigned before viewModel is first read, because the
     * lazy factory lambda dereferences it with !!.
     */
    var adapter: ViewModelFactory? = null
    val loadingDialog by lazy { LoadingDialogFragment() }
    /**
     * True only when the intent's "isFromProfileFragment" extra is true; passed to saveProfile on
     * first creation.
     */
    private val shouldReload by lazy {
        intent?.getBooleanExtra("isFromProfileFragment", false) ?: false
    }

    /**
     * Source tag for the open and finish logs; empty when the extra is absent.
     */
    private val openFromSource by lazy { intent?.getStringExtra("open_from") ?: "" }

    private val viewModel: BillingViewModel by viewModels { adapter!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged before the layout is set, on every onCreate including recreations.
        AppUtils.postEvent(
            ProfileEditEventLogs(
                ProfileEditEventLogs.ProfileEditEventParams("open", openFromSource)
            )
        )
        binding = DataBindingUtil.setContentView(this@ProfileEditActivity, R.layout.activity_profile_edit)
        val appController = AppController.instance
        val component = ComponentHolder.getApplicationComponent()
        val configProvider = DataProviderFactory(component, 3)
        // The billing view model over the billing repository that DataProviderFactory 3 gives.
        val viewModelCreator = Provider { BillingViewModel(configProvider.get() as BillingRepository) }
        val newApiClient = component.getNewApiClient()
        // Each component result is checked as it is fetched, so a null binding fails here rather
        // than later inside the presenter.
        Preconditions.checkNotNullFromComponent(newApiClient)
        val observerHolder = ObserverHolder(12)
        val userRepository = component.provideUserRepository()
        Preconditions.checkNotNullFromComponent(userRepository)
        val useCase = ProfileUseCase(newApiClient, observerHolder, userRepository)
        val dispatchers = component.provideDispatchers()
        Preconditions.checkNotNullFromComponent(dispatchers)
        val validator = ErrorMapper(10, false)
        presenter = ProfileEditPresenter(useCase, validator, dispatchers)
        // Must come before the viewModel access below; reading viewModel any earlier would hit
        // adapter!! while it is still null.
        adapter = ViewModelFactory(viewModelCreator)

        // Builds the billing view model; its events carry no purchase event in this version.
        viewModel.events.observe(this) { }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.editProfile_navigationItem_title)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        binding.saveButton.isEnabled = true
        val presenter = presenter
        // Set before the block below, which reads the view back through the presenter.
        presenter.view = this
        // On recreation, neither the dialog nor the launch is repeated.
        if (savedInstanceState == null) {
            val shouldReload = shouldReload
            val view = presenter.view
            // Show the loading dialog only once while the profile is being loaded
            if (view.supportFragmentManager.findFragmentByTag("loadingDialog") == null) {
                DialogHelper.show(view.loadingDialog, view.supportFragmentManager, "loadingDialog")
            }
            // Runs in the presenter's own scope, so the cancel in onDestroy stops it if the screen
            // closes first.
            presenter.launch { presenter.saveProfile(shouldReload) }
        }
        binding.saveButton.setOnClickListener {
            // Both texts are read at click time; the first is empty and the second null when its
            // fragment is not added.
            presenter.submitProfile(getDialogText(), getInterestedCountryText())
        }
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onRestoreInstanceState runs after onStart, so isEdited is still false throughout
        // onCreate on a recreation.
        isEdited = savedInstanceState.getBoolean(IS_EDITED_EXTRA, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_EDITED_EXTRA, isEdited)
    }

    override fun onDestroy() {
        // The presenter's loads and saves end with the screen, so none touches its views later.
        presenter.cancel()
        super.onDestroy()
    }

    /**
     * Does nothing when a fragment with the tag is already added, so repeated calls, including
     * those after recreation, keep a single instance. commit() throws if it runs after the state
     * has been saved.
     */
    fun showFragment(containerId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.run {
            if (findFragmentByTag(tag) == null)
                beginTransaction().run {
                    replace(containerId, fragment, tag)
                    commit()
                }
        }
    }

    /**
     * The event is posted and the finish is logged before the result is set and the activity
     * finishes. The result extras use the keys "profile" and "shouldProlileUpdate" exactly as
     * spelled.
     */
    fun finishWithProfile(profile: ProfileEntity) {
        EventBus.getDefault().post(ProfileUpdatedEvent(profile))
        val openFromSource = openFromSource
        AppUtils.postEvent(
            ProfileEditEventLogs(
                ProfileEditEventLogs.ProfileEditEventParams("finish", openFromSource)
            )
        )
        val data = Intent()
            .putExtra("profile", profile)
            .putExtra("shouldProlileUpdate", shouldProfileUpdate)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Returns null when no SelfIntroduceFragment is added under its tag; otherwise returns the
     * current text of selfIntroductionEditText.
     */
    fun getInterestedCountryText(): String? {
        return (supportFragmentManager.findFragmentByTag(SelfIntroduceFragment.TAG) as? SelfIntroduceFragment)?.run {
            binding.selfIntroductionEditText.text.toString()
        }
    }

    /**
     * Forwards to ProfileEditFragment; when that fragment is not added, the error is dropped
     * silently.
     */
    fun showError(error: String) {
        val fragment = supportFragmentManager.findFragmentByTag(ProfileEditFragment.TAG) as? ProfileEditFragment
        fragment?.showError(error)
    }

    fun showShowcase() {
        // Scrolls to the bottom first so the interested country section is on screen before the
        // showcase targets it.
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
        val sequence = MaterialShowcaseSequence(this@ProfileEditActivity)

        val bgColor = getColor(R.color.tutorial_compose_overlay_bg)
        supportFragmentManager.findFragmentByTag(YourCountryFragment.TAG)

        val builder = MaterialShowcaseView.Builder(this@ProfileEditActivity)
            .setDismissOnTouch(true)

        // Point at the interested country list, or its first item when no country is chosen yet
        var profileEditTarget: View? = null
        val interestedCountry: InterestedCountryFragment? = supportFragmentManager.findFragmentByTag(InterestedCountryFragment.TAG) as? InterestedCountryFragment
        if (interestedCountry != null) {
            val countryList: List<CountryEntity>? = interestedCountry.profile.user.countryList
            if (countryList == null || countryList.isNotEmpty()) {
                profileEditTarget = interestedCountry.binding.root
            } else {
                // Null when the list has no view holder at position 0 yet, in which case the
                // fallback below is used.
                profileEditTarget = interestedCountry.binding.recyclerViewInterested.findViewHolderForAdapterPosition(0)?.itemView
            }
        }

        if (profileEditTarget == null) {
            // Also the target when InterestedCountryFragment is not added at all.
            profileEditTarget = binding.fragmentContainerInterestedCountry
        }

        // Dismissed by a touch anywhere, and shown as a rectangle over the target 200 ms after
        // start.
        val target: MaterialShowcaseView = builder
            .setTarget(profileEditTarget)
            .setMaskColour(bgColor)
            .setListener(ShowcaseListener(this@ProfileEditActivity))
            .setContentText(getString(R.string.profile_show_case_interested_country))
            .setDelay(200)
            .withRectangleShape()
            .build()
        sequence.addSequenceItem(target)
        // Keyed by the content text string, so the library shows this sequence only once for that
        // key; a string in another locale is a different key.
        sequence.singleUse(getString(R.string.profile_show_case_interested_country))
        // Gives scrolling back once the showcase is dismissed (ShowcaseListener blocked it).
        sequence.setOnItemDismissedListener { _, _ -> binding.scrollView.setOnTouchListener(null) }
        sequence.start()
    }

    /**
     * Asks before deleting the profile image; on yes ProfileUpdateWorker deletes it and posts
     * DeleteProfileImageEvent, which the header fragment handles.
     */
    fun showDeleteProfileImageView() {
        // Cancel only dismisses. The deletion itself runs later in WorkManager with the current
        // user id from UserPref, so the dialog closes before anything is deleted.
        AlertDialog.Builder(this, R.style.ConfirmDialogTheme)
            .setMessage(R.string.common_delete_photo)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.common_delete) { _, _ ->
                val request = OneTimeWorkRequestBuilder<ProfileUpdateWorker>()
                    .setInputData(workDataOf("userId" to UserPref.user.id, "isDeleteImage" to true))
                    .build()
                WorkManager.getInstance(this).enqueue(request)
            }
            .show()
    }

    /**
     * Added as a fragment with no container, under the tag "CountryRequirementDialogProfileEdit",
     * so the fragment manager restores the dialog after recreation.
     */
    fun showCountryRequirementDialog() {
        val dialog = ProfileEditDialog()
        supportFragmentManager.run {
            beginTransaction().run {
                add(dialog, "CountryRequirementDialogProfileEdit")
                commit()
            }
        }
    }

    /**
     * Empty string, never null, when ProfileEditFragment is not added.
     */
    fun getDialogText(): String {
        return (supportFragmentManager.findFragmentByTag(ProfileEditFragment.TAG) as? ProfileEditFragment)?.run {
            binding.profileEditText.text.toString()
        } ?: ""
    }
}
