/*
 * Runs one action per click, chosen by targetId, which is fixed at construction so each clickable
 * view gets its own instance. Most branches build an intent from the fragment or its viewModel's
 * fragment and start it. Others refresh the view model, show a dialog, post an event or open a
 * custom tab. Several branches return silently when the current user, the profile user or their
 * ids are missing. Any targetId outside the handled values opens ActivationEmailActivity.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.GeneralUtils
import android.view.View
import app.analytics.AnalyticsEvent4
import billing.PlanFeatures
import billing.PremiumParams
import androidx.browser.customtabs.CustomTabsIntent
import app.factory.FollowJob
import app.imageedit.ImageEditStartEvent
import app.result.AppRouter
import app.support2.AppProvider
import app.util5.AppUtils
import billing.ToastHelper
import coin.CoinIntentFactory
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.bookmark.BookmarkActivity
import com.bratetra.alrovio.ui.setting.account.ActivationEmailActivity
import dialog.ListenerDialog
import kotlin.text.w
import org.greenrobot.eventbus.EventBus

class ProfileClickListener(private val fragment: ProfileFragment, private val targetId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (targetId) {
            0 -> { // likes posted
                // Branches 0, 1, 5 and 6 differ only in the string key passed along with
                // fragment.userId.
                val intent = GeneralUtils.l(fragment.requireContext(), "like", fragment.userId)
                fragment.startActivity(intent)
            }
            1 -> { // user featured answers
                val intent = GeneralUtils.l(fragment.requireContext(), "cylaVan", fragment.userId)
                fragment.startActivity(intent)
            }
            2 -> { // image detail
                // While hasPendingImage is true, clicks on the image do nothing.
                if (fragment.hasPendingImage) return
                val vm = fragment.viewModel
                val childFrag = vm.fragment
                val imageUrl = vm.imageUrl
                val currentUserId = vm.currentUserId
                val profile = vm.profile
                // isSelf is false whenever currentUserId or the profile user is null, so the
                // other-user path runs in those cases.
                val isSelf = currentUserId != null && profile?.user != null && currentUserId == profile?.user?.id

                if (isSelf) {
                    // Check if using default image
                    if (imageUrl == "missing_large.png" || imageUrl == "missing_thumb.png" || imageUrl == "") {
                        EventBus.getDefault().post(ImageEditStartEvent(imageUrl))
                        return
                    }
                    // Show our own image detail
                    val intent =
                            AppRouter.createImageDetailIntent(childFrag.requireContext(), imageUrl, isSelf)
                    childFrag.startActivity(intent)
                    // overridePendingTransition must follow startActivity directly. Zero means the
                    // outgoing screen has no exit animation.
                    childFrag.activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
                } else {
                    // Show other's image detail
                    val intent =
                            AppRouter.createImageDetailIntent(childFrag.requireContext(), imageUrl, isSelf)
                    // This matches the own-image path except that isSelf is false.
                    childFrag.startActivity(intent)
                    childFrag.activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
                }
            }
            3 -> { // refresh
                fragment.viewModel.refresh()
            }
            4 -> { // coin history
                val intent =
                        CoinIntentFactory.createIntent(
                                fragment.requireContext(),
                                null,
                                CoinHistoryFrom.PROFILE
                        )
                fragment.startActivity(intent)
            }
            5 -> { // questions posted
                val intent = GeneralUtils.l(fragment.requireContext(), "question", fragment.userId)
                fragment.startActivity(intent)
            }
            6 -> { // answers posted
                val intent = GeneralUtils.l(fragment.requireContext(), "answer", fragment.userId)
                fragment.startActivity(intent)
            }
            7 -> { // bookmarks
                val vm = fragment.viewModel
                // Bookmarks need a current user and a profile user id, otherwise the click is
                // ignored.
                val currentUserId = vm.currentUserId ?: return
                if (vm.profile?.user?.id == null) return
                val premium = vm.profile?.premium
                val isPremium = w(premium)

                // The bookmark screen opens only when isPremium is true and the profile belongs to
                // the current user. Viewing another user's profile always leads to billing.
                if (isPremium && vm.profile?.user?.id == currentUserId) {
                    // Navigate to bookmarks
                    val childFrag = vm.fragment
                    val intent = Intent(childFrag.requireContext(), BookmarkActivity::class.java)
                    // The user_id extra comes from the view model's fragment, not from
                    // vm.currentUserId.
                    intent.putExtra("user_id", childFrag.userId)
                    childFrag.startActivity(intent)
                } else {
                    // Navigate to billing
                    val childFrag = vm.fragment
                    val intent =
                            AppProvider.createBillingIntent(
                                    childFrag.requireContext(),
                                    PremiumParams(
                                            PlanFeatures.BOOKMARK,
                                            "show_landing_page_from_bookmark"
                                    ),
                                    false
                            )
                    childFrag.startActivity(intent)
                }
            }
            8 -> { // country
                val vm = fragment.viewModel
                if (vm.currentUserId == null) return
                if (vm.profile?.user == null || vm.profile?.user?.id == null) return
                // Only an own profile with a null or zero countryId triggers a refresh; in every
                // other case the click does nothing.
                if (vm.profile?.countryId == null || vm.profile?.countryId == 0) {
                    // no country set
                    if (vm.profile?.user?.id == vm.currentUserId) {
                        vm.refresh()
                    }
                }
            }
            9 -> { // country list
                val vm = fragment.viewModel
                if (vm.currentUserId == null) return
                if (vm.profile?.user == null || vm.profile?.user?.id == null) return
                // Like the country branch, but checks for a null or empty countryList.
                if (vm.profile?.user?.countryList == null || vm.profile?.user?.countryList?.size == 0) {
                    // empty
                    if (vm.profile?.user?.id == vm.currentUserId) {
                        vm.refresh()
                    }
                }
            }
            10 -> {
                // The dialog is shown with an empty tag on the activity's fragment manager.
                ListenerDialog().show(fragment.requireActivity().supportFragmentManager, "")
            }
            11 -> {
                // Ids 11 and 12 have the same effect.
                fragment.navigateToSettings()
            }
            12 -> {
                fragment.navigateToSettings()
            }
            13 -> { // user following
                // The following and follower lists differ only in the FollowJob value passed.
                val intent = ToastHelper.createFollowListIntent(
                        fragment.requireContext(),
                        FollowJob.FOLLOW,
                        fragment.userId,
                        fragment.languageIds()
                )
                fragment.startActivity(intent)
            }
            14 -> { // user follower
                val intent = ToastHelper.createFollowListIntent(
                        fragment.requireContext(),
                        FollowJob.FOLLOWER,
                        fragment.userId,
                        fragment.languageIds()
                )
                fragment.startActivity(intent)
            }
            15 -> { // page about gifts
                val tabIntentBuilder = CustomTabsIntent.Builder(7)
                tabIntentBuilder.enableDefaults()
                val color = fragment.requireContext().getColor(R.color.primary)
                tabIntentBuilder.setColor(color)
                val config = tabIntentBuilder.build()
                // Any exception from launching the tab is swallowed, so a failed launch gives no
                // feedback.
                try {
                    AppUtils.launchCustomTab(config, fragment.requireActivity(), Uri.parse(fragment.getString(R.string.url_notion_about_gift)))
                } catch (e: Exception) {
                    // ignored
                }
            }
            16 -> { // description about response rate
                // The analytics event is posted before the dialog is shown, and the dialog is
                // tagged with its class's simple name.
                AppUtils.postEvent(
                        AnalyticsEvent4(
                                AnalyticsEvent4.AnalyticsEventParams("profile_show_response_rate_description_dialog", null)))
                ParamKeys()
                        .show(
                                fragment.childFragmentManager,
                                ParamKeys::class.java.simpleName
                        )
            }
            else -> {
                // Every unmatched targetId, including negative ones, ends here.
                val intent = Intent(fragment.requireContext(), ActivationEmailActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}
