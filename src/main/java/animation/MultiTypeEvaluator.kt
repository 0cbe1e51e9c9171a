/*
 * Interpolates animation values, with the method picked by the type code given at construction.
 * Codes 1 to 4 and any unknown code step linearly between two Ints and round the result, while
 * code 0 blends two FloatArrays entry by entry.
 */
package animation

import android.animation.TypeEvaluator
import com.google.android.material.math.MathUtils

/**
 * type is fixed per instance, so one evaluator handles one value shape only; values of the other
 * shape fail the cast with an exception.
 */
class MultiTypeEvaluator(@JvmField val type: Int) : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
        when(type) {
            1 -> {
                startValue as Int
                endValue as Int
                // Example: start 10, end 20 and fraction 0.25 give 10 * 0.25 + 10 = 12.5, which
                // Math.round turns into 13; fractions outside 0..1 extrapolate past the ends.
                return Math.round((endValue - startValue) * fraction + startValue)
            }
            2 -> {
                startValue as Int
                endValue as Int
                return Math.round((endValue - startValue) * fraction + startValue)
            }
            3 -> {
                startValue as Int
                endValue as Int
                return Math.round((endValue - startValue) * fraction + startValue)
            }
            4 -> {
                startValue as Int
                endValue as Int
                return Math.round((endValue - startValue) * fraction + startValue)
            }
            0 -> {
                // Interpolates each of the eight values independently
                startValue as FloatArray
                endValue as FloatArray
                // Both arrays need at least eight entries or indexing throws; entries past the
                // eighth are dropped, and each call returns a new array.
                return floatArrayOf(
                    MathUtils.lerp(startValue[0], endValue[0], fraction),
                    MathUtils.lerp(startValue[1], endValue[1], fraction),
                    MathUtils.lerp(startValue[2], endValue[2], fraction),
                    MathUtils.lerp(startValue[3], endValue[3], fraction),
                    MathUtils.lerp(startValue[4], endValue[4], fraction),
                    MathUtils.lerp(startValue[5], endValue[5], fraction),
                    MathUtils.lerp(startValue[6], endValue[6], fraction),
                    MathUtils.lerp(startValue[7], endValue[7], fraction)
                )
            }
            else -> {
                startValue as Int
                endValue as Int
                return Math.round((endValue - startValue) * fraction + startValue)
            }
        }
    }
}
