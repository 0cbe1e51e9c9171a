/*
 * Runs the profile-edit screen, and acts as the view for a presenter that Dagger injects into it.
 * On a fresh start it asks that presenter to load, and its ProfileEditView methods show loading,
 * place one fragment per profile section, report errors and finish with a result. The update
 * button reads the name and self-introduction back from those fragments by tag and passes them to
 * the presenter. An edited flag held in a BehaviorSubject survives recreation through the
 * saved-state bundle and decides whether leaving with back reports RESULT_OK. A
 * country-requirement dialog can lead into a two-step showcase over the country sections.
 */
package com.bratetra.alrovio.presentation.view.activity.profileEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.databinding.ActivityProfileEdit2Binding
import com.bratetra.alrovio.di.component.DaggerProfileEditComponent
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditPresenter
import com.bratetra.alrovio.presentation.view.dialog.CountryRequirementDialogProfileEdit
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditHeaderFragment
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditInterestedCountryFragment
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditNativeLanguageFragment
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditSelfIntroduceFragment
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditIxbeVoFragment
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditYourCountryFragment
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditHeaderView
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditView
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import rx.subjects.BehaviorSubject
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.d
import uk.co.deanwild.materialshowcaseview.e
import javax.inject.Inject

class ProfileEditActivity2 : AppCompatActivity(),
    CountryRequirementDialogProfileEdit.CountryRequirementDialogListener,
    ProfileEditHeaderView.UpdateButtonEnableListener,
    ProfileEditView {

    override fun scrollAndShowShowCase() {
        showCountryDescriptionShowCase()
    }

    /**
     * Created once on first use, so showLoading and hideLoading always act on the same dialog
     * instance.
     */
    private val loadingDialog: CommonLoadingDialog? by lazy { CommonLoadingDialog.newInstance() }

    /**
     * Read lazily from the launching Intent; it is false when the extra is missing, as with an
     * Intent not built by showProfileEditActivity.
     */
    private val isFromProfileFragment: Boolean by lazy {
        intent.getBooleanExtra(IS_FROM_PROFILE, false)
    }

    override fun init() {
    }

    @Inject
    lateinit var presenter: ProfileEditPresenter

    /**
     * Starts at false and replays its latest value to each new subscriber, which lets
     * onSaveInstanceState and onBackPressed read the current flag at once.
     */
    val editedObserver: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>(false)
    /**
     * Read only when finishAndUpdateView builds its result, so it must be set before that call.
     */
    var isProfileImageUpdate = false

    private lateinit var binding: ActivityProfileEdit2Binding

    /**
     * The flag defaults to false when the bundle lacks it, and nothing is pushed when there is no
     * saved state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            val isEdited = savedInstanceState.getBoolean(IS_EDITED, false)
            editedObserver.onNext(isEdited)
        }
    }

    /**
     * The order matters: the binding must exist before initToolbar and the click listener use it,
     * and injection must happen before the presenter is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit2)
        DaggerProfileEditComponent.create().inject(this)
        initToolbar()
        presenter.attachView(this)
        // After recreation the FragmentManager restores the section fragments itself, so the
        // presenter is not asked to load again.
        if (savedInstanceState == null) {
            presenter.init(isFromProfileFragment)
        }
        binding.buttonUpdateProfile.setOnClickListener {
            presenter.updateProfile(userName(), selfIntroduction())
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // BehaviorSubject replays its latest value at once on subscribe, so the flag is written
        // into outState before this method returns. The subscription is then unsubscribed, so later
        // changes to editedObserver do not write into this bundle.
        editedObserver.asObservable().subscribe { isEdited -> outState?.putBoolean(IS_EDITED, isEdited) }.unsubscribe()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarProfileEdit2)
        supportActionBar?.apply {
            setTitle(R.string.edit_profile_navigation_item_title)
            show()
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        binding.buttonUpdateProfile.isEnabled = true
    }

    override fun showLoading() {
        // The comparison is false when the dialog is null or already added, so it is never added
        // twice.
        if (loadingDialog?.isAdded == false)
            loadingDialog?.showAllowingStateLoss(supportFragmentManager, "loadingDialog")
    }

    override fun hideLoading() {
        loadingDialog?.dialog?.dismiss()
    }

    /**
     * Each section goes in only when its tag is absent, so a second call does not stack
     * duplicates. commitNow makes the fragments findable by tag straight away, which userName,
     * selfIntroduction and setErrorToEditText rely on.
     */
    override fun showProfileEditView(profile: Profile) {
        supportFragmentManager.apply {
            if (findFragmentByTag(ProfileEditHeaderFragment.TAG) == null) {
                this.beginTransaction()
                    .replace(R.id.fragment_container_header,
                        ProfileEditHeaderFragment.newInstance(profile),
                        ProfileEditHeaderFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
            if (findFragmentByTag(ProfileEditNativeLanguageFragment.TAG) == null) {
                this.beginTransaction()
                    .replace(R.id.fragment_container_native_languages,
                        ProfileEditNativeLanguageFragment.newInstance(profile),
                        ProfileEditNativeLanguageFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
            if (findFragmentByTag(ProfileEditIxbeVoFragment.TAG) == null) {
                this.beginTransaction()
                    .replace(R.id.fragment_container_study_languages,
                        ProfileEditIxbeVoFragment.newInstance(profile),
                        ProfileEditIxbeVoFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
            if (findFragmentByTag(ProfileEditYourCountryFragment.TAG) == null) {
                this.beginTransaction()
                    .replace(R.id.fragment_container_your_country,
                        ProfileEditYourCountryFragment.newInstance(profile),
                        ProfileEditYourCountryFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
            if (findFragmentByTag(ProfileEditInterestedCountryFragment.TAG) == null) {
                this.beginTransaction()
                    .replace(R.id.fragment_container_interested_country,
                        ProfileEditInterestedCountryFragment.newInstance(profile),
                        ProfileEditInterestedCountryFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
            if (findFragmentByTag(ProfileEditSelfIntroduceFragment.TAG) == null) {
                this.beginTransaction()
                    .replace(R.id.fragment_container_self_introduction,
                        ProfileEditSelfIntroduceFragment.newInstance(profile),
                        ProfileEditSelfIntroduceFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    override fun onEnableUpdateButton() {
        binding.buttonUpdateProfile.isEnabled = true
    }

    override fun onDisableUpdateButton() {
        binding.buttonUpdateProfile.isEnabled = false
    }

    /**
     * The dialog is attached through a plain add under a fixed tag and committed at once, even if
     * state has already been saved.
     */
    override fun showCountryRequirementDialog() {
        supportFragmentManager.beginTransaction().apply {
            add(CountryRequirementDialogProfileEdit.newInstance(),
                "CountryRequirementDialogProfileEdit")
            commitNowAllowingStateLoss()
        }
    }

    /**
     * The showcase is requested through the presenter rather than started here.
     */
    override fun onClickOkButton(dialog: CountryRequirementDialogProfileEdit) {
        super.onClickOkButton(dialog)
        presenter.showCountryDescriptionShowCase()
    }

    /**
     * Scrolling to the bottom first brings the country sections into view before their targets are
     * highlighted.
     */
    override fun showCountryDescriptionShowCase() {
        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        val sequence = e(this)
        val overlayBg = ContextCompat.getColor(this, R.color.tutorial_compose_overlay_bg)
        sequence.a(
            MaterialShowcaseView.a(this)
                .a(true)
                .a(showCaseTargetYourCountry())
                .c(overlayBg)
                .a(R.string.profile_show_case_well_know_country)
                .c()
                .f(200)
                .d()
        )

        sequence.a(
            MaterialShowcaseView.a(this)
                .a(true)
                .a(showCaseTargetInterestedCountry() ?: binding.fragmentContainerInterestedCountry)
                .c(overlayBg)
                .a(object : d {
                    override fun onShowcaseDisplayed(materialShowcaseView: MaterialShowcaseView) {
                    }

                    // Clears the touch-swallowing listener from onShow so scrolling works again
                    // once this step closes.
                    override fun onShowcaseDismissed(materialShowcaseView: MaterialShowcaseView) {
                        binding.nestedScrollView.setOnTouchListener(null)
                    }
                })
                .a(R.string.profile_show_case_interested_country)
                .c()
                .f(200)
                .d()
        )

        sequence.a(getString(R.string.profile_show_case_interested_country))

        sequence.a(object : e.b {
            override fun onShow(materialShowcaseView: MaterialShowcaseView, i: Int) {
                // Swallow touches so the list cannot be scrolled while the showcase is shown
                binding.nestedScrollView.setOnTouchListener { _, _ -> true }
            }
        })
        sequence.a()
    }

    /**
     * Returns the application context, not the activity, so callers cannot use it for UI tied to
     * this screen.
     */
    override fun getContext(): Context {
        return applicationContext
    }

    override fun showMessage(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * This relies on showProfileEditView having already added the header fragment under its tag.
     */
    override fun setErrorToEditText(error: String) {
        (supportFragmentManager
            .findFragmentByTag(ProfileEditHeaderFragment.TAG) as ProfileEditHeaderFragment)
            .setErrorToEditText(error)
    }

    /**
     * Finishes with the given code and no data Intent, unlike finishAndUpdateView.
     */
    override fun finishAndBackToProfileView(result: Int) {
        setResult(result)
        finish()
    }

    /**
     * The caller must read the same two keys, the PROFILE constant and the literal image-update
     * key spelled as shown, to get the new profile and the image flag.
     */
    override fun finishAndUpdateView(profile: Profile) {
        setResult(Activity.RESULT_OK,
            Intent()
                .putExtra(PROFILE, org.parceler.e.a(profile))
                .putExtra("shouldProlileUpdate", isProfileImageUpdate))
        finish()
    }

    /**
     * Up navigation is routed through onBackPressed so it gets the same edited-flag result
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == BACK_BUTTON) {
            onBackPressed()
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The subject replays its current value at once, so the result is set and the screen is
        // closed during this call. For example, after an edit has pushed true, back finishes with
        // RESULT_OK.
        editedObserver.asObservable().subscribe { isEdited ->
            if (isEdited) setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * Null when the your-country fragment is missing or has no target.
     */
    private fun showCaseTargetYourCountry(): View? =
        (supportFragmentManager
            .findFragmentByTag(ProfileEditYourCountryFragment.TAG) as? ProfileEditYourCountryFragment)
            ?.getShowCaseTarget()

    private fun showCaseTargetInterestedCountry(): View? =
        (supportFragmentManager
            .findFragmentByTag(ProfileEditInterestedCountryFragment.TAG) as? ProfileEditInterestedCountryFragment)
            ?.getShowCaseTarget()

    /**
     * Null when the self-introduction fragment has not been added yet.
     */
    internal fun selfIntroduction() =
        (supportFragmentManager
            .findFragmentByTag(ProfileEditSelfIntroduceFragment.TAG) as? ProfileEditSelfIntroduceFragment)
            ?.selfIntroduction()

    /**
     * Falls back to an empty string when the header fragment is missing, so the presenter always
     * gets a non-null name.
     */
    internal fun userName(): String =
        (supportFragmentManager
            .findFragmentByTag(ProfileEditHeaderFragment.TAG) as? ProfileEditHeaderFragment)
            ?.userName() ?: ""

    companion object {

        const val PROFILE = "profile"
        /**
         * Matches the up arrow that initToolbar enables on the action bar.
         */
        const val BACK_BUTTON = android.R.id.home
        val TAG: String = ProfileEditActivity2::class.java.simpleName
        /**
         * Bundle key used by onSaveInstanceState and onRestoreInstanceState for the edited flag.
         */
        const val IS_EDITED = "isEdited"
        const val IS_FROM_PROFILE = "isFromProfileFragment"

        @JvmStatic
        fun showProfileEditActivity(context: Context, isFromProfileFragment: Boolean = false): Intent {
            return Intent(context, ProfileEditActivity2::class.java)
                .putExtra(IS_FROM_PROFILE, isFromProfileFragment)
        }
    }
}
