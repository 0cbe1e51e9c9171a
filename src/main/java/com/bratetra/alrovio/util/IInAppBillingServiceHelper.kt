package com.bratetra.alrovio.util

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import androidx.fragment.app.Fragment
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Base64

import com.android.vending.billing.IInAppBillingService
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R

import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Date

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber as Logger

class IInAppBillingServiceHelper {
    companion object {
        private val TAG = IInAppBillingServiceHelper::class.java.simpleName


        /**
         * These must match the key type and the signing scheme of the signatures that verify()
         * checks.
         */
        private val KEY_FACTORY_ALGORITHM = "RSA"
        private val SIGNATURE_ALGORITHM = "SHA1withRSA"

        /**
         * Map keys for the result of getPurchases.
         */
        val PURCHASE_DATA = "purchaseData"
        val SIGNATURE = "signature"

        private val IN_BILLING_PACKAGE_NAME = "com.bratetra.alrovio"
        private val IN_BILLING_API_VERSION = 3
        private val IN_BILLING_TYPE = "subs"
        /**
         * Request code used to recognise the purchase result in onActivityResult.
         */
        val BUY_REQUEST = 10001

        /**
         * 購入済み商品情報取得
         * @param questionId 質問ID
         * @return 購入済みの場合、商品再購入許可判定用の商品情報, 未購入の場合は空のMap
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getPurchases(questionId: Long?): HashMap<String, String> {
            Logger.d(TAG)
            // Every exit path returns this map. It is empty unless a matching, verified purchase
            // is found.
            val resultMap = hashMapOf<String, String>()

            try {
                // A null question id cannot match any payload, so this returns the empty "not
                // purchased" map without touching the service.
                if (questionId == null) return resultMap

                val myQuestionId = questionId as Long

                val iInAppBillingService = AppController.getInstance().billingService
                if (iInAppBillingService == null) {
                    Logger.e(TAG)
                    return resultMap
                }

                // サービス呼び出し
                if (iInAppBillingService.isBillingSupported(
                        IN_BILLING_API_VERSION,
                        IN_BILLING_PACKAGE_NAME,
                        IN_BILLING_TYPE
                    ) == 0
                ) {
                    // 購入済みアイテム取得
                    val ownedItems =
                        iInAppBillingService.getPurchases(
                            IN_BILLING_API_VERSION,
                            IN_BILLING_PACKAGE_NAME,
                            IN_BILLING_TYPE, null

                        )

                    val response = ownedItems.getInt("RESPONSE_CODE")
                    if (response == 0) {
                        val ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                        if (ownedSkus != null) {
                            Logger.d(TAG, "size=" + ownedSkus.size)

                            // 購入済みの商品それぞれの購入データ取得
                            for (i in 0 until ownedSkus.size) {
                                val purchaseDataStr = ownedSkus[i]
                                if (!TextUtils.isEmpty(purchaseDataStr)) {

                                    Logger.d(TAG)

                                    // Non-empty entries are parsed as JSON. A malformed entry or a
                                    // missing key throws JSONException, which is declared on this
                                    // method and not caught here.
                                    val obj = JSONObject(purchaseDataStr)
                                    // いんあっぷそうずとIDがおなじやで
                                    if (obj.getString("productId") == AppController.getInstance().getString(R.string.in_app_billing_product_id) &&
                                        obj.getString("developerPayload") == myQuestionId.toString()
                                    ) {

                                        // Signatures are looked up by the same index i as the
                                        // purchase data, so both lists are expected to be in the
                                        // same order. Entry i of one belongs to entry i of the
                                        // other.
                                        val signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                                        if (signatureList != null) {
                                            Logger.d(TAG, "signature=" + signatureList[i])
                                            // 商品データの署名確認
                                            if (verifyPurchase(
                                                    purchaseDataStr,
                                                    signatureList[i]
                                                )
                                            ) {
                                                Logger.d(
                                                    TAG,
                                                    "購入日：${DateFormat.format(
                                                        "yyyy/MM/dd, E, kk:mm:ss",
                                                        Date(
                                                            obj.getLong("purchaseTime")
                                                        )
                                                    )}"
                                                )

                                                // On success the map holds exactly two entries,
                                                // under PURCHASE_DATA and SIGNATURE. Callers read
                                                // them by these keys.
                                                resultMap.put(
                                                    PURCHASE_DATA,
                                                    purchaseDataStr
                                                )
                                                resultMap.put(
                                                    SIGNATURE,
                                                    signatureList[i]
                                                )
                                                return resultMap
                                            } else {
                                                Logger.e(TAG)
                                                // Clearing is defensive, since nothing has been put
                                                // into the map before this point. The empty map
                                                // means "not purchased".
                                                resultMap.clear()
                                            }
                                        }
                                        // Reached when the product and question match but no
                                        // signature list came back, or when verification failed
                                        // and the map was cleared. Either way the caller gets an
                                        // empty map, and later entries in the list are never
                                        // examined.
                                        return resultMap
                                    }

                                }
                                // Early exit after the last index. The map is still empty here
                                // because any match has already returned.
                                if (i == ownedSkus.size - 1) {
                                    // すべてループした が一致するものが無い場合は未購入判定
                                    return resultMap
                                }
                            }
                        }

                    }
                }
            } catch (e: DeadObjectException) {
                e.printStackTrace()
            }
            return resultMap
        }


        /**
         * 商品情報を取得
         * @param skuList 商品ID文字列リスト
         * @return JSON文字列リスト（ResponseのDETAILS_LISTの個々の文字列）
         */
        @JvmStatic
        fun getSkuDetails(skuList: ArrayList<String>): ArrayList<String> {
            Logger.d(TAG)
            var resultList = ArrayList<String>()

            try {
                val iInAppBillingService = AppController.getInstance().billingService
                if (iInAppBillingService == null) {
                    Logger.e(TAG)
                    return resultList
                }

                // サービス呼び出し
                if (iInAppBillingService.isBillingSupported(
                        IN_BILLING_API_VERSION,
                        IN_BILLING_PACKAGE_NAME,
                        IN_BILLING_TYPE
                    ) == 0
                ) {
                    val query = Bundle()
                    query.putStringArrayList("ITEM_ID_LIST", skuList)
                    val skuDetails = iInAppBillingService.getSkuDetails(
                        IN_BILLING_API_VERSION,
                        IN_BILLING_PACKAGE_NAME,
                        IN_BILLING_TYPE, query
                    )

                    val response = skuDetails.getInt("RESPONSE_CODE")
                    Logger.d(TAG)
                    if (response == 0) {
                        val responseList = skuDetails.getStringArrayList("DETAILS_LIST")
                        // The collected strings are the raw JSON entries of DETAILS_LIST, copied
                        // in the order they were received.
                        for (thisResponse in responseList) {
                            Logger.d(TAG)
                            resultList.add(thisResponse)
                        }
                    } else {
                        Logger.e(TAG)
                    }
                }
            } catch (e: DeadObjectException) {
                e.printStackTrace()
            }
            return resultList
        }

        /**
         * 商品購入のダイアログ表示や押下後の処理
         * @param fragment 結果を返す際に使用
         * @param productId 商品ID
         * @param questionId 質問ID
         */
        @JvmStatic
        fun getBuyIntent(
            fragment: Fragment,
            productId: String?,
            questionId: Long?
        ) {

            Logger.d(TAG)

            // Nothing happens when either argument is null; no service call is made and no error
            // is logged.
            if (productId == null || questionId == null) return

            val myQuestionId = questionId as Long

            try {
                val iInAppBillingService = AppController.getInstance().billingService
                if (iInAppBillingService == null) {
                    Logger.e(TAG)
                    return
                }

                // サービス呼び出し
                if (iInAppBillingService.isBillingSupported(
                        IN_BILLING_API_VERSION,
                        IN_BILLING_PACKAGE_NAME,
                        IN_BILLING_TYPE
                    ) == 0
                ) {
                    // 購入するアイテムの購入ボタン押下後のIntent取得
                    val buyIntentBundle =
                        iInAppBillingService.getBuyIntent(
                            IN_BILLING_API_VERSION,
                            IN_BILLING_PACKAGE_NAME,
                            productId,
                            IN_BILLING_TYPE,
                            myQuestionId.toString()
                        )
                    val pendingIntent = buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT")
                    val response = buyIntentBundle.getInt("RESPONSE_CODE")

                    if (response == 0) {
                        // A zero response with no PendingIntent is treated as already purchased.
                        // Nothing is launched and no result will arrive for BUY_REQUEST.
                        if (pendingIntent != null) {
                            // 購入ボタン押下
                            fragment.startIntentSenderForResult(
                                pendingIntent.intentSender, BUY_REQUEST,
                                Intent(), 0, 0, 0, null
                            )
                        } else {
                            // すでに購入済みの場合
                            Logger.d(TAG, "[" + productId + "]は購入済み")
                        }
                    } else {
                        Logger.e(TAG, "Error Code=" + buyIntentBundle.getInt("RESPONSE_CODE"))
                    }
                }
            } catch (ex: RemoteException) {
                ex.printStackTrace()
                CrashLogger.getInstance().send(ex)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
                CrashLogger.getInstance().send(e)
            }

        }

        @JvmStatic
        fun verifyPurchase(signedData: String, signature: String): Boolean {
            val base64EncodedPublicKey =
                AppController.getInstance().getString(R.string.in_app_billing_base64_encoded_publicKey)

            // An empty signed data string, signature or configured key string means the purchase
            // is not verified. No key is built in that case.
            if (TextUtils.isEmpty(signedData) ||
                TextUtils.isEmpty(base64EncodedPublicKey) ||
                TextUtils.isEmpty(signature)
            ) {
                Logger.e(TAG)
                return false
            }

            // This throws IllegalArgumentException when the configured key is not a valid X.509
            // RSA key. That exception is not caught here, so it reaches the caller of
            // verifyPurchase.
            val existsKey = generatePublicKey(base64EncodedPublicKey)

            return verify(existsKey, signedData, signature)
        }

        /**
         * Generates a PublicKey instance from a string containing the
         * Base64-encoded public key.
         *
         * @param encodedPublicKey Base64-encoded public key
         * @throws IllegalArgumentException if encodedPublicKey is invalid
         */
        @JvmStatic
        fun generatePublicKey(encodedPublicKey: String): PublicKey {
            try {
                // Base64.decode throws IllegalArgumentException on bad Base64. That matches the
                // exception documented for this method.
                val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
            } catch (e: NoSuchAlgorithmException) {
                // RSA is a required algorithm on the platform, so this is wrapped as unchecked
                // instead of being declared.
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                Logger.e(TAG)
                throw IllegalArgumentException(e)
            }

        }

        /**
         * @param publicKey public key
         * @param signedData signed data
         * @param signature signature
         */
        @JvmStatic
        fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
            val signatureBytes: ByteArray
            try {
                // A signature that is not valid Base64 counts as a failed verification rather than
                // an error.
                signatureBytes = Base64.decode(signature, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                Logger.e(TAG)
                return false
            }

            try {
                val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
                signatureAlgorithm.initVerify(publicKey)
                // Kotlin's toByteArray() encodes as UTF-8. The bytes checked here must be exactly
                // the bytes that were signed.
                signatureAlgorithm.update(signedData.toByteArray())

                // Check that the signature matches the computed hash.
                if (!signatureAlgorithm.verify(signatureBytes)) {
                    Logger.e(TAG)
                    return false
                }
                return true
            } catch (e: NoSuchAlgorithmException) {
                Logger.e(TAG)
            } catch (e: InvalidKeyException) {
                Logger.e(TAG)
            } catch (e: SignatureException) {
                Logger.e(TAG)
            }

            // Reached only through one of the caught security exceptions. Each of them is logged
            // and reported as not verified.
            return false
        }
    }
}
