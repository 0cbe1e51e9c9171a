package com.bratetra.alrovio.ui.profile

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.enums.PaymentType
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.util.extension.onNext
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Presenter of the profile screen: loads and refreshes a user's profile through the client, puts
 * its fields on the view and keeps the signed-in user's stored data in step with it. attachView
 * must run before any load, because profileView is lateinit.
 */
class ProfilePresenter(val client: ApiClient) : Presenter<ProfileView> {

    val TAG: String = ProfilePresenter::class.java.simpleName

    lateinit var profileView: ProfileView

    /** The profile last loaded; null until the first load ends. */
    var profile: Profile? = null

    /** The running update of the stored user; a new update cancels the one before. */
    var subscription: Subscription = Subscriptions.empty()

    private val subscriptions = CompositeSubscription()

    /** The id of the user whose profile is shown. */
    private var userId: Long = 0

    override fun attachView(view: ProfileView) {
        profileView = view
    }

    override fun detachView() {
        subscriptions.clear()
        subscription.unsubscribe()
    }

    /**
     * Shows the loading state until the profile of the user id is on the view, or an error
     * message if it could not be loaded.
     */
    fun loadProfile(id: Long) {
        userId = id
        profileView.setLoadingShown(true)
        subscriptions.add(client.profile(id)
                .map(ProfilePresenterLoadProfileClosure)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfilePresenterLoadProfileClosure2(this, id)))
    }

    /**
     * Loads the profile again for pull-to-refresh and after changes; isModify also tells the host
     * to update its tabs once the signed-in user's data is stored.
     */
    fun refreshProfile(id: Long, isModify: Boolean) {
        userId = id
        profileView.setLoadingShown(true)
        val currentUserId = getCurrentUserId()
        val isLogInUser = currentUserId != null && currentUserId == id
        subscriptions.add(client.profile(id)
                .map(ProfilePresenterRefreshProfileClosure)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { loaded -> profile = loaded }
                .onError { error ->
                    error.printStackTrace()
                    profileView.onFinishToRefresh()
                    profileView.setLoadingShown(false)
                    profileView.showMessage(R.string.error_common_message)
                }
                .onCompleted(ProfilePresenterRefreshProfileClosure4(this, isLogInUser, id, AtomicReference<Boolean?>(isModify)))
                .subscribe())
    }

    /**
     * Shows a profile the edit screen returned and stores it as the signed-in user's.
     */
    fun updateProfileByProfile(profile: Profile) {
        this.profile = profile
        setDataToViews(profile)
        subscription.unsubscribe()
        subscription = UserModel.updateUserById(profile.user.id, profile)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { profileView.updateTabs() }
                .onError { error ->
                    error.printStackTrace()
                    profileView.showMessage(R.string.error_common_message)
                }
                .onCompleted(ProfilePresenterUpdateProfileByProfileClosure3)
                .subscribe()
    }

    /** The signed-in user's id; null for a guest. */
    fun getCurrentUserId(): Long? = UserModel.getCurrentUser()?.id

    /**
     * Stores the profile as the signed-in user's data when it is theirs; another user's profile
     * is not stored.
     */
    fun saveUserDataIfLoginUser(isLoginUser: Boolean, profile: Profile) {
        if (!isLoginUser) {
            return
        }
        subscription.unsubscribe()
        subscription = UserModel.updateUserById(profile.user.id, profile)
                .onNext { }
                .onError { error -> error.printStackTrace() }
                .subscribe()
    }

    /**
     * Puts every field of the profile on the view; the edit button and the bookmarks are shown
     * only on the signed-in user's own profile.
     */
    fun setDataToViews(profile: Profile) {
        val isMine = isMine()
        profileView.showProfileImage(profile.imageUrl)
        profileView.showUserName(profile.user.name ?: "")
        profileView.showProfileEditButton(isMine)
        profileView.showUserQuestionCount((profile.numberOfQuestions ?: 0L).toString())
        profileView.showUserAnswerCount((profile.numberOfAnswers ?: 0L).toString())
        profileView.showUserBookmarkCount((profile.numberOfBookmarks ?: 0L).toString(), isMine)
        profileView.showLikeCount((profile.numberOfLikes ?: 0L).toString())
        profileView.showCylaVanCount((profile.numberOfFeaturedAnswers ?: 0L).toString())
        profileView.showQuickResponseCount((profile.numberOfQuickResponses ?: 0L).toString())
        profileView.showSelfIntroduction(profile.selfIntroduction)
        val nativeLanguages = profile.user._nativeLanguages ?: emptyList()
        profileView.showUserNativeLanguage(nativeLanguages)
        profileView.showQualityPointList(nativeLanguages)
        profileView.showUserIxbeVo(profile.user._studyLanguages ?: emptyList())
        profileView.showUserWellKnownCountry(profile.country ?: "")
        profileView.showUserInterestedCountry(profile.user.countryList ?: emptyList())
        // Homework is counted only for course students, present or past.
        if (profile.paidStudent == Profile.TREK_STUDENT || profile.paidStudent == Profile.PAST_TREK_STUDENT) {
            profileView.showFinishedProblemCount(profile.numberOfHomework ?: 0L)
        } else {
            profileView.hideFinishedProblem()
        }
        profileView.showPaymentTypeBadge(paymentTypeOf(profile))
        val level = profile.quickPointLevel
        // The top level has no next threshold (0), so only the points and the level count up.
        if (profile.nextQuickPointLevelThresholdPoint > 0) {
            profileView.animateQuickPoint(profile.quickPoint, level.level, level.thresholdPoint,
                    profile.nextQuickPointLevelThresholdPoint)
        } else {
            profileView.animateQuickPoint(profile.quickPoint, level.level)
        }
        profileView.showTotalQuickPts(profile.quickPoint.toString())
        // Only a top 20% is shown; NaN (not received) compares false and hides it too.
        if (profile.quickPointTopPercentage < 20.0) {
            profileView.showQuickPointTopPercentage(formatTopPercentage(profile.quickPointTopPercentage))
        } else {
            profileView.hideQuickPointTopPercentage()
        }
    }

    /**
     * The own profile image opens the image menu once the camera permission is asked; another
     * user's image is shown large, unless they have none.
     */
    fun showProfileDialogOrImage() {
        val profile = profile ?: return
        if (isMine()) {
            profileView.checkCameraPermission()
        } else if (!profile.imageUrl.isNullOrEmpty() && profile.imageUrl != MISSING_IMAGE) {
            profileView.showImagePreview(profile.bigImageUrl ?: profile.imageUrl)
        }
    }

    /**
     * With the camera allowed the menu prepares a file for a photo; without it the menu opens
     * as it is.
     */
    fun onPermissionRequestResult(grant: Boolean) {
        val profile = profile ?: return
        if (grant) {
            profileView.showUserProfileMenu(profile)
        } else {
            profileView.showImageDialog(profile)
        }
    }

    fun intentToEditActivity() {
        if (isMine()) {
            profileView.intentToEditActivity()
        }
    }

    /** Bookmarks are listed for premium users; others are offered premium. */
    fun showUserBookmarks() {
        if (UserPref.user.isPremium) {
            profileView.showUserData("bookmark")
        } else {
            profileView.showPremiumDialog()
        }
    }

    /** The countries are changed on the edit screen, and only on one's own profile. */
    fun onClickCountryView() {
        intentToEditActivity()
    }

    fun onClickInterestedCountryView() {
        intentToEditActivity()
    }

    /** The navigation's profile icon brings back the signed-in user's own profile. */
    fun onClickNavigationProfileIcon() {
        getCurrentUserId()?.let { loadProfile(it) }
    }

    private fun isMine(): Boolean {
        val currentUserId = getCurrentUserId()
        return currentUserId != null && currentUserId == userId
    }

    companion object {
        /** The image url the server gives a user who has uploaded no photo. */
        const val MISSING_IMAGE = "missing_thumb.png"

        /**
         * The badge for premium, course-student and teacher, each alone or together; a profile
         * with none of them gets ERROR, which leaves the badge as it is.
         */
        fun paymentTypeOf(profile: Profile): PaymentType {
            val premium = !profile.premium.isNullOrBlank()
            val student = profile.paidStudent == Profile.TREK_STUDENT
            val teacher = profile.teacher
            return when {
                premium && teacher && student -> PaymentType.PREMIUM_TEACHER_STUDENT
                premium && teacher -> PaymentType.PREMIUM_TEACHER
                premium && student -> PaymentType.PREMIUM_STUDENT
                premium -> PaymentType.PREMIUM
                teacher && student -> PaymentType.NORMAL_TEACHER_STUDENT
                teacher -> PaymentType.NORMAL_TEACHER
                student -> PaymentType.NORMAL_STUDENT
                else -> PaymentType.ERROR
            }
        }

        /**
         * Truncated to hundredths without trailing zeros: 3.5 gives "3.5%", 3.05 "3.05%", 5.0 "5%";
         * a positive value under 0.01 still shows "0.01%".
         */
        fun formatTopPercentage(percentage: Double): String {
            val pctTimes100 = (100 * percentage).toInt()
            val decimal = pctTimes100 / 100
            val fraction = pctTimes100 % 100
            return when {
                fraction >= 10 && fraction % 10 == 0 -> String.format(Locale.US, "%d.%d%%", decimal, fraction / 10)
                fraction >= 10 -> String.format(Locale.US, "%d.%d%%", decimal, fraction)
                fraction > 0 -> String.format(Locale.US, "%d.%02d%%", decimal, fraction)
                decimal == 0 && percentage > 0.0 -> "0.01%"
                else -> String.format(Locale.US, "%d%%", decimal)
            }
        }
    }
}
