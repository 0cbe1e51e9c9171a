/*
 * Presenter for the profile edit screen, and also a coroutine scope on the main dispatcher.
 * showProfileEditor adds six section fragments, each given the same profile, to the activity's
 * containers. It then checks whether country setup is needed, and either prompts at once or
 * schedules a delayed notification. validateUserName checks a name against the cached profile and
 * launches the update only when country data is present. view must be assigned before either
 * method is called.
 */
package app.profileedit

import android.os.Bundle
import app.async.ProfileUpdateLambda
import app.coroutines.AppCoroutineDispatchers
import app.countryselector.CountryEditFragment
import app.countryselector.InterestedCountryFragment
import app.rx.AndroidSchedulers
import app.schedulers.IoScheduler
import app.selfintroduction.SelfIntroductionFragment
import app.services.NotificationSender
import app.ui.profileedit.ProfileEditFragment
import app.validation.UserNameCache
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.CountrySettingDescriptionPref
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import profile2.ProfileRepository
import ixbevo.EditIxbeVoFragment
import ixbevo.NativeLanguageFragment

class ProfileEditPresenter(
    val useCase: ProfileRepository,
    val validator: UserNameCache,
    val dispatchers: AppCoroutineDispatchers,
) : CoroutineScope {

    /**
     * lateinit, so any method called before the activity sets this throws.
     */
    lateinit var view: ProfileEditActivity

    /**
     * One Job per presenter; once it is cancelled, every coroutine launched through this scope is
     * cancelled, including ones launched later.
     */
    private val job = Job()

    /**
     * Every read carries the same Job, so coroutines launched through this scope share one parent
     * and are cancelled together when the screen cancels the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchers.main + job

    fun showProfileEditor(profile: ProfileEntity, z: Boolean) {
        view.supportFragmentManager
        // Each section fragment gets the same profile under the "profile" key and is added with
        // its own TAG.
        val fragment = ProfileEditFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("profile", profile)
        }
        view.addFragment(R.id.fragment_container_header, fragment, ProfileEditFragment.TAG)
        val nativeLanguageFragment = NativeLanguageFragment()
        nativeLanguageFragment.arguments = Bundle().apply {
            putParcelable("profile", profile)
        }
        view.addFragment(R.id.fragment_container_native_languages, nativeLanguageFragment,
            NativeLanguageFragment.TAG)
        val languageFragment = EditIxbeVoFragment()
        languageFragment.arguments = Bundle().apply {
            putParcelable("profile", profile)
        }
        view.addFragment(R.id.fragment_container_study_languages, languageFragment,
            EditIxbeVoFragment.TAG)
        val countryFragment = CountryEditFragment()
        countryFragment.arguments = Bundle().apply {
            putParcelable("profile", profile)
        }
        view.addFragment(R.id.fragment_container_your_country, countryFragment,
            CountryEditFragment.TAG)
        val countryFragment2 = InterestedCountryFragment()
        countryFragment2.arguments = Bundle().apply {
            putParcelable("profile", profile)
        }
        view.addFragment(R.id.fragment_container_interested_country, countryFragment2,
            InterestedCountryFragment.TAG)
        val aboutFragment = SelfIntroductionFragment()
        aboutFragment.arguments = Bundle().apply {
            putParcelable("profile", profile)
        }
        view.addFragment(R.id.fragment_container_self_introduction, aboutFragment,
            SelfIntroductionFragment.TAG)
        val countryId = profile.countryId
        val countryList = profile.user.countryList
        // Country setup counts as needed if countryId is 0, the country list is null or empty, or
        // the description pref is not finished. For example, countryId 5, a non-empty list and
        // isFinished true skips the whole block.
        if (countryId == 0 || countryList == null || countryList.isEmpty() || !CountrySettingDescriptionPref.isFinished) {
            // When z is true, the dialog shows at once and the pref is marked finished, so later
            // calls prompt only while country data is still missing.
            if (z) {
                view.showCountryRequirementDialog()
                CountrySettingDescriptionPref.isFinished = true
                return
            }
            // Otherwise z is emitted after a 200 ms delay on the IO scheduler and delivered on the
            // main thread to NotificationSender.
            val value = Single.just(z).delay(200L, TimeUnit.MILLISECONDS, IoScheduler.scheduler)
            value.observeOn(AndroidSchedulers.mainThread()).subscribe(NotificationSender(this, 26))
        }
    }

    fun validateUserName(
        userName: String,
        existingName: String,
    ) {
        // With no cached profile, nothing happens.
        val profile = ProfileCachePref.profile ?: return

        // validate returns a pair whose second value is the pass flag and whose first value is the
        // error message shown. On failure it is called twice.
        if (!validator.validate(userName).second) {
            view.showErrorInDialog(validator.validate(userName).first)
            return
        }

        // This checks interestedCountries, not the countryList that showProfileEditor checks; a
        // countryId of 0 or an empty list shows the requirement dialog instead.
        if (profile.countryId > 0 && profile.user.interestedCountries.isNotEmpty()) {
            // Launched in this presenter's scope, so the update runs on the main dispatcher and is
            // cancelled with the job.
            launch(block = ProfileUpdateLambda(this, userName, profile, existingName, 6))
        } else {
            view.showCountryRequirementDialog()
        }
    }
}
