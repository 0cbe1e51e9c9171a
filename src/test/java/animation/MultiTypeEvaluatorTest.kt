/*
 * Checks how MultiTypeEvaluator blends a start and end value by a fraction. It is checked with
 * Ints under type codes 1 and 9, and with FloatArrays under type 0.
 */
package animation

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiTypeEvaluatorTest {
    @Test
    fun intTypesRoundTheLinearBlend() {
        // The exact blend is 10 + 0.25 × (20 − 10) = 12.5, which comes back as 13, so the Int
        // result is rounded rather than truncated.
        assertEquals(13, MultiTypeEvaluator(1).evaluate(0.25f, 10, 20))
        assertEquals(13, MultiTypeEvaluator(9).evaluate(0.25f, 10, 20))
    }

    @Test
    fun typeZeroBlendsEightFloatsEach() {
        val start = FloatArray(8) { it.toFloat() }
        // The end array has nine entries but the result has eight, so only the first eight of each
        // array are blended.
        val end = FloatArray(9) { it * 3f }
        val result = MultiTypeEvaluator(0).evaluate(0.5f, start, end) as FloatArray
        // Element i is (i + 3i) / 2 = 2i. For example, element 3 is (3 + 9) / 2 = 6.
        assertArrayEquals(FloatArray(8) { it * 2f }, result, 0.0001f)
    }
}
