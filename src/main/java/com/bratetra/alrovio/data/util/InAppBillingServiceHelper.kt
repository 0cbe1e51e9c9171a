/*
 * Wraps calls to the in-app billing service for subscriptions: product details, purchase history,
 * owned purchases and buy intents, plus signature checks against a Base64 public key. Each query
 * method first rejects a null service and asks isBillingSupported with the fixed API version,
 * package name and type, then calls the service. It treats any nonzero RESPONSE_CODE as no data.
 * getPurchases ties these together: it filters purchase JSON by developerPayload and product id,
 * then passes the match to verifyPurchase, which builds a key with generatePublicKey and checks it
 * with verify. All state is constants in the companion object, and none of it is reassigned here.
 */
package com.bratetra.alrovio.data.util

import android.app.PendingIntent
import android.os.Bundle
import android.os.DeadObjectException
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Base64
import com.android.vending.billing.IInAppBillingService
import org.json.JSONObject
import timber.log.Timber
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class InAppBillingServiceHelper {

    /**
     * Everything lives in the companion object, so callers use the class name and never create an
     * instance.
     */
    companion object {

        /**
         * 署名方式
         */
        private var KEY_FACTORY_ALGORITHM = "RSA"
        /**
         * Used by verify, while KEY_FACTORY_ALGORITHM is used by generatePublicKey. The signature
         * scheme has to fit the key type the factory produces.
         */
        private var SIGNATURE_ALGORITHM = "SHA1withRSA"
        private val TAG = InAppBillingServiceHelper::class.java.simpleName
        /**
         * Every service call below sends this package name, the API version and the "subs" type,
         * so only subscription items are queried or bought.
         */
        private var IN_BILLING_PACKAGE_NAME = "com.bratetra.alrovio"
        private var IN_BILLING_API_VERSION = 6
        private var IN_BILLING_TYPE = "subs"

        /**
         * インテントリクエスト用
         */
        val BUY_REQUEST = 10001

        /**
         * Bundleのキー
         */
        val PURCHASE_DATA = "purchaseData"
        /**
         * These two keys are the only entries getPurchases puts into its returned map.
         */
        val SIGNATURE = "signature"

        /**
         * 特定の商品が購入可能か
         * @return 購入用のPendingIntent。購入できない場合はnull
         */
        fun getBuyIntent(sku: String, userId: Long, inAppBillingService: IInAppBillingService?): PendingIntent? {
            Timber.d("getBuyIntent()")
            if (inAppBillingService == null) {
                Timber.e("inAppBillingService=null service not found")
                return null
            }
            // isBillingSupported returns 0 when supported. Any other value skips the request and
            // falls through to return null without logging.
            if (inAppBillingService.isBillingSupported(IN_BILLING_API_VERSION, IN_BILLING_PACKAGE_NAME, IN_BILLING_TYPE) == 0) {
                // AndroidServiceにリクエスト
                val buyIntentBundle = inAppBillingService.getBuyIntent(
                        IN_BILLING_API_VERSION,
                        IN_BILLING_PACKAGE_NAME,
                        sku,
                        IN_BILLING_TYPE,
                        userId.toString()
                )
                // レスポンスをもらう
                val pendingIntent = buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT")
                // The userId string sent above is the developer payload that getPurchases later
                // compares against. For example, userId 42 is sent as "42".
                if (buyIntentBundle.getInt("RESPONSE_CODE") == 0) {// 0なら購入可
                    if (pendingIntent != null) {
                        return pendingIntent
                    } else {// インテントがなければ購入済み
                        // A success code without a BUY_INTENT is logged as already purchased, and
                        // the method still returns null.
                        Timber.e("[$sku]は購入済み")
                    }
                } else {// 0以外なら失敗
                    Timber.e("Error Code=${buyIntentBundle.getInt("RESPONSE_CODE")}")
                }
            }
            return null
        }

        /**
         * Returns the raw purchase-history strings from INAPP_PURCHASE_ITEM_LIST. The service is
         * called once with a null continuation token, so no follow-up page is requested here.
         */
        fun getPurchaseHistory(inAppBillingService: IInAppBillingService?): List<String> {
            return try {
                if (inAppBillingService == null) {
                    Timber.e("inAppBillingService=null service not found")
                    return emptyList()
                }
                if (inAppBillingService.isBillingSupported(IN_BILLING_API_VERSION, IN_BILLING_PACKAGE_NAME, IN_BILLING_TYPE) != 0) {
                    return emptyList()
                }
                // An empty bundle is passed as the extra parameters argument.
                val querySkus = Bundle()
                val purchaseHistoryBundle = inAppBillingService.getPurchaseHistory(
                        IN_BILLING_API_VERSION,
                        IN_BILLING_PACKAGE_NAME,
                        IN_BILLING_TYPE,
                        null,
                        querySkus
                )
                if (purchaseHistoryBundle.getInt("RESPONSE_CODE") != 0) {
                    return emptyList()
                }
                // 購入したデータの取得
                purchaseHistoryBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
            } catch (e: DeadObjectException) {
                // If the service process has died, the caller gets an empty list instead of an
                // exception.
                emptyList()
            }
        }

        /**
         * Returns a map holding PURCHASE_DATA and SIGNATURE for a verified purchase that belongs
         * to userId and is listed in skuList. In every other case the map is empty.
         */
        fun getPurchases(userId: Long?, base64PublicKey: String, inAppBillingService: IInAppBillingService?, skuList: List<String>): HashMap<String, String> {
            Timber.d("getPurchases()")
            val hashMap = HashMap<String, String>()
            try {
                // Without a userId, no developerPayload could match, so the empty map is returned
                // at once.
                if (userId == null) {
                    return hashMap
                }
                if (inAppBillingService == null) {
                    Timber.e("inAppBillingService=null service not found")
                    return hashMap
                }
                if (inAppBillingService.isBillingSupported(IN_BILLING_API_VERSION, IN_BILLING_PACKAGE_NAME, IN_BILLING_TYPE) == 0) {
                    // アイテムを読み込む
                    val purchasedItemBundle = inAppBillingService.getPurchases(IN_BILLING_API_VERSION, IN_BILLING_PACKAGE_NAME, IN_BILLING_TYPE, null)
                    // レスポンスをチェック
                    if (purchasedItemBundle.getInt("RESPONSE_CODE") == 0) {
                        // 購入したデータの取得
                        val purchaseDataList = purchasedItemBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                        // The index i is also used on INAPP_DATA_SIGNATURE_LIST, because that list
                        // runs parallel to this one, entry by entry.
                        purchaseDataList?.let {
                            Timber.d("size=${it.size}")
                            for (i in 0 until it.size) {
                                val purchaseData = it[i]
                                if (TextUtils.isEmpty(purchaseData)) {
                                    continue
                                }
                                Timber.d("purchaseData=$purchaseData")
                                // JSONからデータを取得
                                val jsonObject = JSONObject(purchaseData)
                                // userIdを比較
                                val developerPayload = jsonObject.getString("developerPayload")
                                // The comparison is an exact string match. For userId 42, the
                                // payload must be "42"; "042" is skipped.
                                if (developerPayload != userId.toString()) {
                                    continue
                                }
                                // skuListの商品判定
                                val productId = jsonObject.getString("productId")
                                if (!isMatchProductId(productId, skuList)) {
                                    continue
                                }
                                // 署名を取得する
                                val dataSignatureList = purchasedItemBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                                // Inside this block, it refers to the signature list, not the
                                // purchase data list.
                                dataSignatureList?.let {
                                    Timber.d("signature=${it[i]}")
                                    // 署名を確認
                                    if (verifyPurchase(purchaseData, it[i], base64PublicKey)) {
                                        // 購入日を取得する
                                        val date = DateFormat.format("yyyy/MM/dd, E, kk:mm:ss", Date(jsonObject.getLong("purchaseTime")))
                                        Timber.d("購入日：$date")
                                        // 商品ステータスを更新する
                                        val prefData = purchaseData
                                        hashMap[PURCHASE_DATA] = prefData
                                        hashMap[SIGNATURE] = it[i]
                                    } else {
                                        Timber.e("verify error")
                                        // A failed signature check empties the map, so the caller
                                        // sees the same result as when nothing matched.
                                        hashMap.clear()
                                    }
                                }
                                // Only the first purchase that passes the payload and product
                                // filters is examined. Later entries are never looked at, whether
                                // verification succeeded, failed, or the signature list was null.
                                break
                            }
                        }
                    }
                }
            } catch (e: DeadObjectException) {
                // Any exception other than DeadObjectException propagates to the caller. Here, the
                // map built so far is returned.
                e.printStackTrace()
            }
            return hashMap
        }

        /**
         * Base64EncodedのPublicKeyを生成します
         * @param encodedPublicKey Google Play SignatureKey
         * @return PublicKeyクラス
         */
        fun generatePublicKey(encodedPublicKey: String): PublicKey {
            try {
                val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                Timber.e("Invalid key specification.")
                throw IllegalArgumentException(e)
            }
        }

        /**
         * Returns the product-detail JSON strings from DETAILS_LIST for the requested product ids.
         * InAppBillingRemoteDataSource parses each of them into a SkuEntity.
         */
        fun getSkuDetails(skuList: List<String>, inAppBillingService: IInAppBillingService?): List<String> {
            return try {
                if (inAppBillingService == null) {
                    Timber.e("inAppBillingService=null service not found")
                    return emptyList()
                }
                // product取得前に購入可能かチェック
                if (inAppBillingService.isBillingSupported(IN_BILLING_API_VERSION, IN_BILLING_PACKAGE_NAME, IN_BILLING_TYPE) != 0) {
                    return emptyList()
                }
                // 取得したいProductIdを作成
                val querySkus = Bundle()
                // Bundle.putStringArrayList needs an ArrayList, so the List is copied into one.
                querySkus.putStringArrayList("ITEM_ID_LIST", ArrayList(skuList))
                val skuDetailsBundle = inAppBillingService.getSkuDetails(IN_BILLING_API_VERSION, IN_BILLING_PACKAGE_NAME, IN_BILLING_TYPE, querySkus)

                if (skuDetailsBundle.getInt("RESPONSE_CODE") != 0) {
                    return emptyList()
                }
                // 商品情報の取得
                skuDetailsBundle.getStringArrayList("DETAILS_LIST")
            } catch (e: DeadObjectException) {
                emptyList()
            }
        }

        fun isMatchProductId(productId: String, skuList: List<String>): Boolean {
            // The match is exact and case-sensitive against the ids in skuList.
            return skuList.contains(productId)
        }

        /**
         * 署名
         * and
         * Stringオブジェクト署名(signature)が信頼できるかどうか確認します
         *
         * @param publicKey   PublicKeyクラス
         * @param signedData  StringオブジェクトLicense
         * @param signature   signature
         * @return 署名が正しければtrue
         */
        fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
            // Malformed Base64 in the signature returns false instead of throwing.
            val sign = try {
                Base64.decode(signature, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                Timber.e("Base64 decoding failed.")
                return false
            }
            try {
                val verifier = Signature.getInstance(SIGNATURE_ALGORITHM)
                verifier.initVerify(publicKey)
                // The bytes checked are Kotlin's UTF-8 encoding of signedData, so the purchase
                // JSON must be passed exactly as received.
                verifier.update(signedData.toByteArray())
                if (!verifier.verify(sign)) {
                    Timber.e("Signature verification failed.")
                    return false
                }
                return true
            } catch (e: NoSuchAlgorithmException) {
                Timber.e("NoSuchAlgorithmException.")
            } catch (e: InvalidKeyException) {
                Timber.e("Invalid key specification.")
            } catch (e: SignatureException) {
                Timber.e("Signature exception.")
            }
            // This line is reached only when one of the three exceptions above was caught.
            return false
        }

        /**
         * 商品のStringオブジェクトが信頼できるかどうか確認
         *
         * @param base64PublicKey 暗号化キー
         * @return trueなら正常
         */
        fun verifyPurchase(signedData: String, signature: String, base64PublicKey: String): Boolean {
            // The empty checks come before generatePublicKey, so an empty key or signature returns
            // false instead of reaching key generation.
            if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
                Timber.e("Purchase verification failed: missing data.")
                return false
            }
            // Exceptions from generatePublicKey are not caught here, so they also propagate out of
            // getPurchases.
            return verify(generatePublicKey(base64PublicKey), signedData, signature)
        }
    }
}
