/*
 * Exposes two stored boolean flags on locking users over chain codes, each defaulting to false.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import konfigdelegate.booleanKey

object ChainCodeKonfig : PreferenceStore {
    val shouldLockUserWithChainCode by booleanKey("should_lock_user_with_chain_code", false)
    val shouldLockUserCannotUseChainCode by booleanKey("should_lock_user_cannot_use_chain_code", false)
}
