/*
 * Checks the conversion that packs a version string's three parts into one comparable Int. Also
 * checks remote-config rules evaluated on the in-app defaults alone.
 */
package com.bratetra.alrovio.data.remoteconfig

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Version thresholds compare as major*10000 + minor*100 + patch; short versions count as 0. */
class VersionStringTest {
    @Test
    fun versionsPackIntoComparableInts() {
        // 14 × 10000 + 36 × 100 + 0 = 143600.
        assertEquals(143600, "14.36.0".convertVersionStringToInt())
        assertTrue("14.38.1".convertVersionStringToInt() > "14.38.0".convertVersionStringToInt())
        assertTrue("11.15.0".convertVersionStringToInt() < "14.38.0".convertVersionStringToInt())
        // A version with only two parts gives 0, below any packed three-part version.
        assertEquals(0, "14.36".convertVersionStringToInt())
    }
}

/** Remote-config rules evaluated on the in-app defaults (no remote values fetched). */
class KonfigRulesTest {
    @Test
    fun abcGroupFollowsUserIdModuloThreeWithoutRemoteValue() {
        // 9 mod 3 = 0 gives A and 7 mod 3 = 1 gives B. An id of -1, whose Kotlin remainder is -1,
        // still maps to C.
        assertEquals(abtest.AbGroup.A, AbTestKonfig.getABC(9L))
        assertEquals(abtest.AbGroup.B, AbTestKonfig.getABC(7L))
        assertEquals(abtest.AbGroup.C, AbTestKonfig.getABC(-1L))
    }

    @Test
    fun emailSignUpAndUpdatePromptsStayOffAtDefaultThresholds() {
        assertEquals(false, SignupKonfig.shouldShowEmailSignUpButton("14.38.0"))
        assertEquals(false, UpdateKonfig.updateRequired())
    }
}
