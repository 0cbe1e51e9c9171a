/*
 * Handles the receipt-validation result for one purchase made from IntroducePremiumFragment. On a
 * validated receipt it logs analytics and reads the product id from the purchase JSON. It then
 * reloads the user's profile on an io scheduler, stores it through UserModel, posts
 * UpdateProfileEvent and opens the trial-start dialog for the matching plan. On a rejected receipt
 * it stops progress and shows a billing failure dialog. Both subscriber outcomes and the rejected
 * branch call fragment.stopProgress.
 */
package com.bratetra.alrovio.ui.introducepremium

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ReceiptsResponseEntity
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.common.dialog.BillingFailErrorDialog
import com.bratetra.alrovio.util.event.UpdateProfileEvent
import n.a.b.a_2
import n.c.b_2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rx.schedulers.Schedulers

class PurchaseReceiptCallback(private val fragment: IntroducePremiumFragment, private val purchaseData: String) : b_2<ReceiptsResponseEntity> {
    override fun call(entity: ReceiptsResponseEntity) {
        if (entity.validated) {
            FlurryAgent.logEvent("buy_subscription")
            // purchaseData must be JSON with a productId string; getString throws JSONException
            // when the key is absent.
            val row = JSONObject(purchaseData)
            val productId = row.getString("productId")
            fragment.logSuccessStartTrial(productId)
            val context = fragment.requireContext()
            // Only this outer profile request is composed with the fragment lifecycle; the nested
            // user update below is not.
            ProfileModel.getProfileByUserId(context, fragment.userId)
                    .compose(fragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(a_2.a())
                    .subscribe({ profile: ProfileEntity ->
                        UserModel.updateUserById(profile.user.id, profile)
                                .observeOn(a_2.a())
                                .subscribe({ it ->
                                    fragment.stopProgress()
                                    EventBus.getDefault().post(UpdateProfileEvent(profile))
                                    // productId is checked against both plans; if it matches
                                    // neither, the profile is still stored and the event posted,
                                    // but no dialog opens.
                                    if (productId == fragment.monthly.productId) {
                                        val monthly = fragment.monthly
                                        val string = fragment.getString(R.string.premium_campaign_trial_monthly)
                                        fragment.showPremiumTrialStartDialog(monthly, string)
                                    } else if (productId == fragment.yearly.productId) {
                                        val yearly = fragment.yearly
                                        val string = fragment.getString(R.string.premium_campaign_trial_yearly)
                                        fragment.showPremiumTrialStartDialog(yearly, string)
                                    }
                                }, { e ->
                                    fragment.stopProgress()
                                })
                    }, {
                        // A failed profile load only stops progress, with no error dialog, unlike
                        // the unvalidated branch.
                        fragment.stopProgress()
                    })
        } else {
            fragment.stopProgress()
            val dialog = BillingFailErrorDialog.newInstance()
            dialog.show(fragment.requireActivity().supportFragmentManager, "BillingFailErrorDialog")
        }
    }

}
