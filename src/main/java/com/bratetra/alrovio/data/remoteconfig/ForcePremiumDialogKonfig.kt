/*
 * One stored flag, default true, for showing the forced one-week premium dialog.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import konfigdelegate.booleanKey

object ForcePremiumDialogKonfig : PreferenceStore {
    val showForce1WeekPremiumDialog by booleanKey("abtest_disable_forced_premium_onboarding", true)
}
