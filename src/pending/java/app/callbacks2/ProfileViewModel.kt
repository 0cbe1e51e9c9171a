package app.callbacks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.action.UserRepository
import app.json.GsonProvider
import app.profile.ProfileRepository
import app.util6.AppContextProvider
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ProfileParamsEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker
import app.messaging.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import result.g_2
import app.result.s_2
import za.p_2
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class ProfileViewModel(
        val repository: ProfileRepository,
        val userRepository: UserRepository
) : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * Holds string resource ids for messages.
     */
    val errorLiveData = MutableLiveData<Int>()
    val eventLiveData = MutableLiveData<ComposerTooltipKind>()

    val profileLiveData = MutableLiveData<ProfileEntity?>()
    /**
     * Starts as an empty entity, so enqueueProfileUpdate can read it before any load finishes.
     */
    var profile: ProfileEntity = ProfileEntity()

    override fun onCleared() {
        coroutineContext.cancelChildren()
    }

    companion object {

        /**
         * Builds an update from only the listed fields of the current profile and returns the UUID
         * taken from the built request. Each call builds a new request.
         */
        fun enqueueProfileUpdate(viewModel: ProfileViewModel, studyLanguages: List<StudyLanguagesAttributes>? = null, countryList: List<CountryListData>? = null): UUID {
            val profileEntity = ProfileEntity().apply {
                countryId = viewModel.profile.countryId
                selfIntroduction = viewModel.profile.selfIntroduction
                user = UserEntity().apply {
                    this.id = viewModel.profile.user.id
                    name = viewModel.profile.user.name
                    nativeLanguages = viewModel.profile.user.nativeLanguagesAttributes
                    // A null argument leaves the field unset on the new user entity; it is not
                    // copied from the current profile.
                    studyLanguages?.let { this.studyLanguagesAttributes = it }
                    countryList?.let { this.countryList = it }
                }
                quickPointTopPercentage = viewModel.profile.quickPointTopPercentage
            }
            val paramsEntity = ProfileParamsEntity(profile = profileEntity)
            val requestBuilder = d0_2(ProfileUpdateWorker::class.java)
            // userId repeats the user id that is also inside the serialized profile_param.
            val pairs = arrayOf(
                    "isUpdateIxbeVoOrInterestedCountry" to true,
                    "userId" to viewModel.profile.user.id,
                    "profile_param" to GsonProvider.getGson2().g(paramsEntity))
            // the worker's input data is built from the pairs above
            val dataBuilder = g_2(0)
            for (pair in pairs) {
                dataBuilder.d(pair.second, pair.first)
            }
            (requestBuilder.p as p_2).e = dataBuilder.b()
            val workRequest = requestBuilder.y()
            s_2.b0(AppContextProvider.getAppController()).s(ProfileUpdateWorker.TAG, workRequest)
            return workRequest.a
        }
    }
}
