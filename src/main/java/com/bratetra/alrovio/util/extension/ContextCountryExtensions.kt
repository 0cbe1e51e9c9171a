package com.bratetra.alrovio.util.extension

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The ISO country code of the mobile network the device is on (lower case, as telephony gives it),
 * or an empty string where the device has no telephony service.
 */
fun Context.getNetworkCountryIso(): String =
    (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkCountryIso ?: ""
