/*
 * Handles the server's receipt-validation result for a purchase. An unvalidated receipt stops the
 * progress indicator and shows a failure dialog. A validated one is logged with its product id,
 * and the user's profile is then fetched on an IO thread, bound to the fragment's lifecycle, and
 * stored through UserModel. Only after both steps succeed does the main thread stop progress,
 * broadcast the new profile and show a success dialog. A failure in either step prints the stack
 * trace and stops progress, with no dialog.
 */
package com.bratetra.alrovio.ui.introducepremium

import android.util.Log

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.ReceiptsResponse
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.log.data.funnel.PremiumFunnelLogs
import com.bratetra.alrovio.ui.common.dialog.BillingFailErrorDialog
import com.bratetra.alrovio.ui.common.dialog.BillingSuccessDialog
import com.bratetra.alrovio.util.event.UpdateProfileEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class PurchaseReceiptAction(private val fragment: IntroducePremiumFragment, private val purchaseData: String) : Action1<ReceiptsResponse> {
    override fun call(receipts: ReceiptsResponse) {
        Log.d(IntroducePremiumFragment.TAG, "validate=${receipts.validated}")
        Log.d(IntroducePremiumFragment.TAG, "time=${receipts.expirationTimestamp}")
        Log.d(IntroducePremiumFragment.TAG, "reason=${receipts.reason}")
        if (!receipts.validated) {
            fragment.stopProgress()
            BillingFailErrorDialog.newInstance().show(fragment.requireActivity().supportFragmentManager, "BillingFailErrorDialog")
            return
        }
        FlurryAgent.logEvent("buy_subscription")

        // purchaseData must be JSON holding "productId". If the key is missing, getString throws a
        // JSONException out of call before the profile refresh starts.
        val data = JSONObject(purchaseData)
        PremiumFunnelLogs.sendPurchased(fragment.featureSource, data.getString("productId"))
        // The profile is refetched so the app picks up the premium state the server now reports.
        ProfileModel.getProfileByUserId(fragment.requireContext(), fragment.userId)
            .compose<Profile>(fragment.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                UserModel.updateUserById(profile.user.id.toLong(), profile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Progress is stopped first, then subscribers of UpdateProfileEvent
                            // get the stored profile, and only then does the success dialog
                            // appear.
                            fragment.stopProgress()
                            EventBus.getDefault().post(UpdateProfileEvent(profile))
                            BillingSuccessDialog.newInstance().show(fragment.requireActivity().supportFragmentManager, "BillingSuccessDialog")

                        }
                        ,
                        {
                            // Storing the profile failed, so only progress is cleared.
                            it.printStackTrace()
                            fragment.stopProgress()
                        }
                    )

            },
                {
                    // Fetching the profile failed, so the store step never runs.
                    it.printStackTrace()
                    fragment.stopProgress()
                })

    }
}
