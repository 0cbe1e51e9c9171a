/*
 * Holds a user's profile and the LiveData a profile screen observes, and queues profile updates as
 * background work. ProfileTicketCheck fills profile from the repository and posts to
 * profileLiveData, eventLiveData and errorLiveData. enqueueProfileUpdate copies part of the
 * current profile, serialises it to JSON and hands it to ProfileUpdateWorker through WorkManager.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.action.UserRepository
import profile2.ProfileRepository
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ProfileParamsEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class ProfileViewModel(
        val repository: ProfileRepository,
        val userRepository: UserRepository
) : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * Carries string resource ids, such as the common error message, not error codes.
     */
    val errorLiveData = MutableLiveData<Int>()
    val eventLiveData = MutableLiveData<ComposerTooltipKind>()

    val profileLiveData = MutableLiveData<ProfileEntity?>()
    /**
     * Starts as a new ProfileEntity until a fetch replaces it, so enqueueProfileUpdate run before
     * a fetch sends whatever a fresh entity holds.
     */
    var profile: ProfileEntity = ProfileEntity()

    override fun onCleared() {
        coroutineContext.cancelChildren()
    }

    companion object {

        /**
         * Copies only the listed fields; everything else stays at the new entity's defaults.
         * Returns the request id so a caller can follow this work by id.
         */
        fun enqueueProfileUpdate(viewModel: ProfileViewModel, studyLanguages: List<LanguageEntity>? = null, countryList: List<CountryEntity>? = null): UUID {
            val profileEntity = ProfileEntity().apply {
                countryId = viewModel.profile.countryId
                selfIntroduction = viewModel.profile.selfIntroduction
                user = UserEntity().apply {
                    this.id = viewModel.profile.user.id
                    name = viewModel.profile.user.name
                    nativeLanguages = viewModel.profile.user.nativeLanguagesAttributes
                    // Null arguments leave these lists at the new UserEntity's defaults; nothing
                    // is copied from the profile for them.
                    studyLanguages?.let { this.studyLanguagesAttributes = it }
                    countryList?.let { this.countryList = it }
                }
                quickPointTopPercentage = viewModel.profile.quickPointTopPercentage
            }
            val paramsEntity = ProfileParamsEntity(profile = profileEntity)
            val requestBuilder = OneTimeWorkRequest.Builder(ProfileUpdateWorker::class.java)
            // The profile travels as a Gson JSON string, since work input data holds only simple
            // values such as strings and booleans.
            val pairs = arrayOf(
                    "isUpdateIxbeVoOrInterestedCountry" to true,
                    "userId" to viewModel.profile.user.id,
                    "profile_param" to AppController.instance.applicationComponent.getGson().toJson(paramsEntity))
            // the worker's input data is built from the pairs above
            requestBuilder.setInputData(workDataOf(*pairs))
            val workRequest = requestBuilder.build()
            // A newer request under the worker's tag replaces one still pending.
            WorkManager.getInstance(AppController.instance).enqueueUniqueWork(ProfileUpdateWorker.TAG, ExistingWorkPolicy.REPLACE, workRequest)
            return workRequest.id
        }
    }
}
