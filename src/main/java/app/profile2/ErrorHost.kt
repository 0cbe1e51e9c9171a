/*
 * Loads one user's profile from the ApiService and writes it into a ProfileFragment's views.
 * loadProfile starts a coroutine on the main thread, fetches the profile on IO, stores it in
 * profile, looks up the country icon and passes both to bindProfile, which fills text, images,
 * lists, click listeners and count animations. Whether the profile is the viewer's own is decided
 * by comparing the loaded user id with the local user id captured at construction. That choice
 * controls editing, bookmarks, coins and the progress bar. The view field must be assigned before
 * loadProfile, bindProfile or navigateToProfileEdit runs.
 */
package app.profile2

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import animation.MultiTypeEvaluator
import api.ApiService
import com.bratetra.alrovio.ui.CountryInfoManager
import rx.subscriptions.CompositeSubscription
import io.reactivex.rxjava3.disposables.Disposable
import com.bratetra.alrovio.Event.QuickPointLevelUpEvent
import com.squareup.picasso.Picasso
import ui.holder.LanguageListAdapter
import app.helpers.AppHelper
import app.profile.CountryProfileItem
import repository.CountryIconRepository
import settings.ClientConfig
import injection.ComponentHolder
import retrofit2.await
import executors.ViewUtils

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.entity.getDiamond
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import app.chooser.Tag

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.Locale

/**
 * Acts as its own CoroutineScope, so every launch here uses the Main dispatcher and the
 * SupervisorJob declared below.
 */
