package com.bratetra.alrovio.data.util

import android.os.Bundle
import android.util.Base64
import com.android.vending.billing.IInAppBillingService
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingLocalDataSource
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRemoteDataSource
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.security.Signature

/** Purchase signatures are checked against the Play key; SKU details are fetched once, then cached. */
@RunWith(RobolectricTestRunner::class)
class InAppBillingRulesTest {

    @Test
    fun purchaseVerifiesOnlyWithItsOwnSignature() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.DEFAULT)
        val data = """{"productId":"premium_1m","purchaseTime":1700000000000,"developerPayload":"42"}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(data.toByteArray())
            Base64.encodeToString(sign(), Base64.DEFAULT)
        }

        assertTrue(InAppBillingServiceHelper.verifyPurchase(data, signature, publicKey))
        assertFalse(InAppBillingServiceHelper.verifyPurchase(data.replace("42", "43"), signature, publicKey))
        assertFalse(InAppBillingServiceHelper.verifyPurchase(data, "", publicKey))
    }

    @Test
    fun skuDetailsComeFromTheServiceOnceThenFromTheCache() {
        var detailCalls = 0
        val service = object : IInAppBillingService {
            override fun isBillingSupported(apiVersion: Int, packageName: String?, type: String?) = 0
            override fun getSkuDetails(apiVersion: Int, packageName: String?, type: String?, skusBundle: Bundle?): Bundle {
                detailCalls++
                return Bundle().apply {
                    putInt("RESPONSE_CODE", 0)
                    putStringArrayList("DETAILS_LIST", arrayListOf(
                        """{"productId":"premium_1m","type":"subs","price":"¥980","price_currency_code":"JPY","price_amount_micros":980000000}"""
                    ))
                }
            }
            override fun getBuyIntent(apiVersion: Int, packageName: String?, sku: String?, type: String?, developerPayload: String?) = Bundle()
            override fun getPurchases(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?) = Bundle()
            override fun getPurchaseHistory(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extraParams: Bundle?) = Bundle()
        }
        val repository = InAppBillingRepository(InAppBillingLocalDataSource(), InAppBillingRemoteDataSource())
        repository.billingService = service

        val first = repository.getSkuDetails(listOf("premium_1m"))
        val second = repository.getSkuDetails(listOf("premium_1m"))
        assertEquals("JPY", first.single().currencyCode)
        assertEquals(first, second)
        assertEquals(1, detailCalls)
    }
}
