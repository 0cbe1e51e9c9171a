package com.bratetra.alrovio.data.remoteconfig

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Version thresholds compare as major*10000 + minor*100 + patch; short versions count as 0. */
class VersionStringTest {
    @Test
    fun versionsPackIntoComparableInts() {
        assertEquals(143600, "14.36.0".convertVersionStringToInt())
        assertTrue("14.38.1".convertVersionStringToInt() > "14.38.0".convertVersionStringToInt())
        assertTrue("11.15.0".convertVersionStringToInt() < "14.38.0".convertVersionStringToInt())
        assertEquals(0, "14.36".convertVersionStringToInt())
    }
}
