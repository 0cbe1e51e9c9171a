package com.bratetra.alrovio.enums

import org.junit.Assert.assertEquals
import org.junit.Test

/** A reply time picks the first stopwatch whose bound it does not exceed; past 60 there is none. */
class QuickReplyAnimationTypeTest {

    @Test
    fun replyTimePicksTheSmallestBoundNotExceeded() {
        assertEquals(QuickReplyAnimationType.FIVE, QuickReplyAnimationType.within(0L))
        assertEquals(QuickReplyAnimationType.FIVE, QuickReplyAnimationType.within(5L))
        assertEquals(QuickReplyAnimationType.TEN, QuickReplyAnimationType.within(6L))
        assertEquals(QuickReplyAnimationType.FIFTEEN, QuickReplyAnimationType.within(12L))
        assertEquals(QuickReplyAnimationType.FORTY_FIVE, QuickReplyAnimationType.within(31L))
        assertEquals(QuickReplyAnimationType.SIXTY, QuickReplyAnimationType.within(60L))
        assertEquals(QuickReplyAnimationType.ERROR, QuickReplyAnimationType.within(61L))
    }
}
