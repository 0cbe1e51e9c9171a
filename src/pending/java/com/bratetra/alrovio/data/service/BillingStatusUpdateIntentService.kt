/*
 * Refreshes the current user's billing status each time the service is started, on the
 * IntentService worker thread. It copies the user's premium and course fields into this instance,
 * reads the stored in-app purchase through the billing helper, and decides whether to upload the
 * receipt. If it uploads, the profile is fetched only after that upload completes; otherwise the
 * profile is fetched directly. The fetched profile is compared with the copied fields, and an
 * UpdateProfileEvent is posted on the default EventBus when they differ.
 */
package com.bratetra.alrovio.data.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.ReceiptsParams
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.ReceiptsResponse
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.data.util.InAppBillingServiceHelper
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.introducepremium.SkuIdList
import com.bratetra.alrovio.util.CrashLogger
import app.events.UpdateProfileEvent
import com.bratetra.alrovio.util.extension.onNext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BillingStatusUpdateIntentService : IntentService("BillingStatusUpdateIntentService") {
    /**
     * These fields copy the user as it was before the requests, so onSuccessAction can compare old
     * and new values, and updateReceipts can read the purchase and signature.
     */
    private var userId: Long = 0
    private var isPremium: Boolean = false
    private var premiumPlatform: String? = null
    private var paidStudent: Int = 0
    private var trekCourseCode: String? = null
    private var purchaseData: String? = null
    private var signature: String? = null
    /**
     * The check below treats purchaseState 0 as an active purchase and any other value as
     * inactive.
     */
    private var purchaseState = 0

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        try {
            var needReceiptsUpdate = false
            UserModel.currentUser?.let { currentUser ->
            userId = currentUser.id
                isPremium = currentUser.isPremium
                premiumPlatform = currentUser.premiumPlatform
                paidStudent = currentUser.paidStudent
                trekCourseCode = currentUser.trekCourseCode;
                // The result is a map read by the PURCHASE_DATA and SIGNATURE keys. It may be
                // empty, in which case the purchase fields keep their current values.
                val purchases = InAppBillingServiceHelper.getPurchases(currentUser.id, getString(R.string.in_app_billing_base64_encoded_publicKey), AppController.instance.billingService, SkuIdList(applicationContext).skuIdListWithOld)
                if (purchases.isNotEmpty()) {
                    purchaseData = purchases[InAppBillingServiceHelper.PURCHASE_DATA]
                    if (!TextUtils.isEmpty(purchaseData)) {
                        // If the purchase JSON has no purchaseState key, getInt throws, and the
                        // outer catch sends the error to CrashLogger.
                        val jsonObject = JSONObject(purchaseData!!)
                        purchaseState = jsonObject.getInt("purchaseState")
                    }
                    signature = purchases[InAppBillingServiceHelper.SIGNATURE]
                }
                // Receipts are sent only when the stored premium flag disagrees with the purchase state
                needReceiptsUpdate = (!TextUtils.isEmpty(purchaseData) && !TextUtils.isEmpty(signature) && if (!currentUser.isPremium) purchaseState == 0 else purchaseState != 0);
            }
            if (needReceiptsUpdate) {
                // The profile fetch sits in onCompleted, so it runs only after the receipt call
                // finishes without error. On error, onErrorAction runs and the profile is not
                // refreshed.
                updateReceipts().onNext { receipts ->
                    Log.d(TAG, "validate=" + receipts.validated)
                    Log.d(TAG, "time=" + receipts.expirationTimestamp)
                    Log.d(TAG, "reason=" + receipts.reason)
                }.onError { e ->
                    onErrorAction(e)
                }.onCompleted {
                    updateProfileInformation().onNext { onSuccessAction(it) }.onError { e ->
                        onErrorAction(e)
                    }.onCompleted { }.subscribe()
                }.subscribe()
                // Returning here stops the direct profile fetch below from also running.
                return
            }
                // This runs when no update is needed, including when there is no current user. In
                // that case userId keeps its earlier value, which starts at 0.
                updateProfileInformation().onNext { onSuccessAction(it) }.onError { e ->
                    onErrorAction(e)
                }.onCompleted { }.subscribe()
        } catch (e: Throwable) {
            e.printStackTrace()
            CrashLogger.getInstance().send(e)
        }

    }
    private fun updateReceipts(): Observable<ReceiptsResponse> {
        val param = ReceiptsParams().apply {
            // The receipt is the purchase JSON encoded as Base64. The !! relies on
            // needReceiptsUpdate having already checked that purchaseData is not empty.
            receipt = Base64.encodeToString(purchaseData!!.toByteArray(), Base64.DEFAULT)
            signature = this@BillingStatusUpdateIntentService.signature
        }
        return Session.getApi().receipts(param)
    }

    internal fun updateProfileInformation(): Observable<Profile> {
        // Re-emits the profile request's value and error to the caller, observed on the main
        // thread.
        return Observable.create { subscriber ->
            ProfileModel.getProfileByUserId(userId = userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext { profile ->
                        subscriber.onNext(profile)
                    }.onError { e ->
                        subscriber.onError(e)
                    }.onCompleted { }.subscribe()
        }
    }

    private fun sendToastMessage(message: String) {
        var toastIntent = Intent()
        toastIntent.putExtra("msg", message)
        toastIntent.action = "showMsg"
        // The broadcast names no component, so it carries the text under "msg" to any receiver
        // registered for the action "showMsg".
        baseContext.sendBroadcast(toastIntent)
    }

    companion object {
        val TAG = BillingStatusUpdateIntentService::class.simpleName
        const val TYPE_UPDATE_PROFILE: Int = 0
        const val TYPE_UPDATE_RECEIPTS: Int = 1

        /**
         * No extras are added; onHandleIntent only needs a non-null intent.
         */
        fun updateBillingStatus(context: Context) {
            val intent: Intent = Intent(context, BillingStatusUpdateIntentService::class.java)
            context.startService(intent)
        }
    }

    internal fun onSuccessAction(profile: Profile) {
        Log.d(TAG, "onSuccessAction")
        // Premium counts as true only when profile.premium is exactly "premium_monthly"; any other
        // value counts as not premium.
        Log.d(TAG, "premium old[" + isPremium + "] -> now[" + (profile.premium == "premium_monthly") + "]")
        Log.d(TAG, "premiumPlatform old[" + premiumPlatform + "] -> now[" + profile.premiumPlatform + "]")
        Log.d(TAG, "paidStudent old[" + paidStudent + "] -> now[" + profile.paidStudent + "]")
        Log.d(TAG, "trekCourseCode old[" + trekCourseCode + "] -> now[" + profile.trekCourseCode + "]")
        if(isChangePremium(profile) || isChangeTrek(profile)) {
            EventBus.getDefault().post(UpdateProfileEvent(profile, true))
        }
    }

    private fun isChangePremium(profile: Profile): Boolean {
        // For example, if the copy has isPremium true and the profile's premium is
        // "premium_yearly", the result is true even when the platform matches.
        if (isPremium == (profile.premium == "premium_monthly") && premiumPlatform == profile.premiumPlatform) return false
        Log.d(TAG, "change premium")
        return true
    }

    private fun isChangeTrek(profile: Profile): Boolean {
        if (paidStudent == profile.paidStudent && trekCourseCode == profile.trekCourseCode) return false
        Log.d(TAG, "change trek")
        return true
    }

    /**
     * Shared by the receipt and profile requests. It reports the error as a broadcast instead of
     * showing a message directly.
     */
    internal fun onErrorAction(e: Throwable) {
        Log.e(TAG, "onErrorAction")
        e.printStackTrace()
        val toastNetworkErrorMsg = getString(R.string.networkerror_alert_view_message)
        sendToastMessage(toastNetworkErrorMsg)
    }
}
