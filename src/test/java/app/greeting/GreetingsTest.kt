package app.greeting

import org.junit.Assert.assertEquals
import org.junit.Test

/** Greetings are numbered from 1 to 113; a number outside that range has no greeting. */
class GreetingsTest {
    @Test
    fun numbersCountFromOne() {
        assertEquals("hallo", Greetings.getGreeting(1))
        assertEquals("sawubona", Greetings.getGreeting(113))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun numberPastTheListHasNoGreeting() {
        Greetings.getGreeting(114)
    }
}
