package app.billing2

import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** A failed billing call becomes an exception whose message is "responseCode : debugMessage". */
class BillingErrorTest {
    @Test
    fun messageCarriesCodeAndDebugMessage() {
        val result = BillingResult.newBuilder().setResponseCode(7).setDebugMessage("Item already owned").build()
        assertEquals("7 : Item already owned", BillingError(result).message)
    }
}
