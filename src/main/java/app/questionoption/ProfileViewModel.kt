/*
 * Keeps one user's profile for a screen and publishes it, error message ids and ticket hint events
 * through LiveData. The fetchProfile extension fills profile and these streams.
 * enqueueProfileUpdate reads profile to build a background update request. Coroutines run on the
 * main dispatcher under a SupervisorJob, so one failing child does not cancel its siblings, and
 * onCleared cancels any still running.
 */
package app.questionoption

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ProfileParamsEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker
import java.util.UUID
import app.util.AbstractAppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext
import app.action.UserRepository

class SymeRoPrivateViewModel(
    val repository: UserRepository,
    val userRepository: UserRepository
) : ViewModel(), CoroutineScope {

    /**
     * Carries Android string resource ids, such as R.string.error_common_message posted by
     * fetchProfile.
     */
    val errors = MutableLiveData<Int>()
    val events = MutableLiveData<TicketHint>()
    val profileLive = MutableLiveData<ProfileEntity>()
    /**
     * Starts as an empty ProfileEntity, so calling enqueueProfileUpdate before any fetch builds
     * the request from that entity's default values.
     */
    var profile = ProfileEntity()

    /**
     * Parent of every coroutine launched in this scope, including fetchProfile.
     */
    private val job = SupervisorJob()

    /**
     * Schedules a [ProfileUpdateWorker] with a copy of the current profile,
     * optionally replacing the study languages and the country list.
     */
    fun enqueueProfileUpdate(
        studyLanguages: List<LanguageEntity>? = null,
        countries: List<CountryEntity>? = null
    ): UUID {
        // Reads the profile reference once, so every copied field below comes from the same object
        // even if fetchProfile replaces profile meanwhile.
        val data = profile

        // Only the fields copied below go into the worker's params; the rest keep the defaults of
        // a new entity.
        val updatedProfile = ProfileEntity()
        updatedProfile.countryId = data.countryId
        updatedProfile.selfIntroduction = data.selfIntroduction

        val user = UserEntity()
        user.id = data.user.id
        user.name = data.user.name
        // The source's nativeLanguagesAttributes is copied into nativeLanguages on the new user.
        user.nativeLanguages = data.user.nativeLanguagesAttributes
        // Null leaves the field as a new UserEntity has it; it does not keep the current profile's
        // value.
        if (studyLanguages != null) {
            user.studyLanguagesAttributes = studyLanguages
        }
        if (countries != null) {
            user.countryList = countries
        }
        updatedProfile.user = user

        updatedProfile.quickPointTopPercentage = data.quickPointTopPercentage

        // The worker input holds a flag, the user id and the params serialized to JSON with Gson.
        val request = OneTimeWorkRequestBuilder<ProfileUpdateWorker>()
            .setInputData(
                workDataOf(
                    "isUpdateIxbeVoOrInterestedCountry" to true,
                    "userId" to data.user.id,
                    "profile_param" to AbstractAppHelper.getGson().toJson(ProfileParamsEntity(updatedProfile))))
            .build()

        // With REPLACE, enqueuing again under the same TAG cancels any pending or running request,
        // so only the latest profile is sent.
        WorkManager.getInstance(AppController.instance)
            .enqueueUniqueWork(
                ProfileUpdateWorker.TAG,
                ExistingWorkPolicy.REPLACE,
                request)

        // The caller can use this id to observe the work's state.
        return request.id
    }

    // context

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        coroutineContext.cancelChildren()

        super.onCleared()
    }
}
