/*
 * Drives the profile editor screen: it fills six view containers with fragments that each receive
 * the same profile, and decides whether the country requirement dialog appears. submitProfile
 * checks the user name, then shows an error or the country dialog, or launches a sync task in this
 * presenter's own coroutine scope. saveProfile is the suspending load path that ends in
 * showProfile. Every method reaches the view through the lateinit property, which must be assigned
 * first.
 */
package app.listeners

import android.os.Bundle
import android.widget.Toast
import app.camera.BackgroundTaskLambda
import app.coroutines.SuspendTaskLambda
import com.bratetra.alrovio.data.preference.UserPref
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import app.coroutines.ProfileSyncTask
import app.core2.ProfileEditFragment
import app.coroutines.AppCoroutineDispatchers
import app.languageselector.InterestedCountryFragment
import app.languageselector.YourCountryFragment
import app.media.ErrorMapper
import app.media2.MultiHandler
import app.profile.language.NativeLanguageFragment
import app.profile.language.IxbeVoFragment
import app.profile.ui.SelfIntroduceFragment
import app.rx.SchedulerSuppliers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import usecase.ProfileUseCase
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

class ProfileEditPresenter(
    val useCase: ProfileUseCase,
    val validator: ErrorMapper,
    val dispatchers: AppCoroutineDispatchers
) :
    CoroutineScope {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and the
     * presenter itself never assigns it.
     */
    lateinit var view: ProfileEditActivity

    fun showProfile(profile: ProfileEntity, isCountrySetting: Boolean) {
        val headerFragment = ProfileEditFragment()
        // Every fragment below gets a fresh Bundle holding the same profile under the key
        // "profile", and each is shown in its own container with its own tag.
        headerFragment.arguments = Bundle().apply { putParcelable("profile", profile) }
        view.showFragment(
            R.id.fragment_container_header,
            headerFragment,
            ProfileEditFragment.TAG
        )
        val nativeLanguageFragment = NativeLanguageFragment()
        nativeLanguageFragment.arguments = Bundle().apply { putParcelable("profile", profile) }
        view.showFragment(
            R.id.fragment_container_native_languages,
            nativeLanguageFragment,
            NativeLanguageFragment.TAG
        )
        val ixbeVoFragment = IxbeVoFragment()
        ixbeVoFragment.arguments = Bundle().apply { putParcelable("profile", profile) }
        view.showFragment(
            R.id.fragment_container_study_languages,
            ixbeVoFragment,
            IxbeVoFragment.TAG
        )
        val yourCountryFragment = YourCountryFragment()
        yourCountryFragment.arguments = Bundle().apply { putParcelable("profile", profile) }
        view.showFragment(
            R.id.fragment_container_your_country,
            yourCountryFragment,
            YourCountryFragment.TAG
        )
        val interestedCountryFragment = InterestedCountryFragment()
        interestedCountryFragment.arguments = Bundle().apply { putParcelable("profile", profile) }
        view.showFragment(
            R.id.fragment_container_interested_country,
            interestedCountryFragment,
            InterestedCountryFragment.TAG
        )
        val selfIntroduceFragment = SelfIntroduceFragment()
        selfIntroduceFragment.arguments = Bundle().apply { putParcelable("profile", profile) }
        view.showFragment(
            R.id.fragment_container_self_introduction,
            selfIntroduceFragment,
            SelfIntroduceFragment.TAG
        )
        // The dialog path is skipped only when all three hold: a nonzero countryId, a non-empty
        // countryList, and the description already marked finished. For example, countryId 5 with
        // an empty list still falls through.
        if (profile.countryId != 0 && !profile.user.countryList.isNullOrEmpty() && CountrySettingDescriptionPref.isFinished) {
            return
        }
        if (isCountrySetting) {
            // Setting the flag after the dialog means a later call whose profile has a country and
            // a country list returns early at the check above.
            view.showCountryRequirementDialog()
            CountrySettingDescriptionPref.isFinished = true
        } else {
            // Outside country setting, the false flag is emitted after a 200 ms delay on
            // SchedulerSuppliers.SINGLE and delivered to MultiHandler on the main thread.
            Single.just(isCountrySetting).delay(200L, TimeUnit.MILLISECONDS, SchedulerSuppliers.SINGLE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiHandler(this, 13))
        }
    }

    fun submitProfile(
        userName: String,
        selfIntroduceTranslateText: String?
    ) {
        // With no cached profile this reads a default entity, whose country check below fails.
        val profile = ProfileCachePref.cachedProfile
        // The validator returns a pair: the second value is validity, and the first is the error
        // passed to showError.
        val isValid: Boolean = validator.validateUserName(userName).second
        if (!isValid) {
            view.showError(validator.validateUserName(userName).first)
        } else {
            // The sync is launched only with countryId above zero and at least one interested
            // country. A countryId of 0 or an empty list shows the country dialog instead, even
            // when the name is valid.
            if (profile.countryId > 0 && profile.user.interestedCountries.isNotEmpty()) {
                launch(block = ProfileSyncTask(this, userName, profile, selfIntroduceTranslateText, null, 2))
            } else view.showCountryRequirementDialog()
        }
    }

    /**
     * Loads the user's profile, resets the cached profile and stores the loaded one in it, then shows
     * the editor's fragments; the loading dialog closes either way.
     */
    suspend fun saveProfile(enabled: Boolean) {
        try {
            // A failure in the fetch or in either io step goes to the generic catch, so no
            // fragment is shown and only the toast appears.
            val profile = useCase.fetchProfile(UserPref.user.id)
            // The two io steps run one after the other, both before showProfile, and only the
            // second receives the fetched profile.
            withContext(dispatchers.io, BackgroundTaskLambda(this, null, 3))
            withContext(dispatchers.io, SuspendTaskLambda(this, profile, null, 7))
            showProfile(profile, enabled)
            // The dialog closes only after all fragments are placed.
            view.loadingDialog.dismissAllowingStateLoss()
        } catch (e: CancellationException) {
            // cancelled: nothing is shown
        } catch (e: Exception) {
            view.loadingDialog.dismissAllowingStateLoss()
            Toast.makeText(view, R.string.error_unknown_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Created once per presenter. Coroutines started by launch here become its children, so
     * cancelling it stops them all and any later launch starts already cancelled.
     */
    private val job = Job()

    // the same Job is attached on every access
    override val coroutineContext: CoroutineContext
        get() = dispatchers.main + job
}