class ErrorHost (
    val client: ApiService,
    val profileFactory: ClientConfig,
    val countryIconRepository: CountryIconRepository,
    localUser: UserPrefEntity?
) : CoroutineScope {
    /**
     * loadProfile and detachView both dispose whatever Disposable this field holds.
     */
    private var disposable: Disposable = Disposable.empty()
    /**
     * Captured once at construction and null when no local user was given; it is the id that
     * bindProfile compares against to detect the viewer's own profile.
     */
    val currentUserId: Long? = localUser?.id
    var subscriptionHolder: CompositeSubscription? = null
    /**
     * Must be set before any method that touches the fragment, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ProfileFragment
    /**
     * Holds the last successfully loaded profile; getThumbnailUrl and the own-profile checks in
     * bindProfile read this field rather than their argument.
     */
    var profile: ProfileEntity? = null

    /**
     * Main makes launch bodies start on the UI thread. With SupervisorJob, one failing child
     * coroutine (for example the save started in needsPrefUpdate) does not cancel the scope, so
     * later loads can still launch.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * True when at least one user in the list has the given id, and false for an empty list; the
     * whole list is filtered even after a match.
     */
    fun containsUserId(
        list: List<UserEntity>,
        id: Long,
    ): Boolean {
        return list.filter { user -> user.id == id }.isNotEmpty()
    }

    /**
     * A non-null bigImageUrl is returned as is, even if blank. Otherwise imageUrl is used, and an
     * empty string is returned when both are missing or no profile is loaded.
     */
    fun getThumbnailUrl(): String {
        // use larger image if available
        profile?.bigImageUrl?.let { return it }
        return profile?.imageUrl ?: ""
    }


    fun loadProfile(userId: Long, appOpen: Boolean) {
        var isFromDatabase = false
        disposable.dispose() // cancel previous request
        // Paired with setLoading(false) at the end of the coroutine, which does not run if the
        // coroutine is cancelled.
        view.setLoading(true)

        // The coroutine runs on Main, so views are touched on the UI thread. The network call and
        // the icon lookup switch to IO and return here. A failed load shows the common error; either
        // way the loading view and the refresh spinner end, unless the view went away (cancelled).
        launch {
            try {
                // Retrofit's await suspends until the call finishes. It throws on a network
                // failure or a non-success response, and the generic catch below turns that into
                // the common error message.
                val loadedProfile = withContext(Dispatchers.IO) { client.getProfileForStreamer(userId, null).await().profile }
                needsPrefUpdate(isFromDatabase, loadedProfile)
                // Assigned before bindProfile because bindProfile reads this.profile for the
                // thumbnail and for the own-profile checks.
                profile = loadedProfile
                // A null icon file makes bindProfile skip the nationality section entirely.
                val countryIcon = withContext(Dispatchers.IO) { countryIconRepository.getIcon(loadedProfile.countryId) }
                bindProfile(loadedProfile, countryIcon, appOpen)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine quietly instead of
                // showing the error message.
                throw e
            } catch (e: Exception) {
                view.showMessage(R.string.error_common_message)
            }
            // Reached after both a successful bind and a caught error, so the spinner stops either
            // way.
            view.swipeLayout.setRefreshing(false)
            view.setLoading(false)
        }

    }

    // Checks whether the locally stored user differs from the loaded profile and stores the profile
    fun needsPrefUpdate(
        isFromDao: Boolean,
        profile: ProfileEntity
    ): Boolean {
        // Only when the flag is true is the stored user compared and the profile saved; otherwise
        // false is returned with no side effects.
        if (isFromDao) {
            val localUser = UserPref.user
            var hasUpdate = false
            //check quick level
            if (localUser.quickPointLevel < profile.quickPointLevel.level) {
                // Posted as soon as the loaded level is higher than the stored one, independent of
                // the final result.
                EventBus.getDefault().post(QuickPointLevelUpEvent(profile.quickPointLevel.level))
                hasUpdate = true
            }
            //check nativelanguage
            val nativeLanguages = profile.user.nativelanguages()
            // The lists are compared position by position, so the same languages in a different
            // order count as a change. A null remote list or a size difference also counts; for
            // example, local [A, B] against remote [A] sets hasUpdate.
            if (nativeLanguages != null && localUser.nativeLanguages.size == nativeLanguages.size) {
                for (index in localUser.nativeLanguages.indices) {
                    val languages = profile.user.nativelanguages() ?: continue
                    val localNativeLanguage = localUser.nativeLanguages[index]
                    val nativeLanguage = languages[index]
                    if (localNativeLanguage.id != nativeLanguage.id?.toInt()
                        || localNativeLanguage.languageId != nativeLanguage.languageId.toInt()
                        || localNativeLanguage.learningLevelId != nativeLanguage.learningLevelId.toInt()
                        || localNativeLanguage.nativeLanguage != nativeLanguage.isNative
                    ) {
                        hasUpdate = true
                    }
                }
            } else {
                hasUpdate = true
            }

            //check ixbeVo
            val studyLanguages = profile.user.studylanguages()
            // Same position-by-position rule as the native languages, applied to the study
            // languages.
            if (studyLanguages != null && localUser.studyLanguages.size == studyLanguages.size) {
                for (index in localUser.studyLanguages.indices) {
                    val languages = profile.user.studylanguages() ?: continue
                    val localIxbeVo = localUser.studyLanguages[index]
                    val ixbeVo = languages[index]
                    if (localIxbeVo.id != ixbeVo.id?.toInt()
                        || localIxbeVo.languageId != ixbeVo.languageId.toInt()
                        || localIxbeVo.learningLevelId != ixbeVo.learningLevelId.toInt()
                        || localIxbeVo.nativeLanguage != ixbeVo.isNative
                    ) {
                        hasUpdate = true
                    }
                }
            } else {
                hasUpdate = true
            }

            //check interested country
            val countryList = profile.user.countryList
            if (countryList != null && localUser.userInterestedCountries.size == countryList.size) {
                for (index in localUser.userInterestedCountries.indices) {
                    val countries = profile.user.countryList ?: continue
                    val userInterestedCountry = localUser.userInterestedCountries[index]
                    val country = countries[index]
                    val countryId = country.countryId
                    // A remote entry with a null countryId always counts as a change.
                    if (userInterestedCountry.id != country.id?.toInt()
                        || countryId == null
                        || userInterestedCountry.countryId != countryId.toInt()
                    ) {
                        hasUpdate = true
                    }
                }
            } else {
                hasUpdate = true
            }

            //check username
            if (localUser.name != profile.user.name) {
                hasUpdate = true
            }

            //check isPremium
            if (UserPref.isPremium() != profile.isPremium) {
                hasUpdate = true
            }

            //check isPremiumPro
            if (UserPref.isPremiumPro() != profile.isPremiumPro) {
                hasUpdate = true
            }

            //check profile image
            if (localUser.imageUrl != profile.bigImageUrl) {
                hasUpdate = true
            }

            //check wellknown country
            if (localUser.wellknownCountry.countryId != profile.countryId) {
                hasUpdate = true
            }

            val userId = profile.user.id
            // Runs in this scope on Main and is started for every checked profile, changed or not.
            // The method returns hasUpdate without waiting for the save to finish.
            launch { ComponentHolder.applicationComponent().provideUserRepository().saveProfile(userId, profile) }
            return hasUpdate
        }
        return false
    }

    /**
     * Fills the fragment's views from one loaded profile. It is called by loadProfile only after
     * this.profile has been set to the same profile.
     */
    private fun bindProfile(profile: ProfileEntity, countryIcon: File?, appOpen: Boolean) {
        // Load profile image
        if (getThumbnailUrl().length > 0) {
            val thumbnailUrl = getThumbnailUrl()
            // The value "missing_thumb.png" loads the placeholder drawable instead of fetching a
            // URL. An empty value leaves the image untouched.
            if (thumbnailUrl.isNotEmpty() && thumbnailUrl != "missing_thumb.png") {
                val request = Picasso.get().load(thumbnailUrl)
                request.fit()
                request.placeholder(R.drawable.user_image_placeholder)
                request.noFade()
                request.into(view.binding.profileImage, null)
            } else if (thumbnailUrl.isNotEmpty() && thumbnailUrl == "missing_thumb.png") {
                Picasso.get().load(R.drawable.user_image_placeholder).into(view.binding.profileImage, null)
            }
        }

        // Profile icon
        if (profile.isPremium) ViewUtils.show(view.binding.iconPremium) else ViewUtils.hide(view.binding.iconPremium)
        // User
        view.user = profile.user
        view.binding.userName.text = profile.user.name

        // Show the inquiry notice if the user is unconfirmed and is the logged-in user
        if (profile.user.confirmedAt.isNullOrBlank()) {
            val localUser = UserPref.user
            if (localUser.id == profile.user.id) {
                ViewUtils.show(view.binding.inquiryLayout.inquiry)
            }
            else ViewUtils.hide(view.binding.inquiryLayout.inquiry)
        }
        else {
            ViewUtils.hide(view.binding.inquiryLayout.inquiry)
        }

        // User level
        if (profile.quickPointTopPercentage < 20.0) {
            val quickPointTopPercentage = profile.quickPointTopPercentage
            val pctTimes100 = (100 * quickPointTopPercentage).toInt()
            val decimal = pctTimes100 / 100
            val fraction = pctTimes100 % 100
            val formattedFraction =
                if (fraction >= 10) {
                    if (fraction % 10 == 0) {
                        String.format(Locale.US, "%d.%d%%", decimal, fraction / 10)
                    } else {
                        String.format(Locale.US, "%d.%d%%", decimal, fraction)
                    }
                } else {
                    if (fraction > 0) {
                        String.format(Locale.US, "%d.%02d%%", decimal, fraction)
                    } else {
                        if (decimal == 0 && quickPointTopPercentage > 0.0) {
                            "0.01%"
                        } else {
                            String.format(Locale.US, "%d%%", decimal)
                        }
                    }
                }
            view.binding.quickPointTopPercentage.text = formattedFraction
        } else {
            ViewUtils.hide(view.binding.quickPointTopPercentageContainer)
        }
        view.binding.totalQuickPoints.text = profile.quickPoint.toString()

        view.binding.questionCount.text = profile.numberOfQuestions.toString()

        view.binding.answerCount.text = profile.numberOfAnswers.toString()

        // Only the owner can see the number of bookmarks
        val bookmarks = profile.numberOfBookmarks.toString()
        val ownProfile = this.profile
        // Uses this.profile, which loadProfile has already set to the profile being bound.
        val showExtendedInfo = ownProfile != null && ownProfile.user.id == currentUserId
        if (showExtendedInfo) {
            view.binding.bookmarkCount.text = bookmarks
        } else {
            view.binding.bookmarkContainer.visibility = View.GONE
        }

        view.binding.likeCount.text = profile.numberOfLikes.toString()
        view.binding.cylaVanCount.text = profile.numberOfFeaturedAnswers.toString()
        view.binding.selfIntroduction.text = profile.selfIntroduction
        // Native languages
        val nativeLanguages = profile.user.nativelanguages() ?: emptyList()
        val nativeLanguageAdapter = view.nativeLanguageAdapter
        // The adapter is created on the first bind and stored in the fragment. Later binds only
        // swap the list and notify, so the RecyclerView setup runs once.
        if (null == nativeLanguageAdapter) {
            val adapter = LanguageListAdapter(2)
            adapter.languages = nativeLanguages
            view.nativeLanguageAdapter = adapter
            view.binding.nativeLanguageList.adapter = view.nativeLanguageAdapter
            view.binding.nativeLanguageList.layoutManager = LinearLayoutManager(view.context)
            view.binding.nativeLanguageList.isNestedScrollingEnabled = false
        }
        else {
            nativeLanguageAdapter.languages = nativeLanguages
            nativeLanguageAdapter.notifyDataSetChanged()
        }
        // Language to learn
        val studyLanguages = profile.user.studylanguages() ?: emptyList()
        // Same create-once, then update pattern as the native-language list, here for the study
        // languages.
        val ixbeVoAdapter = view.ixbeVoAdapter
        if (null == ixbeVoAdapter) {
            val adapter = LanguageListAdapter(3)
            adapter.languages = studyLanguages
            view.ixbeVoAdapter = adapter
            view.binding.ixbeVoList.adapter = view.ixbeVoAdapter
            view.binding.ixbeVoList.layoutManager = LinearLayoutManager(view.context)
            view.binding.ixbeVoList.isNestedScrollingEnabled = false
        }
        else {
            ixbeVoAdapter.languages = studyLanguages
            ixbeVoAdapter.notifyDataSetChanged()
        }

        // Nationality
        if (countryIcon != null) {
            val countryId = profile.countryId
            var nationalityText = ""
            val context = view.requireContext()

            // A countryId of 0, or an id unknown to CountryInfoManager, leaves the country name
            // empty, while the icon is still loaded.
            if (countryId != 0) {
                val country = CountryInfoManager.get(countryId)

                if (country != null) {
                    nationalityText = context.getString(country.resourceId)
                }
            }
            view.binding.nationality.countryName.text = nationalityText
            Picasso.get().load(countryIcon)
                .into(view.binding.nationality.countryIcon, null)
        }

        // Following
        val isOwnProfile = this.profile?.user?.id == currentUserId
        if (isOwnProfile) {
            view.binding.editProfileButton.isEnabled = true
            view.binding.editProfileButton.visibility = View.VISIBLE
            view.binding.quickPointContainer.setOnClickListener(ProfileClickListener(view, 11))
        } else {
            view.binding.editProfileButton.isEnabled = false
            view.binding.editProfileButton.visibility = View.GONE
            view.binding.quickPointContainer.setOnClickListener(ProfileClickListener(view, 12))
        }
        val following = profile.following
        val userId = profile.user.id
        val card = profile.user.name
        // Follow controls are shown only on other users' profiles. Both buttons get listeners, and
        // updateFollowButtons is given the current following state.
        view.binding.editFollowContainer.isVisible = !isOwnProfile

        view.updateFollowButtons(following)
        view.binding.followButton.setOnClickListener(ProfileActionClickListener(view, userId, card, 0))
        view.binding.unfollowButton.setOnClickListener(ProfileActionClickListener(view, userId, card, 1))

        view.binding.nationalityLabel.setText(R.string.profile_label_nationality)

        // Progress bar
        if (isOwnProfile) {
            view.animateProgress(
                profile.quickPoint,
                profile.quickPointLevel.level,
                profile.quickPointLevel.thresholdPoint,
                profile.nextQuickPointLevelThresholdPoint
            )
        } else {
            val points = profile.quickPoint
            val level = profile.quickPointLevel.level
            ViewUtils.hide(view.binding.quickPointOwn)
            ViewUtils.makeInvisible(view.binding.quickPointLevelBar)
            val pointAnimator = ValueAnimator()
            pointAnimator.interpolator = DecelerateInterpolator()
            pointAnimator.setObjectValues(0, points.toInt())
            pointAnimator.addUpdateListener(ProfileAnimatorListener(view, 0))
            pointAnimator.setEvaluator(MultiTypeEvaluator(1))
            pointAnimator.duration = 700

            val levelAnimator: ValueAnimator = ValueAnimator()
            levelAnimator.interpolator = DecelerateInterpolator()
            levelAnimator.setObjectValues(0, level.toInt())
            levelAnimator.addUpdateListener(ProfileAnimatorListener(view, 1))
            levelAnimator.setEvaluator(MultiTypeEvaluator(2))
            levelAnimator.duration = 700
            pointAnimator.start()
            levelAnimator.start()
        }

        // Interested countries
        val countryList = profile.user.countryList
        // Countries whose id is unknown to CountryInfoManager are dropped. The rest are added in
        // list order after the adapter is cleared.
        if (countryList != null && countryList.isNotEmpty()) {
            val countryAdapter = view.followAdapter
            countryAdapter.clear()
            val profilePlacedCountryList = ArrayList<CountryProfileItem>()

            countryList.forEach {
                // 234 is used when the country id is missing
                val country = CountryInfoManager.get(it.countryId?.toInt() ?: 234)

                val countryProfileItem =
                    if (country != null) CountryProfileItem(country, view.countryIconRepository) else null

                if (countryProfileItem != null) {
                    profilePlacedCountryList.add(countryProfileItem)
                }
            }
            countryAdapter.addAll(profilePlacedCountryList)
        }

        // Language On Profile
        val list = profile.user.nativelanguages()
        if (list != null) {
            val languageAdapter = view.menuAdapter
            // With more than one language, items are spaced by the side margin. With exactly one,
            // spacing is 0 and the item is full width; for example, a single language gives
            // spacing 0 and fullWidth true.
            view.itemDecoration.spacing = if (list.size > 1) view.requireContext().resources.getDimensionPixelSize(R.dimen.profile_side_margin) else 0
            languageAdapter.items = list
            languageAdapter.fullWidth = list.size == 1
            languageAdapter.notifyDataSetChanged()
        }

        // Response rate
        val info = AppHelper.toResponseRate(profile)
        val responseRateIconId = info.iconResId
        if (ViewUtils.isVisible(view.binding.iconPremium)) {
            ViewUtils.show(view.binding.responseRateDivider)
        } else {
            ViewUtils.hide(view.binding.responseRateDivider)
        }

        // An icon id above -1 shows the icon and hides the "none" view; otherwise the reverse.
        if (responseRateIconId > -1) {
            ViewUtils.show(view.binding.responseRateIcon)
            view.binding.responseRateIcon.setImageResource(responseRateIconId)
            ViewUtils.hide(view.binding.responseRateNone)
        } else {
            ViewUtils.hide(view.binding.responseRateIcon)
            ViewUtils.show(view.binding.responseRateNone)
        }

        view.binding.responseRateContainer.setOnClickListener(ProfileClickListener(view, 16))
        // Coin & Diamond
        val coin = profile.getCoin()
        // Coins are shown only on the own profile, but the coin and diamond values of every bound
        // profile are written to CoinPref and DiamondPref.
        if (view.isOwnProfile) {
            ViewUtils.show(view.binding.coinCount)
            view.binding.coinCount.text = coin.totalCoins.toString()
        } else {
            ViewUtils.hide(view.binding.coinCount)
        }

        CoinPref.putCoin(coin)
        val diamond = profile.getDiamond()
        DiamondPref.putDiamond(diamond)

        view.appOpen = appOpen

        view.binding.giftCount.text = profile.receivedGiftsCount.toString()
        view.binding.giftContainer.setOnClickListener(ProfileClickListener(view, 15))
        val followingCount = profile.followingCount
        val followerCount = profile.followersCount
        val followingLayout = view.binding.followingCount
        followingLayout.countText.text = followingCount.toString()
        followingLayout.container.setOnClickListener(ProfileClickListener(view, 13))
        val followerLayout = view.binding.followerCount
        followerLayout.countText.text = followerCount.toString()
        followerLayout.container.setOnClickListener(ProfileClickListener(view, 14))
    }


    /**
     * Disposes the same field that loadProfile disposes before each load.
     */
    fun detachView() {
        disposable.dispose()
    }

    fun navigateToProfileEdit() {
        // requireContext throws if the fragment is not attached. The edit intent is launched
        // through the fragment's cropImageLauncher.
        val context = view.requireContext()
        val i = Tag.createProfileEditIntent(context, "ProfileFragment", true)
        view.cropImageLauncher.launch(i, null)

    }
}
