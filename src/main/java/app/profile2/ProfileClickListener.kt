/*
 * Serves many profile-screen views from one OnClickListener, with the integer type fixed at
 * construction choosing what a click does. Most branches start an activity through the fragment or
 * through its presenter's view. Several branches first read the presenter's loaded profile and
 * current user id to tell whether viewers are on their own profile before routing to profile edit,
 * bookmarks or billing. Other branches show dialogs, open a web page in a custom tab, or post an
 * event-bus message. Any type outside 0 to 16 opens the activation email screen.
 */
package app.profile2

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.HakariEventLogs
import coin2.CoinHistoryFrom
import app.dialog.LevelDescriptionDialog
import app.events2.ImageEditStartEvent
import app.factory.FollowJob
import billing.LandingFeatures
import billing.PremiumParams
import androidx.browser.customtabs.CustomTabsIntent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.billing.BillingActivity
import app.worker.CoinIntents
import executor.DialogHelper
import com.bratetra.alrovio.ui.home.bookmark.BookmarkActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.setting.account.ActivationEmailActivity
import com.bratetra.alrovio.ui.userrelatedquestionlist.UserQABListActivity
import app.profile.ResponseRateDescriptionDialog
import app.util5.AppUtils
import org.greenrobot.eventbus.EventBus
import tracking.Analytics

class ProfileClickListener(val fragment: ProfileFragment, val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0->{
                // Types 0, 1, 5 and 6 open the same user list screen for fragment.userId, and
                // differ only in the mode string passed as the second argument.
                fragment.startActivity(UserQABListActivity.start(fragment.userId, "like", fragment.requireContext()))
            }
            1->{
                fragment.startActivity(UserQABListActivity.start(fragment.userId, "cylaVan", fragment.requireContext()))
            }
            2->{
                //profile image click listener

                if (fragment.isUploadingImage) {
                    return
                }
                val presenter = fragment.presenter
                val view = presenter.view
                val imageUrl = presenter.getThumbnailUrl()
                val viewerId = presenter.currentUserId
                // Counts as the viewer's own image only when a current user id exists and equals
                // the loaded profile's user id; a null profile or user makes the comparison false.
                val isOwnImage = viewerId != null && viewerId == presenter.profile?.user?.id
                // An empty URL or either placeholder file name counts as no image, so owners go
                // straight to editing through an ImageEditStartEvent. Anyone else, or owners with
                // a real image, get the image detail screen.
                if (isOwnImage && (imageUrl == "" || imageUrl == "missing_thumb.png" || imageUrl == "missing_large.png")) {
                    // own profile without a real image
                    EventBus.getDefault().post(ImageEditStartEvent(imageUrl))
                } else {
                    view.startActivity(ImageDetailActivity.createIntent(view.requireContext(), imageUrl, isOwnImage))
                    // Fades the detail screen in with no exit animation; if the view has no
                    // activity, the safe call skips this step.
                    view.activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
                }
            }
            3-> {
                fragment.presenter.navigateToProfileEdit()
            }
            4->{
                fragment.startActivity(CoinIntents.createCoinIntent(fragment.requireContext(), null, CoinHistoryFrom.PROFILE))
            }
            5 ->{
                fragment.startActivity(UserQABListActivity.start(fragment.userId, "question", fragment.requireContext()))
            }
            6->{
                fragment.startActivity(UserQABListActivity.start(fragment.userId, "answer", fragment.requireContext()))

            }
            7->{
                val viewerId = fragment.presenter.currentUserId
                val userId = fragment.presenter.profile?.user?.id
                // Does nothing until both the current user id and the profile's user id are known.
                if (viewerId != null && userId != null) {
                    val isPremiumBlank = fragment.presenter.profile?.premiumPlatform.isNullOrBlank()
                    val isViewerProfile = fragment.presenter.profile?.user?.id == viewerId
                    val view = fragment.presenter.view
                    // For example, viewers on their own profile with a blank premiumPlatform go to
                    // BookmarkActivity. Any other profile, or a non-blank platform, opens the
                    // billing landing page for the bookmark feature.
                    if (isPremiumBlank && isViewerProfile) {
                        view.startActivity(BookmarkActivity.start(view.requireContext(), view.userId))
                    } else {
                        view.startActivity(BillingActivity.createIntent(view.requireContext(), PremiumParams(LandingFeatures.BOOKMARK, "show_landing_page_from_bookmark"), false))
                    }
                }
            }
            8->{
                val viewerId = fragment.presenter.currentUserId
                val userId = fragment.presenter.profile?.user?.id
                val countryId = fragment.presenter.profile?.countryId
                val isViewerProfile = fragment.presenter.profile?.user?.id == viewerId
                // only the viewer's own profile without a country set
                if (viewerId != null && userId != null && (countryId == null || countryId == 0) && isViewerProfile) {
                    fragment.presenter.navigateToProfileEdit()
                }
            }
            9->{
                val viewerId = fragment.presenter.currentUserId
                val userId = fragment.presenter.profile?.user?.id
                val countryList = fragment.presenter.profile?.user?.countryList
                val isViewerProfile = fragment.presenter.profile?.user?.id == viewerId
                // only the viewer's own profile without any countries
                if (viewerId != null && userId != null && (countryList == null || countryList.size == 0) && isViewerProfile) {
                    fragment.presenter.navigateToProfileEdit()
                }
            }
            10->{
                // level dialog
                LevelDescriptionDialog().show(fragment.requireActivity().supportFragmentManager, "")
            }
            11->{
                // Types 11 and 12 behave identically.
                fragment.showQuickPointDialog()
            }
            12->{
                fragment.showQuickPointDialog()
            }
            13->{
                // followee
                fragment.startActivity(DialogHelper.createFollowListIntent(fragment.requireContext(), FollowJob.FOLLOW, fragment.userId, fragment.isOwnProfile))
            }
            14->{
                // follower
                fragment.startActivity(DialogHelper.createFollowListIntent(fragment.requireContext(), FollowJob.FOLLOWER, fragment.userId, fragment.isOwnProfile))
            }
            15->{
                val builder = CustomTabsIntent.Builder()
                // The custom tab shows the page title and uses the app's primary color for its
                // toolbar.
                builder.setShowTitle(true)
                builder.setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
                val customTabsIntent = builder.build()
                // Any exception from the launch is caught and dropped, so a failed launch leaves
                // the click with no effect instead of crashing.
                try {
                    AppUtils.launchCustomTab(customTabsIntent, fragment.requireActivity(), Uri.parse(fragment.getString(R.string.url_notion_about_gift)))
                } catch (e: Exception) {
                    // launch failures are ignored
                }
            }
            16 -> {
                // The analytics event is logged before the dialog is shown; the dialog's tag is
                // its class's simple name.
                Analytics.log(HakariEventLogs(HakariEventLogs.Params("profile_show_response_rate_description_dialog", null)))
                ResponseRateDescriptionDialog().show(fragment.childFragmentManager, ResponseRateDescriptionDialog::class.java.simpleName)
            }
            else->{
                //activition click listener
                fragment.startActivity(ActivationEmailActivity.createIntent(fragment.requireContext()))
            }
        }
    }
}
