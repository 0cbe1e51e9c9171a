package com.bratetra.alrovio.ui.profile

import com.bratetra.alrovio.data.entity.response.Country
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.enums.PaymentType
import com.bratetra.alrovio.presentation.view.View

/**
 * The profile screen as ProfilePresenter drives it: the loading state, the profile's fields, the
 * image and edit actions and the messages.
 */
interface ProfileView : View {
    fun setCountryLabel(labelResId: Int)
    fun setLoadingShown(shown: Boolean)
    fun showProfileImage(url: String?)
    fun showMessage(res: Int)
    fun showImagePreview(url: String)
    fun showUserProfileMenu(profile: Profile)
    fun showImageDialog(profile: Profile)
    fun checkCameraPermission()
    fun showProfileEditButton(show: Boolean)
    fun showUserName(name: String)
    fun hideFinishedProblem()
    fun showFinishedProblemCount(count: Long)
    fun showUserQuestionCount(count: String)
    fun showUserAnswerCount(count: String)
    fun showUserBookmarkCount(count: String, visible: Boolean)
    fun showLikeCount(count: String)
    fun showCylaVanCount(count: String)
    fun showQuickResponseCount(count: String)
    fun showSelfIntroduction(introduction: String?)
    fun showUserNativeLanguage(nativeLanguages: List<Language>)
    fun showUserIxbeVo(studyLanguages: List<Language>)
    fun showUserWellKnownCountry(country: String)
    fun showUserInterestedCountry(country: List<Country>)
    fun showPaymentTypeBadge(type: PaymentType)
    fun showQualityPointList(nativeLanguages: List<Language>)
    fun onFinishToRefresh()
    fun intentToEditActivity()
    fun showUserData(type: String)
    fun showPremiumDialog()
    fun onClickNavigationProfileIcon()

    /**
     * Counts the points up within the current level: quickPointThresholdPoint is where the level
     * starts and nextQuickPointLevelThresholdPoint where the next one does.
     */
    fun animateQuickPoint(quickPoint: Long, quickPointLevel: Long,
                          quickPointThresholdPoint: Long, nextQuickPointLevelThresholdPoint: Long)

    /** For the top level, which has no next threshold. */
    fun animateQuickPoint(quickPoint: Long, quickPointLevel: Long)

    /** Tells the host that the profile changed, so that its tabs follow. */
    fun updateTabs()
    fun showQuickPointTopPercentage(quickPointTopPercentage: String)
    fun hideQuickPointTopPercentage()
    fun showTotalQuickPts(totalQuickPts: String)
}
