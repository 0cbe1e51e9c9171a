package app.action

import api.ApiService
import app.coroutines.AppCoroutineDispatchers
import com.bratetra.alrovio.data.entity.MyResidenceResponseEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.CountryInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.await

/**
 * The signed-in user's data: profiles loaded from the server, the copy of the own profile kept in
 * [UserPref], the coin balance kept in [CoinPref], and the user's subscription and residence.
 */
class UserRepository(val dispatchers: AppCoroutineDispatchers, val apiService: ApiService) {

    /**
     * The same client as [apiService], under the name some callers use.
     */
    val api: ApiService
        get() = apiService

    /**
     * Loads the profile of [userId] from the server; nothing is stored.
     */
    suspend fun getProfile(userId: Long): ProfileEntity =
        apiService.getProfileForStreamer(userId, null).await().profile

    suspend fun fetchProfile(userId: Long): ProfileEntity = getProfile(userId)

    suspend fun getUser(userId: Long): ProfileEntity = getProfile(userId)

    /**
     * Stores [profile] as the signed-in user's profile and returns the stored user. Storing
     * notifies the user's observers, so it runs on the main thread.
     */
    suspend fun saveProfile(userId: Long, profile: ProfileEntity): UserPrefEntity =
        withContext(dispatchers.main.immediate) { storeProfile(userId, profile) }

    suspend fun updateProfile(userId: Long, profile: ProfileEntity): UserPrefEntity = saveProfile(userId, profile)

    /**
     * The stored signed-in user.
     */
    fun getMyUser(): UserPrefEntity = UserPref.getUser()

    /**
     * Loads the user's subscriptions and stores the first; a user without any throws
     * NoSuchElementException.
     */
    suspend fun getSubscription(): SubscriptionEntity {
        val subscription = apiService.getSubscriptions().await().subscriptions.first()
        UserPref.putSubscription(subscription)
        return subscription
    }

    /**
     * Loads the coin balance of [userId] from the server; the signed-in user's balance is also
     * stored in [CoinPref].
     */
    suspend fun getUserCoin(userId: Long): UserCoinEntity {
        val coin = getProfile(userId).getCoin()
        if (userId == UserPref.getUser().id) {
            CoinPref.putCoin(coin)
        }
        return coin
    }

    /**
     * The signed-in user's balance from the server, or the failure.
     */
    suspend fun fetchUserCoin(): Result<UserCoinEntity> = runCatching { getUserCoin(UserPref.getUser().id) }

    /**
     * The signed-in user's balance as last stored.
     */
    fun getMyUserCoin(): UserCoinEntity = CoinPref.getCoin()

    /**
     * The user's well-known country; null when none is set or its id is unknown.
     */
    fun getUserCountry(): CountryInfo? = UserPref.getUser().wellKnownCountryInfo

    /**
     * The countries the user chose in the settings; unknown ids are left out.
     */
    fun getAppLangSettings(): List<CountryInfo> = UserPref.getUser().countryInfo

    /**
     * The user's residences; a non-2xx reply throws HttpException.
     */
    suspend fun getResidenceCountries(): MyResidenceResponseEntity {
        val response = apiService.getMyResidences()
        return response.body() ?: throw HttpException(response)
    }

    companion object {

        suspend fun loadUser(repository: UserRepository, userId: Long): ProfileEntity = repository.getProfile(userId)

        /**
         * Loads the profile of [userId] through [api] and stores it as the signed-in user's.
         */
        @Suppress("FunctionName")
        suspend fun ProfileLoadAction(api: ApiService, userId: Long): ProfileEntity {
            val profile = api.getProfileForStreamer(userId, null).await().profile
            withContext(Dispatchers.Main.immediate) { storeProfile(userId, profile) }
            return profile
        }

        /**
         * Copies [profile] into the stored user under [userId] and its coins into [CoinPref].
         * Without a native or study language list the stored lists are kept.
         */
        fun storeProfile(userId: Long, profile: ProfileEntity): UserPrefEntity {
            val pref = UserPref.getUser()
            // A countryId of 0 or below is unset and keeps the stored well-known country.
            if (profile.countryId > 0) {
                pref.wellknownCountry = CountryPrefEntity(countryId = profile.countryId)
            }
            pref.id = userId
            pref.name = profile.user.name
            pref.email = profile.email
            pref.timezone = profile.timezone ?: ""
            pref.imageUrl = profile.bigImageUrl
            pref.isPremium = profile.isPremium
            pref.isPremiumPro = profile.isPremiumPro
            pref.premiumPlatform = profile.premiumPlatform
            profile.user.nativelanguages()?.let { languages ->
                pref.nativeLanguages = languages.map {
                    LanguagePrefEntity(
                        it.id?.toInt(),
                        it.languageId.toInt(),
                        it.learningLevelId.toInt(),
                        it.isNative,
                        it.qualityPoint,
                        it.qualityPointTopPercentage.toDouble(),
                        it.relatedLanguageIds?.joinToString(",") ?: ""
                    )
                }.toMutableList()
            }
            profile.user.studylanguages()?.let { languages ->
                pref.studyLanguages = languages.map {
                    LanguagePrefEntity(it.id?.toInt(), it.languageId.toInt(), it.learningLevelId.toInt(), it.isNative)
                }.toMutableList()
            }
            pref.userInterestedCountries = profile.user.countryList.orEmpty().map {
                CountryPrefEntity(it.id?.toInt(), it.countryId?.toInt() ?: 0)
            }.toMutableList()
            pref.numberOfQuestions = profile.numberOfQuestions
            pref.numberOfAnswers = profile.numberOfAnswers
            pref.numberOfLikes = profile.numberOfLikes
            pref.numberOfBookmarks = profile.numberOfBookmarks
            pref.numberOfFeaturedAnswers = profile.numberOfFeaturedAnswers
            pref.numberOfQuickResponses = profile.numberOfQuickResponses
            pref.numberOfHomework = profile.numberOfHomework
            pref.quickPoint = profile.quickPoint
            pref.quickPointTopPercentage = profile.quickPointTopPercentage
            pref.nextQuickPointLevelThresholdPoint = profile.nextQuickPointLevelThresholdPoint
            pref.quickPointLevel = profile.quickPointLevel.level
            pref.quickPointThresholdPoint = profile.quickPointLevel.thresholdPoint
            // Without a permission block the permission fields keep their stored values.
            profile.permission?.let {
                pref.canAnswerIxbeVoQuestions = it.canAnswerIxbeVoQuestions
                pref.canHaveManyStudyLanguages = it.canHaveManyStudyLanguages
                pref.canAnswerIxbeVoQuestionsRequiredPoints = it.canAnswerIxbeVoQuestionsRequiredPoints
            }
            pref.followingCount = profile.followingCount
            pref.followersCount = profile.followersCount
            pref.isPremiumRegistered = profile.premiumRegistered
            pref.rankMeter = profile.rankMeter
            pref.requiredPremiumTrial = profile.requiredPremiumTrial
            UserPref.putUser(pref)
            CoinPref.putCoin(profile.getCoin())
            return pref
        }
    }
}
