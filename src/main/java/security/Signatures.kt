package security

import com.bratetra.alrovio.data.util.InAppBillingServiceHelper

/**
 * The Base64 public key of the store account that signs this app's purchases. This build has
 * none, so no purchase signature verifies and every purchase is dropped before it reaches the
 * server.
 */
const val BASE64_PUBLIC_KEY = ""

/**
 * Whether [signature] is the store's signature of [signedData] (a purchase's JSON).
 */
fun verifySignature(signedData: String, signature: String): Boolean =
    InAppBillingServiceHelper.verifyPurchase(signedData, signature, BASE64_PUBLIC_KEY)
